package com.google.android.gms.ads;

/** Stand-in for AdMob's FullScreenContentCallback: events of a shown full-screen ad, empty by default. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
