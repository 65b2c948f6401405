/*
 * Robolectric checks of navigation between screens, plus helpers the other test classes share.
 * click taps a view and returns the next started intent, assertOpens checks that intent's target
 * class, and goOffline removes the active network. Each test builds a screen with setupActivity,
 * presses its buttons or back key, and asserts which screen opens, what preference is stored, or
 * which views show.
 */
package com.lorsavel.cangrvoce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.google.android.gms.ads.AdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Returns null when the tap started nothing. getNextStartedActivity also removes the
        // intent from Robolectric's queue, so the next call sees the next one.
        return shadowOf(screen).getNextStartedActivity();
    }

    static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        // Compares class names, so a null intent fails with NullPointerException; callers that
        // expect nothing use assertNull instead.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    static void goOffline() {
        // A null active network makes getActiveNetworkInfo return null, which isOnline treats as
        // offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void splashStoresStartOnceAndOpensTheExitPage() throws Exception {
        Voice_Changer_Splash_Activity splash = Robolectric.setupActivity(Voice_Changer_Splash_Activity.class);
        // getCreatedFromResId tells which drawable resource the splash image was built from.
        assertEquals(R.drawable.splash, shadowOf(splash.imageView.getDrawable()).getCreatedFromResId());
        // The splash moves on by itself, so this waits up to 5 s for it to finish before reading
        // the intent it started.
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertOpens(Voice_Changer_ExitPage.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("startOnce", false));
    }

    @Test
    public void exitPageStartsOrClosesTheApp() {
        Voice_Changer_ExitPage exit = Robolectric.setupActivity(Voice_Changer_ExitPage.class);
        assertOpens(Voice_Changer_StartPage.class, click(exit, R.id.start));
        exit = Robolectric.setupActivity(Voice_Changer_ExitPage.class);
        // Close starts nothing and only finishes, which isFinishing confirms.
        assertNull(click(exit, R.id.close));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void startPageSharesRatesShowsThePolicyAndMovesOn() {
        Voice_Changer_StartPage start = Robolectric.setupActivity(Voice_Changer_StartPage.class);
        // Share starts a chooser, so the send intent is read from the chooser's EXTRA_INTENT
        // extra.
        Intent send = click(start, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.lorsavel.cangrvoce"));
        assertEquals(Uri.parse("market://details?id=com.lorsavel.cangrvoce"), click(start, R.id.like).getData());

        View web = start.findViewById(R.id.web_layoutcc);
        // The policy opens inside the page's WebView. Back then hides the web layout, shows the
        // main layout again and starts nothing, so back closes the policy without leaving the
        // page.
        click(start, R.id.policy);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("https://privacy-policy.example/view/policy",
                shadowOf((WebView) start.findViewById(R.id.policy_viewcc)).getLastLoadedUrl());
        start.onBackPressed();
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.main_layout).getVisibility());
        assertNull(shadowOf(start).getNextStartedActivity());

        assertOpens(Voice_Changer_About_Activity.class, click(start, R.id.next));
        // On a fresh start page with no policy open, back opens the exit page.
        start = Robolectric.setupActivity(Voice_Changer_StartPage.class);
        start.onBackPressed();
        assertOpens(Voice_Changer_ExitPage.class, shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void aboutPageLeadsToTheMenu() {
        assertOpens(Voice_Changer_SelectPage.class,
                click(Robolectric.setupActivity(Voice_Changer_About_Activity.class), R.id.next));
    }

    @Test
    public void menuRoutesAndHoldsABannerWhenOnline() {
        Voice_Changer_SelectPage menu = Robolectric.setupActivity(Voice_Changer_SelectPage.class);
        // Ad1's first child is the strip from layout_strip, and the strip's first child must be
        // the banner AdView.
        ViewGroup strip = (ViewGroup) ((ViewGroup) menu.findViewById(R.id.Ad1)).getChildAt(0);
        assertTrue(strip.getChildAt(0) instanceof AdView);
        assertOpens(Voice_Changer_SoundsList.class, click(menu, R.id.download));
        assertOpens(Voice_Changer_StartRecording.class, click(menu, R.id.record));
        assertOpens(Voice_Changer_HowToUse.class, click(menu, R.id.use));
        assertOpens(Voice_Changer_About_Activity.class, click(menu, R.id.back_btn));
        menu.onBackPressed();
        assertOpens(Voice_Changer_ExitPage.class, shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void offlineMenuBuildsNoAdStrip() {
        goOffline();
        Voice_Changer_SelectPage menu = Robolectric.setupActivity(Voice_Changer_SelectPage.class);
        // Offline, nothing is added to Ad1, so not even the strip is built.
        assertEquals(0, ((ViewGroup) menu.findViewById(R.id.Ad1)).getChildCount());
    }

    @Test
    public void howToUseReturnsToTheMenu() {
        Voice_Changer_HowToUse howTo = Robolectric.setupActivity(Voice_Changer_HowToUse.class);
        assertOpens(Voice_Changer_SelectPage.class, click(howTo, R.id.back));
        howTo.onBackPressed();
        assertOpens(Voice_Changer_SelectPage.class, shadowOf(howTo).getNextStartedActivity());
    }
}
