/*
 * Runnable that snapshots the activity's sticker view into a bitmap and saves it as a timestamped
 * PNG in an emoji_photo_editor folder under the public Pictures directory. Handles and the
 * selected sticker are cleared first. onSuccess is called whether or not the save works: it gets
 * the path, or an empty path when saving fails. Callers must check the path rather than wait for
 * onError.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;

import java.io.File;

import app.common.AppUtils;
import app.support.FileUtils;
import app.tasks.ResultCallback;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;
import maa.emoji_photo_editor_cute_emoji_background.ui.views.sticker.StickerView;

public final class SaveScreenshotTask implements java.lang.Runnable {
    public final BaseActivity activity;
    public final ResultCallback resultCallback;

    public SaveScreenshotTask(BaseActivity baseActivity, ResultCallback resulCallback) {
        this.activity = baseActivity;
        this.resultCallback = resulCallback;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        ResultCallback resultCallback = this.resultCallback;
        // Hide selection decorations so they are not part of the saved image
        activity.stickerView.showHandles = false;
        // The millisecond timestamp keeps successive saves from overwriting each other.
        String str = "emoji_photo" + System.currentTimeMillis() + ".png";
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/emoji_photo_editor");
        FileUtils.ensureDirectory(externalStoragePublicDirectory);
        String absolutePath = new File(externalStoragePublicDirectory, str).getAbsolutePath();
        StickerView stickerView = activity.stickerView;
        // Clearing the selection keeps it out of the drawn snapshot, along with the handles hidden
        // above.
        stickerView.selectedSticker = null;
        stickerView.stickers.size();
        // The bitmap matches the view's current size. A view not yet laid out has width or height
        // 0, and createBitmap then throws IllegalArgumentException.
        Bitmap createBitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        // draw paints the view and its stickers into the bitmap instead of onto the screen.
        stickerView.draw(new Canvas(createBitmap));
        // A failed write is reported only by blanking the path, not through onError.
        if (!AppUtils.saveBitmap(createBitmap, absolutePath, Bitmap.CompressFormat.PNG)) {
            absolutePath = "";
        }
        resultCallback.onSuccess(absolutePath);
    }
}
