/*
 * Shows interstitial and banner ads, trying Google Mobile Ads first and falling back to the
 * Facebook ads SDK. showInterstitial gives up at once when offline or on an emulator. Otherwise
 * the shared BaseApplication.launchDate timestamp decides whether a Google interstitial is tried
 * or the Facebook one is loaded directly, and a failed Google load also drops to the Facebook
 * path. The loading dialog is shown before either load and dismissed by whichever callback fires
 * next, and callers learn the outcome through AdCallback. setupBanner does the same for banners: a
 * failed or closed Google banner is replaced by a Facebook banner in a fallback layout.
 */
package app.editor;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.dialog.LoadingDialog;

import java.util.Date;

import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.utils.BaseApplication;
import app.common.AppUtils;
import app.imageutil.ImageUtilKt;

public class AdManager {
    public Activity activity;
    public AdRequest adRequest;
    public AdView bannerView;
    /**
     * Created once per AdManager, so every loadInterstitial call reloads this same Facebook
     * object.
     */
    public InterstitialAd interstitial;
    /**
     * Shared by both interstitial paths; each callback checks null and isShowing before
     * dismissing, so several callbacks firing in turn dismiss it at most once.
     */
    public LoadingDialog loader;

    /**
     * Outcome of showInterstitial: onFailed when no ad could be shown (offline, emulator or
     * Facebook load error), onAdClosed after a shown ad is dismissed.
     */
    public interface AdCallback {
        void onAdClosed();

        void onFailed();
    }

    public AdManager(Activity activity) {
        this.activity = activity;
        this.interstitial = new InterstitialAd(this.activity, AppUtils.getString(R.string.FAN_INTERSTITIAL));
        this.loader = new LoadingDialog(this.activity.getApplicationContext(), this.activity);
    }

    /**
     * Loads and immediately shows the Facebook interstitial, because onAdLoaded calls show() and
     * there is no separate show step. Both callers in showInterstitial show the loader first, and
     * this listener dismisses it on load, display, error or dismissal.
     */
    public final void loadInterstitial(final AdCallback adCallback) {
        this.interstitial.loadAd(this.interstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override // com.facebook.ads.AdListener
            public void onAdClicked(Ad ad) {
            }

            @Override // com.facebook.ads.AdListener
            public void onAdLoaded(Ad ad) {
                LoadingDialog loadingDialog = AdManager.this.loader;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    AdManager.this.loader.dismiss();
                }
                AdManager.this.interstitial.show();
            }

            @Override // com.facebook.ads.AdListener
            public void onError(Ad ad, AdError adError) {
                adCallback.onFailed();
                LoadingDialog loadingDialog = AdManager.this.loader;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    AdManager.this.loader.dismiss();
                }
            }

            @Override // com.facebook.ads.InterstitialAdListener
            public void onInterstitialDismissed(Ad ad) {
                adCallback.onAdClosed();
                LoadingDialog loadingDialog = AdManager.this.loader;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    AdManager.this.loader.dismiss();
                }
            }

            @Override // com.facebook.ads.InterstitialAdListener
            public void onInterstitialDisplayed(Ad ad) {
                LoadingDialog loadingDialog = AdManager.this.loader;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    AdManager.this.loader.dismiss();
                }
            }

            @Override // com.facebook.ads.AdListener
            public void onLoggingImpression(Ad ad) {
            }
        }).withCacheFlags(CacheFlag.ALL).build());
    }

    /**
     * Builds a 50dp-high Facebook banner, stores it in bannerView in place of any earlier
     * reference, and adds it to the layout before loading it; each call adds a new AdView to the
     * layout.
     */
    public static void loadBanner(AdManager adManager, LinearLayout linearLayout, TextView textView) {
        AdView adView = new AdView(adManager.activity, AppUtils.getString(R.string.FAN_BANNER), AdSize.BANNER_HEIGHT_50);
        adManager.bannerView = adView;
        linearLayout.addView(adView);
        adManager.bannerView.loadAd(adManager.bannerView.buildLoadAdConfig().withAdListener(new BannerListener(adManager, textView)).build());
    }

    /**
     * On load, the Google view is shown and both the fallback layout and the text view are hidden.
     * On failure or close, the Google view is hidden and a Facebook banner is loaded into the
     * fallback layout. The visibility values 0 and 8 are View.VISIBLE and View.GONE.
     */
    public void setupBanner(final com.google.android.gms.ads.AdView adView, final TextView textView, final LinearLayout linearLayout) {
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override // com.google.android.gms.ads.AdListener
            public void onAdClosed() {
                super.onAdClosed();
                linearLayout.setVisibility(0);
                adView.setVisibility(8);
                AdManager.loadBanner(AdManager.this, linearLayout, textView);
            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adView.setVisibility(8);
                linearLayout.setVisibility(0);
                AdManager.loadBanner(AdManager.this, linearLayout, textView);
            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdLoaded() {
                super.onAdLoaded();
                textView.setVisibility(8);
                adView.setVisibility(0);
                linearLayout.setVisibility(8);
            }
        });
    }

    public void showInterstitial(final AdCallback adCallback) {
        // Offline or on an emulator, the callback gets onFailed at once and no loader is shown.
        if (!NetworkUtils.isConnected() || ImageUtilKt.isEmulator(this.activity)) {
            adCallback.onFailed();
            return;
        }
        // Example: with launchDate set 45000 ms ago, the test below is false and the Facebook path
        // at the end runs; at 61000 ms, or when no timestamp exists yet, the Google path runs.
        Date date = BaseApplication.launchDate;
        // AdMob is tried at most once a minute; otherwise Facebook's interstitial is used
        if (date == null || new Date().getTime() - BaseApplication.launchDate.getTime() > 60000) {
            this.loader.show(AppUtils.getString(R.string.loading_ad), AppUtils.getString(R.string.loading));
            this.adRequest = new AdRequest.Builder().build();
            // The timestamp is reset before the load result is known, so even a failed Google load
            // starts a new 60-second window.
            BaseApplication.launchDate = new Date();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(this.activity, AppUtils.getString(R.string.ADMOB_INTERSTITIAL), this.adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // The loader stays up here; the Facebook listener later dismisses it and
                    // reports to adCallback.
                    AdManager.this.loadInterstitial(adCallback);
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    com.google.android.gms.ads.interstitial.InterstitialAd loadedAd = interstitialAd;
                    if (AdManager.this.loader != null && AdManager.this.loader.isShowing()) {
                        AdManager.this.loader.dismiss();
                    }
                    loadedAd.show(AdManager.this.activity);
                    // On this path, closing the full-screen ad is what triggers
                    // adCallback.onAdClosed.
                    loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            adCallback.onAdClosed();
                            if (AdManager.this.loader != null && AdManager.this.loader.isShowing()) {
                                AdManager.this.loader.dismiss();
                            }
                        }

                        @Override // com.google.android.gms.ads.FullScreenContentCallback
                        public void onAdShowedFullScreenContent() {
                            if (AdManager.this.loader != null && AdManager.this.loader.isShowing()) {
                                AdManager.this.loader.dismiss();
                            }
                        }
                    });
                }
            });
            return;
        }
        // Within the one-minute window, the loader is shown and the Facebook interstitial loads
        // directly.
        this.loader.show(AppUtils.getString(R.string.loading_ad), AppUtils.getString(R.string.loading));
        loadInterstitial(adCallback);
    }
}
