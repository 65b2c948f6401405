/*
 * Gathers the app's ad and outreach calls on one instance. layout_strip must run before either
 * AdMob banner method, because AdMobBanner adds its AdView to the adStrip field that layout_strip
 * creates. Each banner call adds one more AdView to the same strip. StartAppAds initialises the
 * StartApp SDK with the app id, and share and rateMe build their intents from the running package
 * name.
 */
package com.lorsavel.cangrvoce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

/**
 * Ad helper: starts the StartApp SDK, builds the banner strip and puts an AdMob banner into it,
 * shows the full-page ad; also shares and rates the app and stores boolean preferences.
 */
public class Voice_Changer_New_AdClass {

    static final String STARTAPP_APP_ID = "startapp-app-id";
    static final String BANNER_UNIT_1 = "admob-banner-unit-1";
    static final String BANNER_UNIT_2 = "admob-banner-unit-2";

    /**
     * Holds the strip made by the latest layout_strip call; calling it again replaces the strip,
     * and later banners go only into the new one.
     */
    LinearLayout adStrip;

    public void StartAppAds(Activity activity) {
        StartAppSDK.init(activity, STARTAPP_APP_ID, false);
    }

    /**
     * Builds the strip that the caller adds to its ad container and that the banners go into.
     */
    public LinearLayout layout_strip(Activity activity) {
        adStrip = new LinearLayout(activity);
        adStrip.setGravity(Gravity.CENTER);
        return adStrip;
    }

    public void AdMobBanner1(Activity activity) {
        AdMobBanner(activity, BANNER_UNIT_1);
    }

    public void AdMobBanner2(Activity activity) {
        AdMobBanner(activity, BANNER_UNIT_2);
    }

    private void AdMobBanner(Activity activity, String adUnitId) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        // The banner is placed in the strip first and then asked to load with a plain AdRequest.
        adStrip.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void StartAppFullPage(Activity activity) {
        StartAppAd.showAd(activity);
    }

    public void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Change your voice with Voice Changer: "
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The send intent is wrapped in a chooser, so the intent actually started carries it under
        // EXTRA_INTENT.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public void rateMe(Activity activity) {
        // The market: scheme goes to whatever store app handles it; if none is installed,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public void sharedPrefepenceAceptingBoolean(Context context, String key, boolean value) {
        // commit writes on the calling thread before it returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }
}
