/*
 * Implements the sticker view callback with no methods of its own and only keeps the activity it
 * was given.
 */
package app.editor.listeners;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;
import maa.emoji_photo_editor_cute_emoji_background.ui.views.sticker.StickerView;

public class StickerListener implements StickerView.Callback {

    public final BaseActivity activity;

    public StickerListener(BaseActivity activity) {
        this.activity = activity;
    }
}
