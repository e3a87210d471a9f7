package app.editor.listeners;

import android.graphics.Bitmap;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;

import app.imageutil.ImageUtilKt;

/**
 * Writes the emoji canvas as a PNG and passes the full path to callback.b.
 */
public final class SaveEmojiBackgroundTask implements Runnable {
   public final EmojiBackgroundMaker maker;
   public final c.g.a.a.d_2 callback;

   @Override
   public final void run() {
      EmojiBackgroundMaker maker = this.maker;
      c.g.a.a.d_2 callback = this.callback;
      // The millisecond timestamp keeps names apart, for example emoji_bg1700000000000.png. Two
      // saves in the same millisecond would share a name.
      String fullPath = ImageUtilKt.getPicturePath("emoji_bg" + System.currentTimeMillis() + ".png", "/.emoji_photo_editor");
      b.r.s.c_2.X(b.r.s.c_2.a0(maker.emojiCanvas), fullPath, Bitmap.CompressFormat.PNG);
      callback.b(fullPath);
   }

   public SaveEmojiBackgroundTask(EmojiBackgroundMaker maker, c.g.a.a.d_2 callback) {
      super();
      this.maker = maker;
      this.callback = callback;
   }
}
