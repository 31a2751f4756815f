/*
 * Holds one static int identifier, layoutId, in a class other code cannot instantiate.
 */
package uk.co.deanwild.materialshowcaseview;

public final class R$layout {
    public static final int layoutId = 2131427548;

    private R$layout() {
    }
}
