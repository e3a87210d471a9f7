/*
 * Switches the editor back to its primary tool panel. It unlocks the sticker layer, swaps the two
 * tool icons' tints, shows the primary panel and hides the secondary one. It then sets the
 * background view's mode to 99.
 */
package app.editor.listeners;

import android.graphics.Color;
import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;
import maa.emoji_photo_editor_cute_emoji_background.ui.views.sticker.StickerView;

import app.imageutil.ImageUtilKt;
import app.common.AppUtils;

public final class ColorResetClickListener implements View.OnClickListener {
   public final BaseActivity activity;

   @Override
   public final void onClick(View view) {
      BaseActivity activity = this.activity;
      StickerView stickerView = activity.stickerView;
      if (stickerView != null) {
         // The sticker layer is redrawn only when the lock actually changes.
         if (stickerView.locked) {
            stickerView.locked = false;
            stickerView.invalidate();
         }
      }

      // The secondary icon turns gray and the primary icon takes the colorstar color, in line with
      // the panel visibility set below.
      ImageUtilKt.tintImageView(activity.secondaryToolIcon, Color.GRAY);
      int color = AppUtils.getColor(R.color.colorstar);
      ImageUtilKt.tintImageView(activity.primaryToolIcon, color);
      // View.GONE means the secondary panel takes no layout space.
      activity.primaryToolPanel.setVisibility(View.VISIBLE);
      activity.secondaryToolPanel.setVisibility(View.GONE);
      // The mode value is passed to the background view as it stands.
      activity.backgroundView.setMODE(99);
   }

   public ColorResetClickListener(BaseActivity activity) {
      super();
      this.activity = activity;
   }
}
