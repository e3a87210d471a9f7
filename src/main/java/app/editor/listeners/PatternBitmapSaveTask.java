/*
 * Runnable that draws the pattern maker's renderer into a bitmap and writes it as a PNG, then
 * gives the path to onSuccess or an IOException to onError. PatternBitmapCallback posts it with
 * runOnUiThread.
 */
package app.editor.listeners;

import android.graphics.Bitmap;

import java.io.IOException;

import app.common.AppUtils;
import app.imageutil.ImageUtilKt;
import app.tasks.ResultCallback;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.PatternBackgroundMaker;

public final class PatternBitmapSaveTask implements java.lang.Runnable {
    public final PatternBackgroundMaker patternMaker;
    public final ResultCallback resultCallback;

    public PatternBitmapSaveTask(PatternBackgroundMaker patternBackgroundMaker, ResultCallback resulCallback) {
        this.patternMaker = patternBackgroundMaker;
        this.resultCallback = resulCallback;
    }

    @Override
    public final void run() {
        PatternBackgroundMaker patternBackgroundMaker = this.patternMaker;
        ResultCallback resultCallback = this.resultCallback;
        // The millisecond timestamp in the name gives each save its own file, unless two saves
        // fall in the same millisecond.
        String picturePath = ImageUtilKt.getPicturePath("pattern_bg" + System.currentTimeMillis() + ".png", "/.emoji_photo_editor");
        // onSuccess receives the path only when the file was written; otherwise onError is told.
        if (AppUtils.saveBitmap(AppUtils.captureView(patternBackgroundMaker.patternRenderer), picturePath, Bitmap.CompressFormat.PNG)) {
            resultCallback.onSuccess(picturePath);
        } else {
            resultCallback.onError(new IOException("Cannot write " + picturePath));
        }
    }
}
