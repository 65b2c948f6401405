package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad sizes (an ad service no reachable registry serves).
 */
public class AdSize {

    /**
     * Carries no width or height, unlike AdMob's 320x50 banner.
     */
    public static final AdSize BANNER = new AdSize();
}
