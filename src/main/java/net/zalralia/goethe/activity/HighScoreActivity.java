/*
 * Shows the high-score screen. onCreate applies the stored locale and builds a green action bar
 * whose custom view holds the title and a back arrow. The score rows are filled in by
 * onConfigurationChanged: it reads every category through QuizSQLiteHelper and turns each into a
 * HighScoreItem named in the stored language. It then stores the list in the shared
 * ProductConfig.highScoreList and asks the HighScoreController's view to redraw. initController
 * and initValue override the base activity's setup hooks, and the controller they create must
 * exist before any configuration change arrives.
 */
package net.zalralia.goethe.activity;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;

import net.zalralia.goethe.R;
import net.zalralia.goethe.app.ProductConfig;
import net.zalralia.goethe.controller.HighScoreController;
import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.library.ASCoreActionBarActivity;
import net.zalralia.goethe.model.Category;
import net.zalralia.goethe.model.HighScoreItem;
import net.zalralia.goethe.util.LocaleManager;
import net.zalralia.library.utils.SharedPrefs;

public class HighScoreActivity extends ASCoreActionBarActivity implements View.OnClickListener
{
	/**
	 * Created in initController; onConfigurationChanged dereferences it and its mView, so it must
	 * be set before the first configuration change.
	 */
	private HighScoreController mController;
	private ActionBar mActionBar;
	private TextView mTitleActionBar;
	private ImageView mBackBtn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		AppsFlyerLib.sendTracking(getApplicationContext());
		
    	LocaleManager locale = new LocaleManager(this);
    	locale.setLocale();
		
		// Set the custom view.
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayShowTitleEnabled(true);
		mActionBar.setDisplayShowCustomEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.green_bg)));

		// Config the actionbar view
		RelativeLayout layoutNav = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.actionbar_layout, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);

		mActionBar.setCustomView(layoutNav, params);

		mTitleActionBar = (TextView) mActionBar.getCustomView().findViewById(R.id.titleActionBar);
		mBackBtn = (ImageView) mActionBar.getCustomView().findViewById(R.id.backBtn);
		
		SpannableString s = new SpannableString(getResources().getString(R.string.high_score));
		s.setSpan(new TypefaceSpan(this), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		mTitleActionBar.setText(s);
		
		mBackBtn.setOnClickListener(this);
	}
	
	@Override
	public void initController()
	{
		 mController = new HighScoreController(this);
	}

	@Override
	public void initValue()
	{
		mActionBar = getSupportActionBar();
		// A transparent ColorDrawable as the icon leaves the home icon slot blank.
		mActionBar.setIcon(new ColorDrawable(getResources().getColor(
				android.R.color.transparent)));
	}

	@Override
	public void cleanUp()
	{
		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);

			getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
			
			mActionBar.setTitle(getResources().getString(R.string.high_score));
			// The bar shows only its custom view, so its title text is redrawn there; it is not
			// built yet when onCreate's setLocale calls this.
			if (mTitleActionBar != null)
			{
				SpannableString s = new SpannableString(getResources().getString(R.string.high_score));
				s.setSpan(new TypefaceSpan(this), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				mTitleActionBar.setText(s);
			}
			
			// A new helper queries the database on every configuration change, so each rebuild
			// reads the scores as currently stored.
			QuizSQLiteHelper db = new QuizSQLiteHelper(getApplicationContext());
			ArrayList<Category> cateList = db.queryAllCategories();
			
			int size = cateList.size();
			
			ArrayList<HighScoreItem> highScoreList = null;
			
			// With no categories the list stays null, and null is what gets published to
			// ProductConfig.highScoreList, so readers of that field must handle null as well as a
			// filled list.
			if(size > 0)
			{
				highScoreList = new ArrayList<HighScoreItem>();
				
				for(int i=0; i<size; i++)
				{
					HighScoreItem item = new HighScoreItem();
					
					// The locale preference defaults to "en"; any other stored value picks the
					// German name. For example, three categories under "de" give three items named
					// by getNameDE, each carrying that category's high score.
					if(SharedPrefs.getPreferenceString(getApplicationContext(), "locale", "en").equals("en"))
						item.setCategory(cateList.get(i).getName());
					else
						item.setCategory(cateList.get(i).getNameDE());
					
					item.setScore(cateList.get(i).getHighscore());
					
					highScoreList.add(item);
				}
			}
			
			// Replaces the shared static list outright; updateScoreListView on the next line is
			// what makes the screen show it.
			ProductConfig.highScoreList = highScoreList;
			
			mController.mView.updateScoreListView();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.backBtn:
			onBackPressed();
			break;
		}
	}
	
	@Override
	public void onBackPressed()
	{
		// Defers entirely to the default behaviour, which finishes this activity and returns to
		// the previous screen.
		super.onBackPressed();
	}
}
