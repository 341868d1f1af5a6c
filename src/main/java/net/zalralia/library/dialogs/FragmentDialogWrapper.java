package net.zalralia.library.dialogs;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 *
 * This is a Base Fragment Dialog wrapper that provide useful function to show a DialogFragment
 *
 */
public class FragmentDialogWrapper extends DialogFragment{

    /**
     * Show a DialogFragment using the FragmentManager
     */
    public void showDialogFragment(FragmentManager fm, DialogFragment dialogFrag) {
        if(fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            Fragment prev = fm.findFragmentByTag("dialog_frag");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            dialogFrag.show(ft, "dialog_frag");
        }

    }

    /**
     * Dismiss a DialogFragment
     */
    public void dismissDialogFragment(FragmentManager fm) {
        if(fm == null) {
            return;
        }
        DialogFragment dialogFrag = (DialogFragment) fm.findFragmentByTag("dialog_frag");

        if(dialogFrag != null) {
            dialogFrag.dismiss();
        }
    }

}
