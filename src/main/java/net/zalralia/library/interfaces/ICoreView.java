package net.zalralia.library.interfaces;

import android.view.View;

/**
 * This interface is using to define the view pseudo life cycle that use for init, clean and call methods that use for initilize a feature
 */
public interface ICoreView {

	public void initLayout();

	public void initValue();
	
    public void setContentView(int resId);
    
	public View findViewById(int resId);

	public void cleanUp();

}
