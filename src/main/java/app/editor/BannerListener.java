/*
 * Facebook banner listener that hides the loading text view once the banner either loads or fails;
 * clicks and impressions need no action.
 */
package app.editor;

import android.view.View;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class BannerListener implements AdListener {
    public final TextView loadingView;

    public BannerListener(AdManager adManager, TextView textView) {
        this.loadingView = textView;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        this.loadingView.setVisibility(View.GONE);
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        // Hiding on error as well keeps the placeholder from staying visible when no banner
        // arrives.
        this.loadingView.setVisibility(View.GONE);
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }
}
