/*
 * Tests the start flow and launcher navigation: answering the privacy dialog, remembering
 * agreement, the launcher's two fragments and tab switching, and the buttons that open other
 * screens. Each check clicks something and then pops the intent last started from that activity's
 * shadow. The classOf and fragment helpers are also used by ContentTest.
 */
package com.melvario.mydog.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.melvario.mydog.diary.activity.AboutActivity;
import com.melvario.mydog.diary.activity.CalenderActivity;
import com.melvario.mydog.diary.activity.CloneActivity;
import com.melvario.mydog.diary.activity.FeedbackActivity;
import com.melvario.mydog.diary.activity.LauncherActivity;
import com.melvario.mydog.diary.activity.NoteActivity;
import com.melvario.mydog.diary.activity.StartActivity;
import com.melvario.mydog.diary.activity.ToolActivity;
import com.melvario.mydog.diary.fragment.ArticleFragment;
import com.melvario.mydog.diary.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import jinavb.com.rzolkwhudy.R;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the app as the launcher does and answers the privacy dialog with the given button. */
    static StartActivity start(int button) {
        // Setup runs the start screen up to resume, during which it shows the dialog.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The button constants BUTTON_POSITIVE (-1) and BUTTON_NEGATIVE (-2) are nonzero, so 0
        // means the dialog is left unanswered.
        if (button != 0) {
            dialog.getButton(button).performClick();
            ShadowLooper.idleMainLooper();
        }
        return start;
    }

    /**
     * Resolves an intent's target to a class; an unknown class becomes an assertion failure.
     */
    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void agreeOpensLauncherAndIsRemembered() {
        StartActivity first = start(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LauncherActivity.class, classOf(shadowOf(first).getNextStartedActivity()));
        assertTrue(first.isFinishing());

        // Clearing the recorded dialog means the null check below proves that the second start
        // shows no dialog, because agreement persists between activity instances.
        ShadowAlertDialog.reset();
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(LauncherActivity.class, classOf(shadowOf(second).getNextStartedActivity()));
    }

    @Test
    public void refuseClosesWithoutLauncher() {
        StartActivity start = start(DialogInterface.BUTTON_NEGATIVE);
        // Refusing finishes the screen without starting anything.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(start.isFinishing());
    }

    @Test
    public void launcherTabsAndEntriesOpenWhatTheyName() {
        // recreate() destroys and rebuilds the activity, and the fragments must come back without
        // duplicates, so there are exactly two.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().recreate().get();
        assertEquals(2, launcher.getSupportFragmentManager().getFragments().size());
        Fragment home = fragment(launcher, HomeFragment.class);
        Fragment article = fragment(launcher, ArticleFragment.class);
        assertTrue(home.isVisible());
        assertFalse(article.isVisible());
        ((RadioButton) launcher.findViewById(R.id.tab_article)).performClick();
        assertTrue(article.isVisible());
        assertFalse(home.isVisible());

        // Parallel arrays mapping each entry button to the screen it must start.
        int[] entries = {R.id.btn_tool, R.id.btn_feedback, R.id.btn_about};
        Class<?>[] screens = {ToolActivity.class, FeedbackActivity.class, AboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            launcher.findViewById(entries[i]).performClick();
            assertEquals(screens[i], classOf(shadowOf(launcher).getNextStartedActivity()));
        }
    }

    @Test
    public void homeButtonsOpenTheirScreensThroughTheAd() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        int[] buttons = {R.id.qib1, R.id.qib2, R.id.qib3};
        Class<?>[] screens = {CalenderActivity.class, NoteActivity.class, CloneActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            launcher.findViewById(buttons[i]).performClick();
            // Idling lets any work the click posted run before the started intent is read.
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i], classOf(shadowOf(launcher).getNextStartedActivity()));
        }
    }

    /**
     * Returns the first fragment of the given type among the launcher's fragments, or fails the
     * test.
     */
    static Fragment fragment(LauncherActivity launcher, Class<?> type) {
        for (Fragment f : launcher.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type);
    }
}
