package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;

/**
 * Stand-in for Audience Network's InterstitialAd (not served here): no ad is ever served, so every
 * load fails with NO_FILL, reported later through the main looper, and show() has nothing to show.
 */
public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        InterstitialAdListener listener = config.listener;
        handler.post(() -> listener.onError(this, AdError.NO_FILL));
    }

    /** False: no ad was ever loaded. */
    public boolean show() {
        return false;
    }

    /** The load options; build() returns the finished configuration. */
    public static final class LoadConfig {
        private InterstitialAdListener listener;

        public LoadConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        // Nothing is downloaded, so there is nothing to cache.
        public LoadConfig withCacheFlags(EnumSet<CacheFlag> flags) {
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
