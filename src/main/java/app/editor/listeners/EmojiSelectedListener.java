/*
 * Handles an emoji chosen in the picker dialog. It grays the emoji button and tints the list and
 * random buttons with the colorstar color. It then draws the chosen text to a bitmap and gives
 * that bitmap to the emoji renderer.
 */
package app.editor.listeners;

import android.graphics.Color;

import app.dialog.EmojiPickerDialog;
import app.common.AppUtils;
import app.imageutil.ImageUtilKt;
import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;

public final class EmojiSelectedListener implements EmojiPickerDialog.EmojiSelectListener {

    public final EmojiBackgroundMaker activity;

    public EmojiSelectedListener(EmojiBackgroundMaker activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(String item) {
        ImageUtilKt.tintImageView(activity.emojiButton, Color.GRAY);
        ImageUtilKt.tintImageView(activity.listButton, AppUtils.getColor(R.color.colorstar));
        ImageUtilKt.tintImageView(activity.randomButton, AppUtils.getColor(R.color.colorstar));
        // The item is drawn to a bitmap before it reaches the renderer.
        activity.emojiRenderer.setEmoji(ImageUtilKt.textToBitmap(item));
    }
}
