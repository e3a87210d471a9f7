/*
 * Switches the emoji background maker to its random placement mode. It focuses the renderer and
 * sets its mode string to grpEmoji. The random button is tinted gray, the emoji and list buttons
 * take the colorstar color, and a short toast names the mode.
 */
package app.editor.listeners;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;

import app.imageutil.ImageUtilKt;
import app.common.AppUtils;

public final class RandomModeClickListener implements View.OnClickListener {
   public final EmojiBackgroundMaker maker;

   @Override
   public final void onClick(View view) {
      EmojiBackgroundMaker maker = this.maker;
      maker.emojiRenderer.requestFocus();
      // The renderer reads this mode string to decide how emojis are placed.
      maker.emojiRenderer.mode = "grpEmoji";
      // The active button is the one tinted gray here, and the other two buttons take the
      // colorstar color.
      ImageUtilKt.tintImageView(maker.randomButton, Color.GRAY);
      int color = AppUtils.getColor(R.color.colorstar);
      ImageUtilKt.tintImageView(maker.emojiButton, color);
      ImageUtilKt.tintImageView(maker.listButton, AppUtils.getColor(R.color.colorstar));
      ToastUtils.showShort(AppUtils.getString(R.string.random_mode));
   }

   public RandomModeClickListener(EmojiBackgroundMaker maker) {
      super();
      this.maker = maker;
   }
}
