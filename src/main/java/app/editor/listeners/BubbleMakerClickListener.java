/*
 * Handles the speech-bubble button. The sticker layer is unlocked first. The first time, a sizing
 * step is also queued to run on the background view's layout.
 */
package app.editor.listeners;

import android.content.Intent;
import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BubbleMaker;
import maa.emoji_photo_editor_cute_emoji_background.ui.views.sticker.StickerView;
import app.common.AppUtils;

/**
 * Opens BubbleMaker for a result with request code 104. Before that it unlocks the sticker layer
 * and sizes it if not yet done.
 */
public final class BubbleMakerClickListener implements View.OnClickListener {
   public final BaseActivity activity;

   @Override
   public final void onClick(View view) {
      BaseActivity activity = this.activity;
      StickerView stickerView = activity.stickerView;
      if (stickerView != null) {
         // The view is invalidated only when the lock actually changes, so it redraws in its
         // unlocked state.
         if (stickerView.locked) {
            stickerView.locked = false;
            stickerView.invalidate();
         }
      }

      if (!activity.stickerViewSized) {
         // StickerFitCallback sets stickerViewSized to true, so this sizing is queued only until
         // it has run once. The BubbleMaker launch below does not wait for it.
         AppUtils.runOnLayout(activity.backgroundView, new StickerFitCallback(activity));
      }

      Intent bubbleMaker = new Intent(activity, BubbleMaker.class);
      activity.startActivityForResult(bubbleMaker, 104);
   }

   public BubbleMakerClickListener(BaseActivity activity) {
      super();
      this.activity = activity;
   }
}
