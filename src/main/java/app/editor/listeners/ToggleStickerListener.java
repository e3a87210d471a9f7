package app.editor.listeners;

import android.graphics.Color;
import android.view.View;

import app.common.AppUtils;
import app.imageutil.ImageUtilKt;
import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;
import maa.emoji_photo_editor_cute_emoji_background.ui.views.sticker.StickerView;

public final class ToggleStickerListener implements View.OnClickListener {

    public final BaseActivity activity;

    public ToggleStickerListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StickerView stickerView = activity.stickerView;
        // Locks the sticker layer once; a layer that is absent or already locked is left alone.
        if(stickerView!=null && !stickerView.locked) {
            stickerView.locked = true;
            stickerView.invalidate();
        }
        // The primary tab is grayed and the secondary tab tinted, and the panels swap to match.
        ImageUtilKt.tintImageView(activity.primaryToolIcon, Color.GRAY);
        ImageUtilKt.tintImageView(activity.secondaryToolIcon, AppUtils.getColor(R.color.colorstar));
        activity.primaryToolPanel.setVisibility(View.GONE);
        activity.secondaryToolPanel.setVisibility(View.VISIBLE);
        // Clicks the star button last, so its handler runs after the panels have switched.
        activity.starButton.performClick();
    }
}
