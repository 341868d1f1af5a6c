/*
 * Controller for HighScoreActivity: initView creates a HighScoreView, and value setup, cleanup and
 * click handling are empty hooks.
 */
package net.zalralia.goethe.controller;

import android.view.View;

import net.zalralia.goethe.activity.HighScoreActivity;
import net.zalralia.goethe.view.HighScoreView;
import net.zalralia.library.ASCoreController;

public class HighScoreController extends ASCoreController<HighScoreActivity> {

	/**
	 * Public, and null until initView assigns it.
	 */
	public HighScoreView mView;

	public HighScoreController(HighScoreActivity activity) {
		super(activity);
	}

	@Override
	public void initView() {
		mView = new HighScoreView(this);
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
