/*
 * Exercises the library's dialog helpers on a real FragmentActivity under Robolectric: the
 * progress dialog's showing state, the confirm dialog's click and cancel callbacks, and a
 * DialogFragment shown and removed by its fragment tag. After each step that posts work to the
 * main thread, the test drains the main looper with idle() before it checks anything, because
 * dismissals and fragment transactions only take effect once the queued messages run.
 */
package net.zalralia.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import net.zalralia.library.dialogs.CommonDialogWrapper;
import net.zalralia.library.dialogs.FragmentDialogWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 16: progress and confirm dialogs, and DialogFragments shown through the wrapper. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Gives a dialog that holds only a message, so the test checks the wrapper's handling rather
     * than what the dialog shows.
     */
    public static class MessageDialog extends DialogFragment {
        public Dialog onCreateDialog(Bundle state) {
            return new AlertDialog.Builder(getActivity()).setMessage("hello").create();
        }
    }

    /**
     * Runs the main looper's pending tasks so that queued show, dismiss and fragment transactions
     * finish before the assertions read state.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void progressAndConfirmDialogsReportToTheirListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonDialogWrapper wrapper = new CommonDialogWrapper(activity);
        wrapper.showProgressDialog("Wait", "Loading", false);
        idle();
        assertTrue(wrapper.isProgressDialogShowing());
        wrapper.dismissProgressDialog();
        idle();
        assertFalse(wrapper.isProgressDialogShowing());

        final List<String> results = new ArrayList<>();
        CommonDialogWrapper.OnConfirmDialogListener listener = new CommonDialogWrapper.OnConfirmDialogListener() {
            public void onDialogClicked(int rqCode, int result) { results.add(rqCode + ":" + result); }
            public void onDialogCanceled(int rqCode) { results.add(rqCode + ":cancel"); }
        };
        // Request code 7 with a null neutral label: the neutral button is still there but GONE, as
        // the next assertion checks.
        wrapper.showConfirmDialog("Title", "Sure?", "Yes", "No", null, 7, true, listener);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(android.view.View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        // A negative click reports result -1 for request 7, giving "7:-1". A positive click on
        // request 8 reports 1. Cancelling request 9 goes to onDialogCanceled instead of
        // onDialogClicked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        wrapper.showConfirmDialog(null, "Sure?", "Yes", null, "Maybe", 8, true, listener);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        wrapper.showConfirmDialog(null, "Sure?", "Yes", null, null, 9, true, listener);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle();
        // The list has exactly three entries in click order, so each dialog reported to the
        // listener exactly once.
        assertEquals(List.of("7:-1", "8:1", "9:cancel"), results);
    }

    @Test
    public void fragmentDialogWrapperShowsAndDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        MessageDialog dialog = new MessageDialog();
        new FragmentDialogWrapper().showDialogFragment(fm, dialog);
        idle();
        assertTrue(dialog.getDialog().isShowing());
        // The wrapper adds the fragment under the tag "dialog_frag". dismissDialogFragment looks
        // it up by the same tag, which is why a new wrapper instance can remove it.
        assertEquals(dialog, fm.findFragmentByTag("dialog_frag"));

        new FragmentDialogWrapper().dismissDialogFragment(fm);
        idle();
        assertNull(fm.findFragmentByTag("dialog_frag"));
    }
}
