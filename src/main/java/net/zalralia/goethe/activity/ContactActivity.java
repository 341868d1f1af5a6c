/*
 * Shows the contact screen: a green action bar with a custom title and back arrow, a feedback
 * button that opens an email chooser, and two text views whose links respond to taps. onCreate
 * sets the content view, applies the stored locale and builds the bar, then initLayout binds the
 * body views. onClick routes the back arrow and the feedback button. onConfigurationChanged pushes
 * the new configuration into the base resources and then runs initLayout again.
 */
package net.zalralia.goethe.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;

import net.zalralia.goethe.R;
import net.zalralia.goethe.library.ASCoreActionBarActivity;
import net.zalralia.goethe.util.LocaleManager;

public class ContactActivity extends ASCoreActionBarActivity implements View.OnClickListener
{
	private ActionBar mActionBar;
	private TextView mTitleActionBar;
	private ImageView mBackBtn;

	private TextView mFeedbackTitleTV;
	private Button mFeedbackBtn;
	private TextView mMoreInfoTitleTV;
	private TextView mMoreInfoLinkTV;
	private TextView mMorePractiseTitleTV;
	private TextView mMorePractiseLinkTV;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        AppsFlyerLib.sendTracking(getApplicationContext());
        
		LocaleManager locale = new LocaleManager(this);
		locale.setLocale();
		
		// Set the custom view.
		mActionBar = getSupportActionBar();
		mActionBar.setDisplayShowTitleEnabled(true);
		mActionBar.setDisplayShowCustomEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);
		// setDisplayOptions replaces all display flags with DISPLAY_SHOW_CUSTOM alone, which
		// cancels the title and home flags set just above, so only the custom view is shown.
		mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.green_bg)));

		// Config the actionbar view
		RelativeLayout layoutNav = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.actionbar_layout, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);

		mActionBar.setCustomView(layoutNav, params);

		// Both lookups go through the bar's custom view rather than the activity layout, because
		// the title and back arrow live in actionbar_layout.
		mTitleActionBar = (TextView) mActionBar.getCustomView().findViewById(R.id.titleActionBar);
		mBackBtn = (ImageView) mActionBar.getCustomView().findViewById(R.id.backBtn);

		mBackBtn.setOnClickListener(this);

		SpannableString s = new SpannableString(getResources().getString(R.string.contact));
		// The span runs from 0 to the string's length, so every character of the title gets the
		// package's TypefaceSpan.
		s.setSpan(new TypefaceSpan(this), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		mTitleActionBar.setText(s);
		
		initLayout();
	}
	
	/**
	 * Runs from onCreate and again after each configuration change; each run looks the views up
	 * again in the current content view and reapplies fonts, link handling and the click listener.
	 */
	private void initLayout()
	{
		mFeedbackTitleTV  = (TextView) findViewById(R.id.feedbackTitleTV);
		mFeedbackBtn = (Button) findViewById(R.id.sendFeedbackBtn);
		mMoreInfoTitleTV  = (TextView) findViewById(R.id.moreInfoTitleTV);
		mMoreInfoLinkTV = (TextView) findViewById(R.id.moreInfoLinkTV);
		mMorePractiseTitleTV  = (TextView) findViewById(R.id.morePractiseTitleTV);
		mMorePractiseLinkTV = (TextView) findViewById(R.id.morePractiseLinkTV);
		
		// Both faces are loaded from the app's assets folder, so these paths must match the
		// bundled font file names exactly, including the space.
		Typeface tf_bold = Typeface.createFromAsset(getAssets(), "fonts/Verdana Bold.ttf");	
		Typeface tf = Typeface.createFromAsset(getAssets(),  "fonts/Verdana.ttf");
		
		mFeedbackTitleTV.setTypeface(tf_bold);
		mFeedbackBtn.setTypeface(tf_bold);
		mMoreInfoTitleTV.setTypeface(tf_bold);
		mMorePractiseTitleTV.setTypeface(tf_bold);
		
		mMoreInfoLinkTV.setTypeface(tf);
		mMorePractiseLinkTV.setTypeface(tf);
		
		// LinkMovementMethod makes link spans inside these texts react to taps; without it the
		// links are drawn but do nothing.
		mMoreInfoLinkTV.setMovementMethod(LinkMovementMethod.getInstance());
		mMorePractiseLinkTV.setMovementMethod(LinkMovementMethod.getInstance());
		
		mFeedbackBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.backBtn:
			onBackPressed();
			break;
		case R.id.sendFeedbackBtn:
			sendEmail();
			break;
		}
	}

	private void sendEmail() {
	    // The message/rfc822 type limits the chooser to apps that handle email messages;
	    // EXTRA_EMAIL takes an array, here holding the single address from R.string.contact_email.
	    Intent i = new Intent(Intent.ACTION_SEND);
	    i.setType("message/rfc822");
	    i.putExtra(Intent.EXTRA_EMAIL  , new String[] { getString(R.string.contact_email)});
	    try {
	        startActivity(Intent.createChooser(i, "Send mail..."));
	    } catch (ActivityNotFoundException ex) {
	        Toast.makeText(ContactActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
	    }
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);

			// Copies the new configuration into the base context's resources so later lookups use
			// it; the layout is not inflated again, so only what initLayout sets is refreshed.
			getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
			initLayout();
	}
}
