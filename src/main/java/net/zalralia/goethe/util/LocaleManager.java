package net.zalralia.goethe.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import net.zalralia.library.utils.SharedPrefs;

/**
 * Applies the stored "locale" preference ("en" by default, or "de") as the app's language, then
 * hands the changed configuration to the activity's onConfigurationChanged, where the screens
 * build or redraw themselves.
 */
public class LocaleManager {

    private Activity mActivity;

    public LocaleManager(Activity activity) {
        mActivity = activity;
    }

    public void setLocale() {
        String language = SharedPrefs.getPreferenceString(mActivity.getApplicationContext(), "locale", "en");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources appResources = mActivity.getApplicationContext().getResources();
        Configuration config = new Configuration(appResources.getConfiguration());
        config.setLocale(locale);
        appResources.updateConfiguration(config, appResources.getDisplayMetrics());

        mActivity.onConfigurationChanged(config);
    }
}
