/*
 * Runs the home screen. onCreate counts entries in preferences, applies the stored locale and
 * colours the action bar. initLayout inflates the menu, builds the custom bar title and binds five
 * buttons, and it is called only from onConfigurationChanged, so the menu is built only when a
 * configuration change reaches this activity. onClick either flips the stored language between
 * "en" and "de" and reapplies it, or starts the quiz, high-score, about or contact screen. Back
 * sends the user to the launcher and finishes this activity.
 */
package net.zalralia.goethe.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;

import net.zalralia.goethe.R;
import net.zalralia.goethe.library.ASCoreActionBarActivity;
import net.zalralia.goethe.util.LocaleManager;
import net.zalralia.library.utils.SharedPrefs;

public class MainActivity extends ASCoreActionBarActivity implements View.OnClickListener
{
	private static final String TAG = "MainActivity";
	private static final boolean ENABLE_LOG = true;
	private static final boolean LOGV = false;
	private static final boolean LOGD = false;

	private Button mTakeQuizBtn;
	private Button mHighScoreBtn;
	private Button mAboutBtn;
	private Button mContactBtn;
	private Button mSwitchLangBtn;

	private ActionBar mActionBar;

	private TextView mTitleActionBar;

	private ImageView mBackBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		AppsFlyerLib.sendTracking(getApplicationContext());
		
		SharedPrefs.getPreferenceString(getApplicationContext(), "categoryList", null);

		// Counts each creation of this screen; the stored count defaults to 0, so the first launch
		// stores 1, the next 2, and so on.
		int num_enter = SharedPrefs.getPreferenceInt(getApplicationContext(), "numEnterToRemindRating", 0);

		SharedPrefs.setPreference(getApplicationContext(), "numEnterToRemindRating", num_enter + 1);

		LocaleManager locale = new LocaleManager(this);
		locale.setLocale();

		ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.green_bg)));
	}

	/**
	 * Calls setContentView on each run, so a configuration change inflates every view anew and
	 * rebinds every field instead of updating the old ones.
	 */
	private void initLayout()
	{
		setContentView(R.layout.activity_main);

		Typeface tf_bold = Typeface.createFromAsset(getAssets(), "fonts/Verdana Bold.ttf");

		// Get the custom view layout
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayShowTitleEnabled(true);
		mActionBar.setDisplayShowCustomEnabled(true);
		// Replaces every display flag with DISPLAY_SHOW_CUSTOM alone, cancelling the title flag
		// set just before, so only the custom view stays visible.
		mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		mActionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

		// Config the actionbar view
		RelativeLayout layoutNav = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.actionbar_layout, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);

		mActionBar.setCustomView(layoutNav, params);

		mTitleActionBar = (TextView) mActionBar.getCustomView().findViewById(R.id.titleActionBar);
		mBackBtn = (ImageView) mActionBar.getCustomView().findViewById(R.id.backBtn);
		// GONE hides the arrow and removes it from the bar's layout; it still gets this listener
		// below, but onClick has no case for its id.
		mBackBtn.setVisibility(View.GONE);

		SpannableString s = new SpannableString(getResources().getString(R.string.home));
		s.setSpan(new TypefaceSpan(this), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		mTitleActionBar.setText(s);

		mTakeQuizBtn = (Button) findViewById(R.id.takeQuizBtn);
		mHighScoreBtn = (Button) findViewById(R.id.showHighScoreBtn);
		mAboutBtn = (Button) findViewById(R.id.aboutBtn);
		mContactBtn = (Button) findViewById(R.id.contactBtn);
		mSwitchLangBtn = (Button) findViewById(R.id.switchLangBtn);

		mTakeQuizBtn.setTypeface(tf_bold);
		mHighScoreBtn.setTypeface(tf_bold);
		mAboutBtn.setTypeface(tf_bold);
		mContactBtn.setTypeface(tf_bold);
		mSwitchLangBtn.setTypeface(tf_bold);

		// The button names the language the user would switch to: under "en", which is also the
		// default, it shows R.string.deutsch, and otherwise R.string.english.
		if (SharedPrefs.getPreferenceString(getApplicationContext(), "locale", "en").equals("en"))
		{
			mSwitchLangBtn.setText(getResources().getString(R.string.deutsch));
		}
		else
		{
			mSwitchLangBtn.setText(getResources().getString(R.string.english));
		}

		mTakeQuizBtn.setOnClickListener(this);
		mHighScoreBtn.setOnClickListener(this);
		mAboutBtn.setOnClickListener(this);
		mContactBtn.setOnClickListener(this);
		mSwitchLangBtn.setOnClickListener(this);
		mBackBtn.setOnClickListener(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// Copies the new configuration into the base context's resources before initLayout
		// inflates the layout, so strings and layouts resolve in the new locale.
		getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
		initLayout();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.switchLangBtn:
			// Toggles between exactly two values: "en" becomes "de", and anything else, including
			// "de", becomes "en"; isSelectedLang is then set to true to record that a language was
			// chosen.
			if(SharedPrefs.getPreferenceString(getApplicationContext(), "locale", "en").equals("en"))
				SharedPrefs.setPreference(getApplicationContext(), "locale", "de");
			else
				SharedPrefs.setPreference(getApplicationContext(), "locale", "en");
			
			SharedPrefs.setPreference(getApplicationContext(), "isSelectedLang", true);
			
			LocaleManager locale = new LocaleManager(this);
			// No view is updated in this case directly; the labels and button text change only
			// when initLayout runs again from onConfigurationChanged.
			locale.setLocale();
			break;
		case R.id.takeQuizBtn:
			Intent takeQuizIntent = new Intent(this, CategorySelectionActivity.class);
			startActivity(takeQuizIntent);
			break;
		case R.id.showHighScoreBtn:
			Intent showHighScoreIntent = new Intent(this, HighScoreActivity.class);
			startActivity(showHighScoreIntent);
			break;
		case R.id.aboutBtn:
			Intent aboutIntent = new Intent(this, AboutActivity.class);
			startActivity(aboutIntent);
			break;
		case R.id.contactBtn:
			Intent contactIntent = new Intent(this, ContactActivity.class);
			startActivity(contactIntent);
			break;
		}
	}

	@Override
	public void onBackPressed()
	{
		// The home intent started in a new task brings the launcher to the front, and finish()
		// then removes this activity from its task.
		Intent intent = new Intent(Intent.ACTION_MAIN);
	    intent.addCategory(Intent.CATEGORY_HOME);
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    startActivity(intent);
	    finish();
	}
}
