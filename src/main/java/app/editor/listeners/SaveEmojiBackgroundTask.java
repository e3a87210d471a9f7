/*
 * Saves the emoji renderer's current look as a PNG file. It captures the view to a bitmap and
 * writes it under a hidden folder with a name built from the current time. It then reports the
 * path or an IOException through the ResultCallback it was given.
 */
package app.editor.listeners;

import android.graphics.Bitmap;

import java.io.IOException;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;

import app.imageutil.ImageUtilKt;
import app.common.AppUtils;
import app.tasks.ResultCallback;

/**
 * Writes the emoji canvas as a PNG and passes the full path to callback.onSuccess.
 */
public final class SaveEmojiBackgroundTask implements Runnable {
   public final EmojiBackgroundMaker maker;
   public final ResultCallback callback;

   @Override
   public final void run() {
      EmojiBackgroundMaker maker = this.maker;
      ResultCallback callback = this.callback;
      // System.currentTimeMillis in the name gives each save started in a different millisecond
      // its own file.
      String fullPath = ImageUtilKt.getPicturePath("emoji_bg" + System.currentTimeMillis() + ".png", "/.emoji_photo_editor");
      // Capturing a view reads its drawing state, which is why EmojiSaveListener posts this task
      // to the UI thread. A false return from saveBitmap leads to the error path.
      if (AppUtils.saveBitmap(AppUtils.captureView(maker.emojiRenderer), fullPath, Bitmap.CompressFormat.PNG)) {
         callback.onSuccess(fullPath);
      } else {
         callback.onError(new IOException("Cannot write " + fullPath));
      }
   }

   public SaveEmojiBackgroundTask(EmojiBackgroundMaker maker, ResultCallback callback) {
      super();
      this.maker = maker;
      this.callback = callback;
   }
}
