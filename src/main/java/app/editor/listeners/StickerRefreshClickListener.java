/*
 * Refreshes the editor's background view when the bound view is tapped, by calling its refresh
 * method.
 */
package app.editor.listeners;

import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

public final class StickerRefreshClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    @Override
    public final void onClick(View view) {
        activity.backgroundView.refresh();
    }

    public StickerRefreshClickListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }
}
