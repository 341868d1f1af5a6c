/*
 * Shows the category grid and sends the user to the main screen on back. onCreate sends a tracking
 * call, applies the stored locale and installs the custom action bar title and back button. This
 * class builds the grid only in onConfigurationChanged, which sets the content view, attaches a
 * freshly filled CategoryAdapter and redraws the title. initController, initValue and cleanUp are
 * base-class hooks: initController creates the controller that onResume forwards to, and initValue
 * gives the bar a transparent icon.
 */
package net.zalralia.goethe.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;

import net.zalralia.goethe.R;
import net.zalralia.goethe.adapter.CategoryAdapter;
import net.zalralia.goethe.controller.CategorySelectionController;
import net.zalralia.goethe.library.ASCoreActionBarActivity;
import net.zalralia.goethe.util.LocaleManager;

public class CategorySelectionActivity extends ASCoreActionBarActivity implements View.OnClickListener {

    private static final String TAG = "CategorySelectionActivity";
    private static final boolean LOGD = false;
    private static final boolean ENABLE_LOG = true;
    private static final boolean LOGE = false;
    private static final boolean LOGV = false;
    private ActionBar mActionBar;
    /**
     * Assigned only in initController; if onResume runs while this is still null, the call there
     * throws NullPointerException.
     */
    private CategorySelectionController mController;
    private TextView mTitleActionBar;
    private ImageView mBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        AppsFlyerLib.sendTracking(getApplicationContext());

        LocaleManager locale = new LocaleManager(CategorySelectionActivity.this);
        locale.setLocale();

        // -- To add view on action bar -- //
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        // As on the other screens, this call leaves only SHOW_CUSTOM set and overrides the three
        // flags above.
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.green_bg)));
        LayoutInflater li = LayoutInflater.from(getApplicationContext());
        RelativeLayout layoutNav = (RelativeLayout) li.inflate(
                R.layout.actionbar_layout, null);
        android.support.v7.app.ActionBar.LayoutParams params = new android.support.v7.app.ActionBar.LayoutParams(
                android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT,
                android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT,
                android.view.Gravity.CENTER);
        mActionBar.setCustomView(layoutNav, params);
        mTitleActionBar = (TextView) mActionBar.getCustomView().findViewById(
                R.id.titleActionBar);
        mBackBtn = (ImageView) mActionBar.getCustomView().findViewById(
                R.id.backBtn);
        
        SpannableString s = new SpannableString(getResources().getString(
                R.string.pick_category));
        s.setSpan(new TypefaceSpan(this), 0, s.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTitleActionBar.setText(s);

        // -- Back btn for action bar -- //
        mBackBtn.setOnClickListener(this);
    }

    // *************************************************
    // initController ()
    // *************************************************
    @Override
    public void initController() {
        mController = new CategorySelectionController(this);
    }

    // *************************************************
    // initValue ()
    // *************************************************
    @Override
    public void initValue() {
        // The bar is fetched again here, so this hook works whether or not onCreate has already
        // assigned mActionBar.
        mActionBar = getSupportActionBar();
        mActionBar.setIcon(new ColorDrawable(getResources().getColor(
                android.R.color.transparent)));
    }

    // *************************************************
    // cleanUp () of Activity
    // *************************************************
    @Override
    public void cleanUp() {
    }

    // *************************************************
    // onConfigurationChange () of Activity
    // *************************************************
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getBaseContext()
                .getResources()
                .updateConfiguration(
                        newConfig,
                        getBaseContext().getResources().getDisplayMetrics());
        // This class sets its content only in this method, so each configuration change rebuilds
        // the grid with a new adapter and loses the old views' state, such as scroll position.
        setContentView(R.layout.activity_categories);

        // ///// Initialize Variable ///// //
        GridView gridView = (GridView) findViewById(R.id.categoryGridView);
        CategoryAdapter adapter = new CategoryAdapter(this);
        adapter.setCategoryList();
        gridView.setAdapter(adapter);

        mActionBar.setTitle(getResources().getString(R.string.take_quiz));
        // The bar shows only its custom view, so its title text is redrawn there; it is not built
        // yet when onCreate's setLocale calls this.
        if (mTitleActionBar != null) {
            SpannableString s = new SpannableString(getResources().getString(
                    R.string.pick_category));
            s.setSpan(new TypefaceSpan(this), 0, s.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTitleActionBar.setText(s);
        }

    }

    // *************************************************
    // onClick() of View
    // *************************************************
    @Override
    public void onClick(View v) {
        // Only backBtn is matched; clicks from any other view id fall through the switch and do
        // nothing.
        switch (v.getId()) {

        case R.id.backBtn:
            onBackPressed();
            break;
        }

    }

    // *************************************************
    // onBackPressed () override method
    // *************************************************
    @Override
    public void onBackPressed() {
        // Back always opens a new MainActivity and finishes this one instead of popping the stack,
        // so it never returns to whatever screen opened the category list, such as the quiz
        // result.
        Intent intent = new Intent(getApplicationContext(),
                MainActivity.class);
        startActivity(intent);
        finish();
    }

    // *************************************************
    // onResume() override method
    // *************************************************
    @Override
    protected void onResume() {
        // The controller's view is resumed before the superclass onResume runs.
        mController.getView().onResume();
        super.onResume();
    }
}
