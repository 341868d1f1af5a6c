/*
 * Wraps one named private preferences file behind typed static getters and setters. Each call
 * looks the file up through the application context, so any Context works and no activity is kept.
 */
package net.zalralia.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's one preferences store. Each write is committed before it returns, so
 * the next read, from any thread, sees it.
 */
public class SharedPrefs {

    /**
     * Changing this name points every read at a new, empty file, so all stored settings would be
     * lost.
     */
    private static final String PREFS_NAME = "zalralia_prefs";

    private static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getPreferenceBoolean(Context context, String key, boolean defValue) {
        // Reading a key that was stored with another type throws ClassCastException instead of
        // returning defValue.
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static int getPreferenceInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static String getPreferenceString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static void setPreference(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static void setPreference(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static void setPreference(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).commit();
    }
}
