package net.zalralia.library.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ParseException;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Prompts for a rating after every sixth counted launch, unless the user chose "No, thanks".
 */
public class AppRater {

	private static final String PREF_VERSION = "0";
	private final static String PREF_STAMP_DATE = "apprater_stamp_date";
	private final static String PREF_LAUNCH_COUNT = "apprater_launch_count";
	private final static String PREF_DONT_SHOWAGAIN = "apprater_dontshowagain";
	private final static String PREF_REMIND_PRESSED = "remind_pressed";
	private final static int LAUNCH_UNTIL_PROMPT = 6;

	/**
	 * Determine if the app should show the rate dialog. The launch count is
	 * reset when a new day starts and after the dialog has been considered.
	 */
	public static void appLaunched(final Context context, final String appName) {
		// Check SharePrefs value
		if (SharedPrefs.getPreferenceBoolean(context, PREF_DONT_SHOWAGAIN, false))
			return;

		// init value
		boolean isVersionLatest = false;
		// Read before it is overwritten below, so the comparison sees the version stored on the
		// previous launch. On first run the stored "" differs, so it counts as a new version.
		String pprVersionLatest = SharedPrefs.getPreferenceString(context, PREF_VERSION, "");
		// check current version
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			String pprVersionCurrent = pInfo.versionName;
			// Save new version
			SharedPrefs.setPreference(context, PREF_VERSION, pprVersionCurrent);

			// compare version
			if (!pprVersionLatest.equalsIgnoreCase(pprVersionCurrent)) {
				// save reset data
				isVersionLatest = true;
				// A new version clears the rate flag, so a user who rated an older version becomes
				// eligible again.
				SharedPrefs.setPreference(context, PREF_REMIND_PRESSED, false);
			}
		} catch (PackageManager.NameNotFoundException e) {
		}

		// The previous stamp is read before being replaced. The reset therefore needs a gap of at
		// least 24 hours between two consecutive launches, not a change of calendar day.
		String pprDateLatest = SharedPrefs.getPreferenceString(context, PREF_STAMP_DATE, "");
		String pprCurrentStamp = DateDiff.getCurrentTimeStamp();
		SharedPrefs.setPreference(context, PREF_STAMP_DATE, pprCurrentStamp);

		DateDiff dateDiff = new DateDiff(pprCurrentStamp, pprDateLatest);
		// On first run the stored stamp is "", which fails to parse; the exception is swallowed
		// and the count is left as is.
		try {
			boolean isNewDate = dateDiff.checkNewDate();
			if (isNewDate) {
				SharedPrefs.setPreference(context, PREF_LAUNCH_COUNT, 0);
			}
		} catch (ParseException e) {
		} catch (java.text.ParseException e) {
		}

		// Example: five earlier launches, each less than 24 hours apart, give 6 here, which
		// reaches LAUNCH_UNTIL_PROMPT.
		int launch_count = SharedPrefs.getPreferenceInt(context, PREF_LAUNCH_COUNT, 0) + 1;

		SharedPrefs.setPreference(context, PREF_LAUNCH_COUNT, launch_count);
		if (launch_count < LAUNCH_UNTIL_PROMPT) {
			return;
		}
		// Reset whether or not the dialog is shown, so the next check comes six launches later.
		SharedPrefs.setPreference(context, PREF_LAUNCH_COUNT, 0);

		boolean isNothanks = SharedPrefs.getPreferenceBoolean(context, PREF_DONT_SHOWAGAIN, false);
		boolean isRatePressed = SharedPrefs.getPreferenceBoolean(context, PREF_REMIND_PRESSED, false);

		if (isVersionLatest && isRatePressed) {
			showRateDialog(context, appName);
		} else if (!isNothanks && !isRatePressed) {
			showRateDialog(context, appName);
		}

	}

	private static void showRateDialog(final Context context, final String appName) {
		final float density = context.getResources().getDisplayMetrics().density;
		// Handler() binds to the calling thread's Looper, so appLaunched must run on a Looper
		// thread such as the main thread.
		Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The context should be an Activity; a Dialog cannot be shown from an application
				// context.
				final Dialog dialog = new Dialog(context);
				dialog.setTitle("Rate " + appName);
				dialog.setCanceledOnTouchOutside(true);

				LinearLayout ll = new LinearLayout(context);
				ll.setOrientation(LinearLayout.VERTICAL);
				ll.setPadding((int) (10 * density), 0, (int) (10 * density), 0);

				TextView tv = new TextView(context);
				tv.setText("If you enjoy using " + appName + ", please take a moment to rate it. Thanks for your support!");
				tv.setPadding(4, 0, 4, 10);
				ll.addView(tv);

				Button b1 = new Button(context);
				b1.setText("Rate " + appName);
				b1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Suppresses further prompts until the stored version changes.
						SharedPrefs.setPreference(context, PREF_REMIND_PRESSED, true);
						// With no store app to open the link, the dialog just closes.
						try {
							context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
						} catch (ActivityNotFoundException e) {
						}

						dialog.dismiss();
					}
				});
				ll.addView(b1);

				Button b2 = new Button(context);
				b2.setText("Remind me later");
				b2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Stores nothing, so the prompt comes back after six more counted
						// launches.
						dialog.dismiss();
					}
				});
				ll.addView(b2);

				Button b3 = new Button(context);
				b3.setText("No, thanks");
				b3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Makes appLaunched return at its first check from now on.
						SharedPrefs.setPreference(context, PREF_DONT_SHOWAGAIN, true);
						dialog.dismiss();
					}
				});
				ll.addView(b3);

				dialog.setContentView(ll);
				dialog.show();
			}
		});
	}

	private static class DateDiff {

		/**
		 * Shared instance. SimpleDateFormat keeps state while parsing, so it should be used from
		 * one thread. Locale.US keeps stored stamps parseable whatever the device locale.
		 */
		private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

		private String dateString1;
		private String dateString2;

		public DateDiff(String date1, String date2) {
			dateString1 = date1;
			dateString2 = date2;
		}

		/**
		 * Check whether the two dates are at least 24 hours apart.
		 * @return true if the dates differ by 24 hours or more
		 * @throws java.text.ParseException
		 */
		public boolean checkNewDate() throws ParseException, java.text.ParseException {
			Date d1 = simpleDateFormat.parse(dateString1);
			Date d2 = simpleDateFormat.parse(dateString2);
			long d1ms = d1.getTime();
			long d2ms = d2.getTime();

			// Integer division truncates and abs ignores order. Example: 2013-11-30 15:25:30
			// against 2013-12-01 15:25:29 is 23 whole hours, so the result is false.
			long hoursDiff = Math.abs((d1ms - d2ms) / (60 * 60 * 1000));
			return hoursDiff >= 24;

		}

		/**
		 * Get current time stamp.
		 * <p>
		 * Example value is <code>2013-11-30 15:25:30</code>.
		 * </p>
		 * @return Current time.
		 */
		public static String getCurrentTimeStamp() {
			return simpleDateFormat.format(new Date());
		}

	}
}
