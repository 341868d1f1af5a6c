/*
 * Hosts the quiz question screen for one category. initValue reads the selectedCategory extra and
 * loads that category's questions through QuizSQLiteHelper, handing the first one to the
 * QuestionController's view. onCreate builds the green action bar with a hidden back arrow and a
 * title showing the question position out of 10. getQuestionList and getTitleActionBar expose the
 * loaded list and the title view to other code, and back presses only ask the controller's view
 * for a warning popup.
 */
package net.zalralia.goethe.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;

import net.zalralia.goethe.R;
import net.zalralia.goethe.controller.QuestionController;
import net.zalralia.goethe.database.QuizSQLiteHelper;
import net.zalralia.goethe.library.ASCoreActionBarActivity;
import net.zalralia.goethe.model.Question;

public class QuestionActivity extends ASCoreActionBarActivity
{
	private static final String TAG = "QuestionActivity";
	private static final boolean ENABLE_LOG = true;
	private static final boolean LOGV = false;
	private static final boolean LOGD = false;

	/**
	 * Created in initController; onCreate, getQuestions and onBackPressed all go through its
	 * mView, so it must exist before any of them run.
	 */
	private QuestionController mController;
	private ArrayList<Question> mQuestList = null;

	private ActionBar mActionBar;
	private TextView mTitleActionBar;
	private ImageView mBackBtn;

	private int mScreenHeight;
	private int mScreenWidth;
	
	private String mSelectedCategory;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		AppsFlyerLib.sendTracking(getApplicationContext());
		
		// Get the custom view layout
		mActionBar = getSupportActionBar();
		mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.green_bg)));
		mActionBar.setDisplayShowTitleEnabled(true);
		mActionBar.setDisplayShowCustomEnabled(true);
		mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		mActionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		// Screen height and width in pixels at creation, taken from the default display's metrics.
		mScreenHeight = displaymetrics.heightPixels;
		mScreenWidth =  displaymetrics.widthPixels;
		
		// Config the actionbar view
		RelativeLayout layoutNav = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.actionbar_layout, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);

		mActionBar.setCustomView(layoutNav, params);

		mTitleActionBar = (TextView) mActionBar.getCustomView().findViewById(R.id.titleActionBar);
		mBackBtn = (ImageView) mActionBar.getCustomView().findViewById(R.id.backBtn);
		// Hidden here; the way back is the system back key, which onBackPressed turns into a
		// warning popup.
		mBackBtn.setVisibility(View.GONE);
		
		String question = getResources().getString(R.string.question);
		
		// The title is the localized word, the 1-based question number and a fixed total of 10;
		// for example, a current index of 0 gives the word followed by " 1/10".
		SpannableString s = new SpannableString(question + " " + (mController.mView.getCurrentQuest()+1) + "/10");

		s.setSpan(new TypefaceSpan(this), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		mTitleActionBar.setText(s);
	}
	
	@Override
	public void initController()
	{
		super.initController();
		
		mController = new QuestionController(this);
	}
	
	@Override
	public void initValue()
	{
		// The category comes from the launching intent; without a "selectedCategory" extra it is
		// null and is passed to the query as null.
		mSelectedCategory = getIntent().getStringExtra("selectedCategory");
		
		mActionBar = getSupportActionBar();
		mActionBar.setIcon(new ColorDrawable(getResources().getColor(
				android.R.color.transparent)));
		
		getQuestions();
	}

	private void getQuestions()
	{
		QuizSQLiteHelper db = new QuizSQLiteHelper(getApplicationContext());
		// Questions are always requested with the "en" language code, whatever locale the user
		// picked.
		mQuestList = db.queryQuestionByCategory(mSelectedCategory, "en");

		// A null list leaves the view untouched; a non-null list must hold at least one question,
		// because the first one is shown right away.
		if(mQuestList != null)
		{
			mController.mView.setQuestionContent(mQuestList.get(0));
		}
	}

	public ArrayList<Question> getQuestionList()
	{
		return mQuestList;
	}
	
	@Override
	public void cleanUp()
	{
		
	}
	
	public TextView getTitleActionBar()
	{
		return mTitleActionBar;
	}
	
	@Override
	public void onBackPressed()
	{
		// Replaces the default finish with the controller view's warning popup, so this method
		// never leaves the quiz directly.
		mController.mView.showWarningPressBackPopup();
	}
}
