/*
 * Shows a full-screen language picker with a German and an English button. Either button stores
 * the matching locale code and sets isSelectedLang, then starts MainActivity and finishes this
 * screen so back does not return to it.
 */
package net.zalralia.goethe.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;

import net.zalralia.goethe.R;
import net.zalralia.library.utils.SharedPrefs;

public class SelectLanguageActivity extends Activity implements View.OnClickListener
{
	private static final String TAG = "SelectLanguageActivity";
	private static final boolean ENABLE_LOG = true;
	@SuppressWarnings("unused")
	private static final boolean LOGV = false;

	private Button germanBtn;
	private Button englishBtn;
	private TextView guideTV;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
        // Window features must be requested before content is added, so removing the title bar and
        // setting full screen come before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	
		super.onCreate(savedInstanceState);
		
		AppsFlyerLib.sendTracking(getApplicationContext());
		
		setContentView(R.layout.activity_select_language);
		
		germanBtn = (Button) findViewById(R.id.germanBtn);
		englishBtn = (Button) findViewById(R.id.englishBtn);
		guideTV = (TextView) findViewById(R.id.guideChangeLangTV);

		// The bold face goes to both buttons and the regular face to the guide text, both loaded
		// from the bundled asset fonts.
		Typeface tf_bold = Typeface.createFromAsset(getAssets(),  "fonts/Verdana Bold.ttf");
		Typeface tf_normal = Typeface.createFromAsset(getAssets(), "fonts/Verdana.ttf");
		
		germanBtn.setTypeface(tf_bold);
		englishBtn.setTypeface(tf_bold);
		guideTV.setTypeface(tf_normal);
		
		germanBtn.setOnClickListener(this);
		englishBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.germanBtn:
			// Stores "de" as the locale code for German, and isSelectedLang = true records that a
			// choice has been made.
			SharedPrefs.setPreference(getApplicationContext(), "locale", "de");
			SharedPrefs.setPreference(getApplicationContext(), "isSelectedLang", true);

			Intent germanIntent = new Intent(this, MainActivity.class);
			startActivity(germanIntent);
			// finish() removes the picker from the task, so going back from MainActivity does not
			// show it again.
			finish();
			break;
		case R.id.englishBtn:
			// Mirrors the German case with "en", which is also the default that MainActivity
			// assumes when no locale is saved.
			SharedPrefs.setPreference(getApplicationContext(), "locale", "en");
			SharedPrefs.setPreference(getApplicationContext(), "isSelectedLang", true);

			Intent englishIntent = new Intent(this, MainActivity.class);
			startActivity(englishIntent);
			finish();
			break;
		}
	}
}
