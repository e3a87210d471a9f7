/*
 * Receives the result of saving an emoji background. On success it returns the saved file path to
 * the calling activity and closes the maker. On error it only logs, and the maker stays open.
 */
package app.editor.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;
import app.tasks.ResultCallback;

public class EmojiSaveResultCallback extends ResultCallback {
   public final EmojiBackgroundMaker maker;

   @Override
   public void onError(Throwable t) {
      Log.e("EMOJI_PHOTOE_DITOR", "saveDrawView throw error : " + t.getMessage());
   }

   @Override
   public void onSuccess(Object o) {
      // The cast expects a String; SaveEmojiBackgroundTask passes the full PNG path.
      String result = (String) o;
      Intent intent = new Intent();
      intent.putExtra("emojiCreatedBg", result);
      // RESULT_OK is set before finish so the caller receives the path under emojiCreatedBg.
      this.maker.setResult(Activity.RESULT_OK, intent);
      this.maker.finish();
   }

   public EmojiSaveResultCallback(EmojiBackgroundMaker maker) {
      super();
      this.maker = maker;
   }
}
