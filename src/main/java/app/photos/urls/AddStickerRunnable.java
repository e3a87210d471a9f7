/*
 * Runnable that holds a sticker and its position until a single StickerView.addSticker call runs.
 */
package app.photos.urls;

import maa.emoji_photo_editor_cute_emoji_background.ui.views.sticker.StickerView;

/**
 * Adds a sticker once the sticker layer has been laid out (posted to the view).
 */
public final class AddStickerRunnable implements Runnable {
    public final StickerView stickerView;
    public final StickerTextDrawable sticker;
    public final int position;

    public AddStickerRunnable(StickerView stickerView, StickerTextDrawable sticker, int position) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public final void run() {
        // Runs on whichever thread the runnable was posted to; View.post uses the main thread.
        stickerView.addSticker(sticker, position);
    }
}
