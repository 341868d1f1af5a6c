package net.zalralia.library.utils;

import android.util.Log;

import net.zalralia.goethe.debug.BaseCustomization;

/**
 * Logging that the flags in BaseCustomization switch on: nothing is written unless GLOBAL_LOG and
 * the level's own flag are both true.
 */
public class ASLog {

    public static void d(String tag, String format, Object... args) {
        if (BaseCustomization.GLOBAL_LOG && BaseCustomization.LOGD) {
            Log.d(tag, String.format(format, args));
        }
    }
}
