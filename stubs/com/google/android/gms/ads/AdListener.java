package com.google.android.gms.ads;

/** Stand-in for AdMob's AdListener: banner events, all empty by default. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
