/*
 * Sends both ad outcomes, a failed load and a closed ad, to the same BaseActivity.proceedAfterAd
 * step with the stored activity, so the flow goes on whether or not an ad was seen.
 */
package app.editor.listeners;

import app.editor.AdManager;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

public class AdCloseListener implements AdManager.AdCallback {
    public final BaseActivity activity;

    public AdCloseListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
        BaseActivity.proceedAfterAd(activity);
    }

    @Override
    public void onAdClosed() {
        BaseActivity.proceedAfterAd(activity);
    }
}
