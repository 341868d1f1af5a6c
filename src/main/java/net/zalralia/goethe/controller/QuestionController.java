/*
 * Controller for QuestionActivity: initView creates a QuestionView, and value setup, cleanup and
 * click handling are left as empty hooks.
 */
package net.zalralia.goethe.controller;

import android.view.View;

import net.zalralia.goethe.activity.QuestionActivity;
import net.zalralia.goethe.view.QuestionView;
import net.zalralia.library.ASCoreController;

public class QuestionController extends ASCoreController<QuestionActivity> {
    /**
     * Public, and null until initView assigns it.
     */
    public QuestionView mView;

	public QuestionController(QuestionActivity activity) {
		super(activity);
	}

	@Override
	public void initView() {
        mView = new QuestionView(this);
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
