/*
 * Shows a fixed information screen. onCreate sets the about layout, sends a tracking call, applies
 * the stored locale, replaces the action bar content with a custom title and back button, and then
 * calls initLayout. initLayout binds the text views through the no-argument findViewById overload
 * and gives title views the bold Verdana face and detail views the regular one.
 * onConfigurationChanged pushes the new configuration into the base context's resources and runs
 * initLayout again on the views already in place, so the layout must be set before either path
 * runs.
 */
package net.zalralia.goethe.activity;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;

import net.zalralia.goethe.R;
import net.zalralia.goethe.library.ASCoreActionBarActivity;
import net.zalralia.goethe.util.LocaleManager;

public class AboutActivity extends ASCoreActionBarActivity {

    /* Declare Variable */
    private TextView mTitleActionBar, mFundingTitleTV, mHostTitleTV,
            mHostAddressTV, mHostPhoneTV, mHostEmailTV, mHostWebsiteTV,
            mRegisterTitleTV, mRegisterDetailTV, mVatTitleTV, mVatDetailTV,
            mRepresentTitleTV, mRepresentDetailTV, mEditorTitleTV,
            mEditorDetailTV, mLegalTitleTV, mLegalDetailTV,
            mDeveloperTitleTV, mDeveloperDetailTV, mDeveloperTV;
    private ImageView mBackBtn;
    private ActionBar mActionBar;

    // *************************************************
    // protected onCreate ()
    // *************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes in first because initLayout, reachable from onConfigurationChanged as
        // well as from the end of onCreate, looks its views up in it and would get null without
        // it.
        setContentView(R.layout.activity_about);
        AppsFlyerLib.sendTracking(getApplicationContext());

        LocaleManager locale = new LocaleManager(AboutActivity.this);
        locale.setLocale();

        // -- To add view on action bar -- //
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        // setDisplayOptions replaces every display flag at once, so after this call only
        // SHOW_CUSTOM is set, whatever the three calls above enabled, and the bar shows just the
        // custom view.
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.green_bg)));
        LayoutInflater li = LayoutInflater.from(getApplicationContext());
        // With a null parent the inflated root loses its own layout parameters, which is why
        // MATCH_PARENT sizing and centre gravity are passed explicitly to setCustomView below.
        RelativeLayout layoutNav = (RelativeLayout) li.inflate(
                R.layout.actionbar_layout, null);
        android.support.v7.app.ActionBar.LayoutParams params = new android.support.v7.app.ActionBar.LayoutParams(
                android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT,
                android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT,
                android.view.Gravity.CENTER);
        mActionBar.setCustomView(layoutNav, params);
        // Title and back button are looked up in the custom view rather than the activity layout,
        // because they belong to the inflated action bar layout.
        mTitleActionBar = (TextView) mActionBar.getCustomView().findViewById(
                R.id.titleActionBar);
        mBackBtn = (ImageView) mActionBar.getCustomView().findViewById(
                R.id.backBtn);
        
        SpannableString s = new SpannableString(getResources()
                .getString(R.string.about));
        // The span covers the whole string, from 0 to its length, and EXCLUSIVE_EXCLUSIVE keeps it
        // from stretching over text inserted at either edge.
        s.setSpan(new TypefaceSpan(this), 0, s.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTitleActionBar.setText(s);

        // -- Back btn for action bar -- //
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegating to onBackPressed makes the header button act exactly like the system
                // back key.
                onBackPressed();
            }
        });

        // -- Init layout of activity -- //
        initLayout();
    }

    // *************************************************
    // findViewById ()
    // *************************************************
    private void findViewById() {

        // This no-argument overload only binds fields through the inherited findViewById(int).
        // Every id must exist in activity_about, or the setTypeface calls in initLayout throw
        // NullPointerException.
        mHostTitleTV = (TextView) findViewById(R.id.hostTitleTV);
        mHostAddressTV = (TextView) findViewById(R.id.hostAddressTV);
        mHostPhoneTV = (TextView) findViewById(R.id.hostPhoneTV);
        mHostEmailTV = (TextView) findViewById(R.id.hostEmailTV);
        mHostWebsiteTV = (TextView) findViewById(R.id.hostWebsiteTV);
        mRegisterTitleTV = (TextView) findViewById(R.id.registerTitleTV);
        mRegisterDetailTV = (TextView) findViewById(R.id.registerDetailTV);
        mVatTitleTV = (TextView) findViewById(R.id.vatTitleTV);
        mVatDetailTV = (TextView) findViewById(R.id.vatDetailTV);
        mRepresentTitleTV = (TextView) findViewById(R.id.representTitleTV);
        mRepresentDetailTV = (TextView) findViewById(R.id.representDetailTV);
        mEditorTitleTV = (TextView) findViewById(R.id.editorTitleTV);
        mEditorDetailTV = (TextView) findViewById(R.id.editorDetailTV);
        mLegalTitleTV = (TextView) findViewById(R.id.legalTitleTV);
        mLegalDetailTV = (TextView) findViewById(R.id.legalDetailTV);
        mDeveloperTitleTV = (TextView) findViewById(R.id.developerTitleTV);
        mDeveloperDetailTV = (TextView) findViewById(R.id.developerDetailTV);
        mDeveloperTV = (TextView) findViewById(R.id.developerTV);
        mFundingTitleTV = (TextView) findViewById(R.id.fundingTitleTV);

    }

    // *************************************************
    // initLayout ()
    // *************************************************
    private void initLayout() {

        // Views are bound again on every call, so after a configuration change the fields point at
        // whatever views the current content holds.
        findViewById();

        // Both faces are read from the asset files on each initLayout call. If a file is missing,
        // createFromAsset throws and the screen fails to open.
        Typeface tf_bold = Typeface.createFromAsset(getAssets(),
                "fonts/Verdana Bold.ttf");
        Typeface tf = Typeface.createFromAsset(getAssets(),
                "fonts/Verdana.ttf");

        mHostTitleTV.setTypeface(tf_bold);
        mRegisterTitleTV.setTypeface(tf_bold);
        mVatTitleTV.setTypeface(tf_bold);
        mRepresentTitleTV.setTypeface(tf_bold);
        mEditorTitleTV.setTypeface(tf_bold);
        mLegalTitleTV.setTypeface(tf_bold);
        mDeveloperTitleTV.setTypeface(tf_bold);
        mFundingTitleTV.setTypeface(tf_bold);

        mHostAddressTV.setTypeface(tf);
        mHostEmailTV.setTypeface(tf);
        mHostPhoneTV.setTypeface(tf);
        mHostWebsiteTV.setTypeface(tf);
        mRegisterDetailTV.setTypeface(tf);
        mVatDetailTV.setTypeface(tf);
        mRepresentDetailTV.setTypeface(tf);
        mEditorDetailTV.setTypeface(tf);
        mLegalDetailTV.setTypeface(tf);
        mDeveloperDetailTV.setTypeface(tf);
        mDeveloperTV.setTypeface(tf);

        // LinkMovementMethod makes link spans in the developer text respond to taps. Without it
        // they would show as links but ignore touch.
        mDeveloperTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // *************************************************
    // onConfigurationChange () of Activity
    // *************************************************
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Updating the base context's resources makes later resource lookups use the new
        // configuration before initLayout re-applies the fonts.
        getBaseContext()
                .getResources()
                .updateConfiguration(
                        newConfig,
                        getBaseContext().getResources().getDisplayMetrics());
        initLayout();
    }

}
