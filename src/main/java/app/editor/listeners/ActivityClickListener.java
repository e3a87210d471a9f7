package app.editor.listeners;

import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    @Override
    public final void onClick(View view) {
        // Shows the activity's ad, then saves as AdCloseListener does; the clicked view is ignored.
        this.activity.adManager.showInterstitial(new AdCloseListener(this.activity));
    }

    public ActivityClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
