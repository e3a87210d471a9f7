/*
 * Turns an emoji chosen in the picker into a sticker on the editor by calling
 * BaseActivity.addEmojiSticker with the chosen string.
 */
package app.editor.listeners;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

import app.dialog.EmojiPickerDialog;

public final class SelectionCallback implements EmojiPickerDialog.EmojiSelectListener {
   public final BaseActivity activity;

   @Override
   public final void onItemSelected(String str) {
      // The second argument is passed to addEmojiSticker as false.
      this.activity.addEmojiSticker(str, false);
   }

   public SelectionCallback(BaseActivity activity) {
      super();
      this.activity = activity;
   }
}
