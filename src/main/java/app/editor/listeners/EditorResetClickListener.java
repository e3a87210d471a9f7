/*
 * Opens the sticker emoji picker. The sticker layer is unlocked and, until it has been sized once,
 * a layout step is queued to size it. The picker opens in mode 2, and each chosen emoji goes to
 * SelectionCallback, which adds it as a sticker.
 */
package app.editor.listeners;

import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;
import maa.emoji_photo_editor_cute_emoji_background.ui.views.sticker.StickerView;

import app.dialog.EmojiPickerDialog;
import app.common.AppUtils;

/**
 * Opens the emoji picker for stickers after unlocking the sticker layer and sizing it once.
 */
public final class EditorResetClickListener implements View.OnClickListener {
   public final BaseActivity activity;

   @Override
   public final void onClick(View view) {
      BaseActivity activity = this.activity;
      StickerView stickerView = activity.stickerView;
      if (stickerView != null) {
         if (stickerView.locked) {
            stickerView.locked = false;
            stickerView.invalidate();
         }
      }

      if (!activity.stickerViewSized) {
         // StickerFitCallbackThree does the same sizing as the other fit callbacks and sets
         // stickerViewSized, so this step is queued only once.
         AppUtils.runOnLayout(activity.backgroundView, new StickerFitCallbackThree(activity));
      }

      EmojiPickerDialog dialog = activity.emojiPickerDialog;
      if (dialog != null) {
         // No dialog opens when the picker is null or already showing. EmojiToolbarClickListener
         // uses mode 1 on the same kind of dialog.
         if (!dialog.isShowing()) {
            activity.emojiPickerDialog.show(2, new SelectionCallback(activity));
         }
      }

   }

   public EditorResetClickListener(BaseActivity activity) {
      super();
      this.activity = activity;
   }
}
