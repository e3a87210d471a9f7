package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for AdMob's banner AdView (not served here), used in layouts: no ad is ever served, so
 * every load fails with no fill, reported later through the main looper to the listener set at
 * that time. The view stays empty.
 */
public class AdView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Loads without an ad size or unit id; AdMob throws IllegalStateException then.
        handler.post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // No ad is showing, so there is no refresh to pause or resume.
    public void pause() {
    }

    public void resume() {
    }

    /** Drops a failure report that has not been delivered yet. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
