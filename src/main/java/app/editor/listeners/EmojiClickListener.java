/*
 * On tap, asks the activity's ad manager to show an interstitial ad, passing an AdCloseCallback
 * bound to the activity.
 */
package app.editor.listeners;

import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;

public final class EmojiClickListener implements View.OnClickListener {

    public final EmojiBackgroundMaker activity;

    public EmojiClickListener(EmojiBackgroundMaker activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.adManager.showInterstitial(new AdCloseCallback(activity));
    }
}
