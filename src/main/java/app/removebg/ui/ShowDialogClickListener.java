/*
 * On click, asks BackgroundRemoverFragment2's ad helper to show an interstitial, handing it an
 * AdCallbackListener for the fragment to receive the ad's outcome.
 */
package app.removebg.ui;

import android.view.View;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final BackgroundRemoverFragment2 fragment;

    public ShowDialogClickListener(BackgroundRemoverFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BackgroundRemoverFragment2 owner = this.fragment;
        owner.adHelper.showInterstitial(new AdCallbackListener(owner));
    }
}
