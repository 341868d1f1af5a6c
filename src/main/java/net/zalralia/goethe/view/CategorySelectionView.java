/*
 * Shows the category screen by filling a GridView from a CategoryAdapter. On resume it rebuilds
 * the whole layout when the ProductConfig flags show that the categories changed or a quiz was
 * completed.
 */
package net.zalralia.goethe.view;

import android.widget.GridView;

import net.zalralia.goethe.R;
import net.zalralia.goethe.activity.CategorySelectionActivity;
import net.zalralia.goethe.adapter.CategoryAdapter;
import net.zalralia.goethe.app.ProductConfig;
import net.zalralia.goethe.controller.CategorySelectionController;
import net.zalralia.library.ASCoreView;

public class CategorySelectionView extends ASCoreView<CategorySelectionActivity, CategorySelectionController> {
    private static final String TAG = "CategorySelectionView";
    private static final boolean ENABLE_LOG = true;
    private static final boolean LOGV = false;


    private GridView mGridView;
    private CategoryAdapter mAdapter;



    public CategorySelectionView (CategorySelectionController controller) {
        super(controller);
    }

    @Override
    public void initLayout() {
        // The content view must be set before findViewById, or the grid lookup below finds
        // nothing.
        setContentView(R.layout.activity_categories);

        mAdapter = new CategoryAdapter(mActivity);
        mAdapter.setCategoryList();
        mGridView = (GridView) findViewById(R.id.categoryGridView);
        mGridView.setAdapter(mAdapter);

    }

    @Override
    public void initValue() {

    }

    @Override
    public void cleanUp() {

    }

    public void onResume () {
        // Only completeQuiz is cleared here; isCategoryChanged keeps its value. While it is true,
        // every resume rebuilds the layout with a new adapter.
        if (ProductConfig.isCategoryChanged || ProductConfig.completeQuiz) {
            initLayout();
            ProductConfig.completeQuiz = false;
        }
    }

}
