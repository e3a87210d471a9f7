package app.editor.listeners;

import android.graphics.Color;
import android.view.View;

import b.r.s.c_2;
import app.imageutil.f_2;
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
        StickerView stickerView = activity.activeSticker;
        // Locks the active sticker once; a sticker that is absent or already locked is left alone.
        if(stickerView!=null && !stickerView.locked) {
            stickerView.locked = true;
            stickerView.invalidate();
        }
        // The sticker tab is grayed and the color tab tinted, and the panels swap to match.
        f_2.z(activity.stickerTab, Color.GRAY);
        f_2.z(activity.colorTab, c_2.x(R.color.colorstar));
        activity.colorPanel.setVisibility(View.GONE);
        activity.stickerPanel.setVisibility(View.VISIBLE);
        // Clicks the star button last, so its handler runs after the panels have switched.
        activity.starButton.performClick();
    }
}
