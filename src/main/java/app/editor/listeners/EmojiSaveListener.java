package app.editor.listeners;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;

/**
 * Posts the save to the UI thread. An exception thrown by runOnUiThread is passed to callback.a
 * instead of propagating.
 */
public final class EmojiSaveListener implements c.g.a.a.c_2.a_2 {
   public final EmojiBackgroundMaker maker;

   @Override
   public final void a(c.g.a.a.d_2 callback) {
      EmojiBackgroundMaker maker = this.maker;

      try {
         maker.runOnUiThread(new SaveEmojiBackgroundTask(maker, callback));
      } catch (Exception e) {
         callback.a(e);
      }

   }

   public EmojiSaveListener(EmojiBackgroundMaker maker) {
      super();
      this.maker = maker;
   }
}
