/*
 * Opens the emoji picker inside the emoji background maker. It redraws the renderer first, then
 * shows the picker in mode 1, and each chosen emoji goes to EmojiSelectedListener.
 */
package app.editor.listeners;

import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;

import app.dialog.EmojiPickerDialog;

public final class EmojiToolbarClickListener implements View.OnClickListener {
    public final EmojiBackgroundMaker maker;

    @Override
    public final void onClick(View view) {
        EmojiBackgroundMaker maker = this.maker;
        maker.emojiRenderer.invalidate();
        EmojiPickerDialog dialog = maker.emojiPickerDialog;
        if (dialog != null) {
            // The picker is shown only when it exists and is not already up.
            if (!dialog.isShowing()) {
                maker.emojiPickerDialog.show(1, new EmojiSelectedListener(maker));
            }
        }

    }

    public EmojiToolbarClickListener(EmojiBackgroundMaker maker) {
        super();
        this.maker = maker;
    }
}
