/*
 * Starts background removal once the interstitial is closed or fails to show, so the user reaches
 * removal whether or not an ad appeared.
 */
package app.removebg.ui;

import app.editor.AdManager;

public class AdCloseListener implements AdManager.AdCallback {
    public final BackgroundRemoverFragment fragment;

    public AdCloseListener(BackgroundRemoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed() {
        BackgroundRemoverFragment.startRemoval(this.fragment);
    }

    @Override
    public void onAdClosed() {
        BackgroundRemoverFragment.startRemoval(this.fragment);
    }
}
