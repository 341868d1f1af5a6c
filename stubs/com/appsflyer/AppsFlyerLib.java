package com.appsflyer;

import android.content.Context;

/**
 * Stand-in for the ad-attribution SDK, which is an ad service and is not rebuilt here: the app's
 * screens call sendTracking on start, and this stand-in does nothing with it.
 */
public class AppsFlyerLib {

    public static void sendTracking(Context context) {
    }
}
