package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for Audience Network's banner AdView (not served here): no ad is ever served, so every
 * load fails with NO_FILL, reported later through the main looper. The view stays empty.
 */
public class AdView extends View implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        AdListener listener = config.listener;
        handler.post(() -> listener.onError(this, AdError.NO_FILL));
    }

    /** Drops a failure report that has not been delivered yet. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** The load options; build() returns the finished configuration. */
    public static final class LoadConfig {
        private AdListener listener;

        public LoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
