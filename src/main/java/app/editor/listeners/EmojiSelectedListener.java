package app.editor.listeners;

import android.graphics.Color;

import app.dialog.EmojiPickerDialog;
import b.r.s.c_2;
import app.imageutil.f_2;
import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;

public final class EmojiSelectedListener implements EmojiPickerDialog.EmojiSelectListener {

    public final EmojiBackgroundMaker activity;

    public EmojiSelectedListener(EmojiBackgroundMaker activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(String item) {
        // Grays the emoji button and tints the list and random buttons.
        f_2.z(activity.emojiButton, Color.GRAY);
        f_2.z(activity.listButton, c_2.x(R.color.colorstar));
        f_2.z(activity.randomButton, c_2.x(R.color.colorstar));
        // The item goes through f_2.C before it reaches the renderer.
        activity.emojiRenderer.setEmoji(f_2.C(item));
    }
}
