/*
 * Controller for CategorySelectionActivity: initView creates the CategorySelectionView, and the
 * value setup, cleanup and click hooks are left empty.
 */
package net.zalralia.goethe.controller;

import android.view.View;

import net.zalralia.goethe.activity.CategorySelectionActivity;
import net.zalralia.goethe.view.CategorySelectionView;
import net.zalralia.library.ASCoreController;

public class CategorySelectionController extends ASCoreController<CategorySelectionActivity> {

	private CategorySelectionView mView;

	public CategorySelectionController(CategorySelectionActivity activity) {
		super(activity);
	}

	@Override
	public void initView() {
		mView = new CategorySelectionView(this);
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

	/**
	 * Returns null until initView has run, because mView is only assigned there.
	 */
	public CategorySelectionView getView() {
		return mView;
	}

}
