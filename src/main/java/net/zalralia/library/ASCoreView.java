/*
 * Abstract view layer bound to a controller: either constructor stores the activity and
 * controller, then runs initLayout and initValue. Layout and view lookups go straight to the
 * activity.
 */
package net.zalralia.library;

import android.app.Activity;
import android.view.View;

import net.zalralia.library.interfaces.ICoreView;

public abstract class ASCoreView<A extends Activity, C extends ASCoreController<A>> implements ICoreView {

	protected A mActivity;
	protected C mController;

	/**
	 * The activity comes from the controller, so the controller must already hold it.
	 */
	public ASCoreView(C controller) {
		mController = controller;
		mActivity = mController.getActivity();

		initLayout();
		initValue();
	}

    public ASCoreView(A activity, C controller) {
        mController = controller;
        mActivity = activity;

        initLayout();
        initValue();
    }

	@Override
	public void setContentView(int layoutResourceId) {
		mActivity.setContentView(layoutResourceId);
	}

	@Override
	public View findViewById(int viewId) {
		return mActivity.findViewById(viewId);
	}
}
