/*
 * Controller for SplashScreenActivity: initView creates a SplashScreenView, and the value, cleanup
 * and click hooks are left empty.
 */
package net.zalralia.goethe.controller;

import android.view.View;

import net.zalralia.goethe.activity.SplashScreenActivity;
import net.zalralia.goethe.view.SplashScreenView;
import net.zalralia.library.ASCoreController;

public class SplashScreenController extends ASCoreController<SplashScreenActivity> {

	/**
	 * Assigned once, in initView.
	 */
	private SplashScreenView mView;

	public SplashScreenController(SplashScreenActivity activity) {
		super(activity);
	}

	@Override
	public void initView() {
		mView = new SplashScreenView(this);
	}

	@Override
	public void initValue() {

	}

	@Override
	public void cleanUp() {
	}

	@Override
	public void onClick(View v) {

	}

}
