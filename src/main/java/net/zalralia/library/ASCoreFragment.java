/*
 * Support fragment that fills the ICoreView role: it keeps its host activity and runs initLayout,
 * then initValue, once its view exists. View lookups search the fragment's own root, and
 * setContentView does nothing because the fragment already has its view.
 */
package net.zalralia.library;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import net.zalralia.library.interfaces.ICoreView;

public abstract class ASCoreFragment extends Fragment implements ICoreView {

    protected ASCoreFragmentActivity mActivity;
    protected View mView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host extends ASCoreFragmentActivity.
        mActivity = (ASCoreFragmentActivity) activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        initLayout();
        initValue();
    }

    @Override
    public void setContentView(int layoutResID) {
    }

    @Override
    public View findViewById(int id) {
        // mView is set only in onViewCreated, so lookups before that fail.
        return mView.findViewById(id);
    }


}
