/*
 * Abstract controller that keeps its activity and runs initView, then initValue, from its
 * constructor. Subclass overrides therefore run before the subclass's own field initializers and
 * constructor body.
 */
package net.zalralia.library;

import android.app.Activity;
import android.view.View;

import net.zalralia.library.interfaces.ICoreController;

public abstract class ASCoreController<A extends Activity> implements ICoreController<A>, View.OnClickListener {

	protected A mActivity;
	
	public ASCoreController(A activity) {
		mActivity = activity;
		initController();
	}

	@Override
	public void initController() {
		initView();
		initValue();
	}

	@Override
	public A getActivity() {
		return mActivity;
	}

}
