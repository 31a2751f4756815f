/*
 * Holds four static int identifiers; the private constructor keeps other code from creating
 * instances.
 */
package uk.co.deanwild.materialshowcaseview;

public final class R$id {
    public static final int viewIdFour = 2131231472;
    public static final int viewIdOne = 2131230895;
    public static final int viewIdThree = 2131231451;
    public static final int viewIdTwo = 2131231447;

    private R$id() {
    }
}
