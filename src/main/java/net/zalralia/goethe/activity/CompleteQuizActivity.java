/*
 * Shows a finished quiz's score and may ask for an app rating. onCreate loads the two Verdana
 * faces, sets the shared ProductConfig.completeQuiz flag and calls initLayout, which reads
 * yourScore and highScore from the intent, builds the screen and records the category in a
 * comma-separated played list in shared preferences. Only then does initialPopup check the score
 * and rating preferences and, if they allow it, post launchToRatingApp two seconds later. The
 * popup's buttons write the preferences that initialPopup reads on later visits.
 */
package net.zalralia.goethe.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;

import net.zalralia.goethe.R;
import net.zalralia.goethe.app.ProductConfig;
import net.zalralia.goethe.library.ASCoreActionBarActivity;
import net.zalralia.goethe.util.ConnectionDetector;
import net.zalralia.goethe.util.LocaleManager;
import net.zalralia.library.utils.ASLog;
import net.zalralia.library.utils.SharedPrefs;

public class CompleteQuizActivity extends ASCoreActionBarActivity implements
        View.OnClickListener {

    /* Declare Variable */
    private TextView mScoreTV, mYourScoreTV, mHighScoreTV, mTitleActionBar,
            mHighScorePntTV;
    private Button mTryAgainBtn, mChangeCategoryBtn;
    private Typeface tf_bold, tf;
    private ActionBar mActionBar;
    /**
     * Both stay 0 until initLayout reads the extras. initialPopup tests mScore, so it has to run
     * after initLayout, as onCreate does.
     */
    private int mScore = 0, mHighScore = 0;
    private ImageView mBackBtn;
    /**
     * Scrim shown behind the rating popup; each button handler and the failed-show path hide it
     * again.
     */
    private FrameLayout mAlphaFrameLayout;

    /* Pop up Rate us variable */
    PopupWindow popupWindow = null;

    private static final boolean ENABLE_LOG = true;
    private static final String TAG = "CompleteQuizActivity";
    private static final boolean LOGD = false;
    private static final boolean LOGE = false;

    /**
     * Score threshold for offering the popup. The test uses >=, so a score of exactly 80
     * qualifies.
     */
    private static final int MINIMUM_RATING_SCORE = 80;
    /**
     * Stored visit count needed before the popup shows again after the user chose later.
     */
    private static final int MINIMUM_RATING_ENTER_CNT = 2;
    /**
     * Screen height, in the pixels given by Display.getHeight, at or above which the popup takes
     * 50% of the height instead of 60%.
     */
    private static final int MINIMUM_HEIGHT_SCREEN = 500;

    // *************************************************
    // protected onCreate ()
    // *************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppsFlyerLib.sendTracking(getApplicationContext());

        LocaleManager locale = new LocaleManager(CompleteQuizActivity.this);
        locale.setLocale();

        // -- To add view on action bar -- //
        ActionBar actionBar;
        actionBar = getSupportActionBar();
        // Only the background colour is set here; initLayout configures the rest of the bar,
        // including the custom title view.
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.green_bg)));

        // -- Init Variable -- //
        tf_bold = Typeface.createFromAsset(getAssets(),
                "fonts/Verdana Bold.ttf");
        // Both faces are kept in fields because initLayout and the popup builder reuse them, and
        // initLayout runs again on each configuration change.
        tf = Typeface.createFromAsset(getAssets(), "fonts/Verdana.ttf");

        // This is a static field on ProductConfig, visible to every screen that reads it; this
        // class only ever sets it to true.
        ProductConfig.completeQuiz = true;

        // -- Init layout of activity -- //
        initLayout();

        // -- Initial rate us popup -- //
        initialPopup();
    }

    // *************************************************
    // initialPopup ()
    // *************************************************
    private void initialPopup() {
        // The default of 1 means that when no count is stored, the counter rule fails, since 1 is
        // less than 2.
        int enter_num = SharedPrefs.getPreferenceInt(
                getApplicationContext(), "numEnterToRemindRating",
                1);
        boolean isLater = SharedPrefs.getPreferenceBoolean(
                getApplicationContext(), "isLaterRating",
                false);
        // Example: a score of 85 on a first visit leaves isLater false, so the popup is scheduled.
        // After Later, isLater is true and the count is 0, so even 100 shows nothing until the
        // stored count reaches 2. This class only ever writes 0 there.
        if (mScore >= MINIMUM_RATING_SCORE
                && (!isLater || enter_num >= MINIMUM_RATING_ENTER_CNT)) {

            // Check if the user not allow to rate the app
            // If don't allow => don't show pop up rating
            boolean isNotAllowRating = SharedPrefs.getPreferenceBoolean(
                    getApplicationContext(),
                    "notAllowRating", false);
            // Rate now and the disable button both set notAllowRating, so once either has written
            // it this check blocks every later popup, whatever the score.
            if (!isNotAllowRating) {
                // -- Run Pop up -- //
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        // -- Run on UI thread -- //
                        runOnUiThread(new Runnable() {
                            public void run() {

                                ASLog.d(TAG, "Call launchToRatingApp...");

                                // -- Launch to rating app -- //
                                launchToRatingApp();
                            }
                        });
                    }
                }, 2000L);

            }
        }
    }

    // *************************************************
    // initLayout ()
    // *************************************************
    private void initLayout() {
        // setContentView runs on every call, so a configuration change discards all views and
        // rebuilds them, listeners included.
        setContentView(R.layout.activity_complete_quiz);

        // ///// Get bundle object from intent ///// //
        Bundle bundle = getIntent().getExtras();

        // ///// Get value from bundle ///// //
        mScore = bundle.getInt("yourScore");
        // getInt returns 0 for a missing key. If the intent carries no extras at all, bundle is
        // null and the previous read throws.
        mHighScore = bundle.getInt("highScore");

        // ///// Find scrim frame layout ///// //
        mAlphaFrameLayout = (FrameLayout) findViewById(R.id.alphaFrameLayout);

        // -- To add view on action bar -- //
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // The icon is made transparent, and the bar is re-customised on every initLayout call.
        mActionBar.setIcon(new ColorDrawable(getResources().getColor(
                android.R.color.transparent)));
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
        // The header back button is hidden on this screen, so leaving goes through the system back
        // key and onBackPressed.
        mBackBtn.setVisibility(View.GONE);

        SpannableString s = new SpannableString(getResources().getString(
                R.string.quiz_completed));
        s.setSpan(new TypefaceSpan(this), 0, s.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTitleActionBar.setText(s);

        mScoreTV = (TextView) findViewById(R.id.scoreTV);
        mYourScoreTV = (TextView) findViewById(R.id.yourScoreTV);
        mHighScoreTV = (TextView) findViewById(R.id.highScoreTV);
        mHighScorePntTV = (TextView) findViewById(R.id.highScorePntTV);

        mTryAgainBtn = (Button) findViewById(R.id.tryAgainBtn);
        mChangeCategoryBtn = (Button) findViewById(R.id.changeCategoryBtn);

        // -- Set text view with variable -- //
        mScoreTV.setText(mScore + "");
        mHighScorePntTV.setText(mHighScore + "");

        // -- Set font -- //
        mScoreTV.setTypeface(tf);
        mYourScoreTV.setTypeface(tf);
        mTryAgainBtn.setTypeface(tf_bold);
        mChangeCategoryBtn.setTypeface(tf_bold);
        mHighScoreTV.setTypeface(tf_bold);
        mHighScorePntTV.setTypeface(tf_bold);

        // This runs on every initLayout, including after configuration changes; isInPlayedList
        // keeps a category from being stored twice.
        savePlayedCatePreference();

        // -- Add listener -- //
        mTryAgainBtn.setOnClickListener(this);
        mChangeCategoryBtn.setOnClickListener(this);
    }

    // *************************************************
    // savePlayedCatePreference ()
    // *************************************************
    private void savePlayedCatePreference() {
        // Example: with "A" stored and "B" selected, the result is "A,B". If "A" is selected
        // again, nothing is written.
        if (!isInPlayedList(ProductConfig.selectedCategory)) {
            String played_list = SharedPrefs.getPreferenceString(
                    getApplicationContext(),
                    "wasPlayedCategories", "");
            // An empty list gets the bare name, so the stored string never starts with a comma.
            if (played_list.equals("")) {
                SharedPrefs.setPreference(getApplicationContext(),
                        "wasPlayedCategories",
                        ProductConfig.selectedCategory);
            } else {
                SharedPrefs.setPreference(getApplicationContext(),
                        "wasPlayedCategories", played_list
                                + "," + ProductConfig.selectedCategory);
            }
        }
    }

    // *************************************************
    // isInPlayedList ()
    // *************************************************
    private boolean isInPlayedList(String name) {
        String played_list = SharedPrefs.getPreferenceString(
                getApplicationContext(),
                "wasPlayedCategories", "");
        // split(",") turns "A,B" into [A, B]. Matching is exact and case-sensitive, so "a" does
        // not match "A".
        String played_arr[] = played_list.split(",");
        for (int i = 0; i < played_arr.length; i++) {
            // name is the receiver of equals, so a null selected category throws
            // NullPointerException here.
            if (name.equals(played_arr[i])) {
                return true;
            }
        }
        return false;
    }

    // *************************************************
    // launchToRatingApp ()
    // *************************************************
    @SuppressWarnings("deprecation")
    private void launchToRatingApp() {
        // ///// Fetch screen height, width ///// //
        Display display = getWindowManager().getDefaultDisplay();
        // Sizes come from the deprecated Display getters and are in pixels.
        int width_screen = display.getWidth();
        int height_screen = display.getHeight();

        // ///// Width and height of popup window which will compute from screen
        // size ///// //
        int popup_width = Math.round(width_screen
                * 0.85F);
        int popup_height;

        // Example: a 720 by 1280 screen gives a 612 by 640 popup, while a screen 480 high is below
        // 500 and gets a height of 288.
        if (height_screen >= MINIMUM_HEIGHT_SCREEN) {
            popup_height = Math.round(height_screen
                    * 0.5F);
        } else {
            popup_height = Math.round(height_screen
                    * 0.6F);
        }

        // ///// Set scrim screen with alpha value ///// //
        mAlphaFrameLayout.setVisibility(View.VISIBLE);

        // ///// Initialize popup window layout ///// //
        LayoutInflater popup_inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView;
        // If inflating or showing the popup throws, the scrim is hidden again and the method returns
        // before any button is wired.
        try {
            popupView = popup_inflater.inflate(R.layout.popup_rating, null,
                    false);
            // ///// Popup window variable ///// //
            popupWindow = new PopupWindow(popupView, popup_width, popup_height,
                    true);
            // The true argument above makes the popup focusable, and outside touches do not close
            // it, so the three buttons below are the way out and each one hides the scrim itself.
            popupWindow.setOutsideTouchable(false);
            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            mAlphaFrameLayout.setVisibility(View.GONE);
            return;
        }

        // ///// Declare widget inside popup ///// //
        TextView laterBtn = (TextView) popupView.findViewById(R.id.laterBtn);
        TextView rateNowBtn = (TextView) popupView
                .findViewById(R.id.rateNowBtn);
        TextView disableRateBtn = (TextView) popupView
                .findViewById(R.id.disableRateBtn);
        TextView messageRateTV = (TextView) popupView
                .findViewById(R.id.rateMessageTV);
        TextView rateTitleTV = (TextView) popupView
                .findViewById(R.id.rateTitleTV);

        // -- Set Font -- //
        rateTitleTV.setTypeface(tf_bold);
        laterBtn.setTypeface(tf_bold);
        rateNowBtn.setTypeface(tf_bold);
        disableRateBtn.setTypeface(tf_bold);
        messageRateTV.setTypeface(tf);

        // ///// Set onclick listener when user hit later button ///// //
        laterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlphaFrameLayout.setVisibility(View.GONE);
                // Each button first hides the scrim and dismisses the popup. Later then resets the
                // counter and sets isLaterRating, which switches the score check in initialPopup to
                // the counter rule.
                popupWindow.dismiss();

                // -- Set reset number of enter for remind again -- //
                SharedPrefs.setPreference(getApplicationContext(),
                        "numEnterToRemindRating", 0);

                // -- Set true for later popup -- //
                SharedPrefs.setPreference(getApplicationContext(),
                        "isLaterRating", true);

            }
        });

        // ///// Set onclick listener when user hit rate now button ///// //
        rateNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlphaFrameLayout.setVisibility(View.GONE);
                popupWindow.dismiss();

                // -- Check connection -- //
                ConnectionDetector cd = new ConnectionDetector(
                        getApplicationContext());
                // The Boolean result is unboxed by the if below.
                Boolean isConnectedInternet = cd.isConnectingToInternet();
                try {
                    // notAllowRating is written only after startActivity returns. With no
                    // connection, or when no app handles the link (ActivityNotFoundException), the
                    // preference stays unset and the popup can appear again on a later high score.
                    if (isConnectedInternet) {
                        // -- Rate on google play store -- //
                        Uri uri = Uri
                                .parse(getString(R.string.goethe_marget_link));
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(goToMarket);

                        // -- Set true for not allow rating app -- //
                        SharedPrefs
                                .setPreference(
                                        getApplicationContext(),
                                        "notAllowRating",
                                        true);
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Your internet connection failed",
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(),
                            "Couldn't launch the market", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });

        // ///// Set onclick listener when user hit disable rate app ///// //
        disableRateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlphaFrameLayout.setVisibility(View.GONE);
                // Unlike Later, this blocks the popup for good by setting the flag that
                // initialPopup checks before scheduling.
                popupWindow.dismiss();

                // -- Set true for not allow rating app -- //
                SharedPrefs.setPreference(getApplicationContext(),
                        "notAllowRating", true);
            }
        });

    }

    // *************************************************
    // onConfigurationChange () of Activity
    // *************************************************
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // initLayout runs again here but initialPopup does not, so a rotation never schedules a
        // second popup. The played-category save repeats but is deduplicated.
        ASLog.d(TAG, "onConfigurationChanged # ENTER...");
        getBaseContext()
                .getResources()
                .updateConfiguration(
                        newConfig,
                        getBaseContext().getResources().getDisplayMetrics());

        // ///// Init layout of activity ///// //
        initLayout();
    }

    // *************************************************
    // onClick() of View
    // *************************************************
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
        // This screen is not finished, so it stays on the back stack under the new quiz.
        case R.id.tryAgainBtn:
            intent = new Intent(getApplicationContext(),
                    QuestionActivity.class);
            intent.putExtra("selectedCategory", ProductConfig.selectedCategory);
            startActivity(intent);
            break;

        case R.id.changeCategoryBtn:
            // The static flag is set before the category screen starts, so it is already true for
            // any code that reads it there.
            ProductConfig.isCategoryChanged = true;
            intent = new Intent(getApplicationContext(),
                    CategorySelectionActivity.class);
            startActivity(intent);
            break;
        }
    }

    // *************************************************
    // onBackPressed () override method
    // *************************************************
    @Override
    public void onBackPressed() {
        // Back opens a new MainActivity and finishes this screen instead of returning to the quiz
        // that launched it.
        Intent intent = new Intent(getApplicationContext(),
                MainActivity.class);
        startActivity(intent);
        finish();
    }

}
