package app.editor.listeners;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;
import app.tasks.BackgroundTask;
import app.tasks.ResultCallback;

/**
 * Posts the save to the UI thread. An exception thrown by runOnUiThread is passed to callback.onError
 * instead of propagating.
 */
public final class EmojiSaveListener implements BackgroundTask.Work {
   public final EmojiBackgroundMaker maker;

   @Override
   public final void doWork(ResultCallback callback) {
      EmojiBackgroundMaker maker = this.maker;

      try {
         maker.runOnUiThread(new SaveEmojiBackgroundTask(maker, callback));
      } catch (Exception e) {
         callback.onError(e);
      }

   }

   public EmojiSaveListener(EmojiBackgroundMaker maker) {
      super();
      this.maker = maker;
   }
}
