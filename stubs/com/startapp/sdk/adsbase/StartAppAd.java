package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK's full-page ad (an ad service no reachable registry serves):
 * shows nothing.
 */
public class StartAppAd {

    public static void showAd(Context context) {
    }
}
