/*
 * Covers SharedPrefs round trips, checks that ASLog writes nothing, and walks through the AppRater
 * reminder flow. The rater test calls appLaunched repeatedly on one activity and then reads the
 * newest dialog. Its state lives in preferences that persist between the test's steps, so
 * "remind_pressed" is reset by hand to reopen the flow after a choice has closed it. Buttons are
 * found by their text inside the dialog's content view.
 */
package net.zalralia.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import net.zalralia.library.utils.ASLog;
import net.zalralia.library.utils.AppRater;
import net.zalralia.library.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs 14 and 15: preferences, logging and the rating reminder. */
@RunWith(RobolectricTestRunner.class)
public class PrefsAndRaterTest {

    @Test
    public void prefsRoundTripEachTypeWithDefaultsAndLogStaysOff() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(SharedPrefs.getPreferenceBoolean(context, "b", true));
        assertEquals(7, SharedPrefs.getPreferenceInt(context, "i", 7));
        // Keys that were never set give the supplied default, including null for strings.
        assertNull(SharedPrefs.getPreferenceString(context, "s", null));
        SharedPrefs.setPreference(context, "b", false);
        SharedPrefs.setPreference(context, "i", 42);
        SharedPrefs.setPreference(context, "s", "de");
        assertFalse(SharedPrefs.getPreferenceBoolean(context, "b", true));
        assertEquals(42, SharedPrefs.getPreferenceInt(context, "i", 7));
        // A different Context, a new activity, still reads "de", so the values do not depend on
        // which context wrote them.
        assertEquals("de", SharedPrefs.getPreferenceString(Robolectric.buildActivity(Activity.class).get(), "s", null));

        ShadowLog.clear();
        // Logging is off, so nothing reaches the log under "tag".
        ASLog.d("tag", "count: %s", 3);
        assertTrue(ShadowLog.getLogsForTag("tag").isEmpty());
    }

    /**
     * Calls appLaunched the given number of times, drains the main looper so any dialog is shown,
     * and returns the latest dialog, or null if none has been shown since the last reset.
     */
    private static Dialog launch(Activity activity, int times) {
        for (int i = 0; i < times; i++) {
            AppRater.appLaunched(activity, "Quiz");
        }
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Looks only at the direct children of the first view inside the dialog's content and matches
     * exact text. A missing button fails the test.
     */
    private static Button button(Dialog dialog, String text) {
        ViewGroup buttons = (ViewGroup) dialog.findViewById(android.R.id.content);
        ViewGroup list = (ViewGroup) buttons.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(text)) {
                return (Button) child;
            }
        }
        throw new AssertionError("No button " + text);
    }

    @Test
    public void rateDialogComesOnSixthLaunchAndButtonsDoWhatTheySay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Five launches show nothing and the sixth opens the dialog.
        assertNull(launch(activity, 5));
        Dialog dialog = launch(activity, 1);
        assertTrue(dialog.isShowing());

        // "Remind me later" closes the dialog and starts the count over, so six more launches are
        // needed to show it again.
        button(dialog, "Remind me later").performClick();
        assertFalse(dialog.isShowing());
        dialog = launch(activity, 6);
        assertTrue(dialog.isShowing());

        // Rating starts a market-URI intent for the app's package.
        button(dialog, "Rate Quiz").performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=net.zalralia.goethe", market.getDataString());
        ShadowDialog.reset();
        // After rating, six more launches show nothing. ShadowDialog.reset clears the last dialog,
        // so a null result proves no new dialog appeared.
        assertNull(launch(activity, 6));

        // Clearing "remind_pressed" reopens the flow. With checkActivities true, Robolectric
        // throws when no activity resolves the started intent. The click still closes the dialog
        // without failing the test, so the rater handles a missing store app.
        SharedPrefs.setPreference(activity, "remind_pressed", false);
        dialog = launch(activity, 6);
        shadowOf(activity.getApplication()).checkActivities(true);
        button(dialog, "Rate Quiz").performClick();
        assertFalse(dialog.isShowing());
        // Restores the default so later starts are not checked.
        shadowOf(activity.getApplication()).checkActivities(false);

        SharedPrefs.setPreference(activity, "remind_pressed", false);
        dialog = launch(activity, 6);
        // "No, thanks" stops the reminder for good: even 12 launches, twice the threshold, show
        // nothing.
        button(dialog, "No, thanks").performClick();
        ShadowDialog.reset();
        assertNull(launch(activity, 12));
    }
}
