/*
 * Click listener that asks the held activity's ad manager to show an interstitial ad, passing an
 * AdCloseListener built for the same activity. The clicked view is not used.
 */
package app.editor.listeners;

import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

public final class ActivityActionClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public ActivityActionClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        baseActivity.adManager.showInterstitial(new AdCloseListener(baseActivity));
    }
}
