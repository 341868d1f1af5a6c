package net.zalralia.library.interfaces;

import android.app.Activity;

/**
 * This interface is using to define the controller pseudo life cycle that use for init, clean and call methods that use for initilize a feature
 */
public interface ICoreController<T extends Activity> {

	public void initView();

	public void initValue();

	public void initController();

	public void cleanUp();
	
	public T getActivity();

}
