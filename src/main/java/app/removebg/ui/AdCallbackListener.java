/*
 * Resumes background removal after the ad step. Whether the ad fails or is closed, it calls
 * BackgroundRemoverFragment2.startRemoval with the stored fragment.
 */
package app.removebg.ui;

import app.editor.AdManager;

public class AdCallbackListener implements AdManager.AdCallback {

    public final BackgroundRemoverFragment2 fragment;

    public AdCallbackListener(BackgroundRemoverFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed() {
        BackgroundRemoverFragment2.startRemoval(fragment);
    }

    @Override
    public void onAdClosed() {
        BackgroundRemoverFragment2.startRemoval(fragment);
    }

}
