package app.editor.listeners;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;

import app.imageutil.ImageUtilKt;

/**
 * Puts the emoji canvas in "grpEmoji" mode. The random icon turns grey, and the second and third
 * icons take colorstar.
 */
public final class RandomModeClickListener implements View.OnClickListener {
   public final EmojiBackgroundMaker maker;

   @Override
   public final void onClick(View view) {
      EmojiBackgroundMaker maker = this.maker;
      maker.emojiCanvas.requestFocus();
      maker.emojiCanvas.emojiMode = "grpEmoji";
      ImageUtilKt.tintImageView(maker.randomModeIcon, Color.GRAY);
      int color = b.r.s.c_2.x(R.color.colorstar);
      ImageUtilKt.tintImageView(maker.secondModeIcon, color);
      ImageUtilKt.tintImageView(maker.thirdModeIcon, b.r.s.c_2.x(R.color.colorstar));
      // The toast tells the user which mode is now active.
      ToastUtils.c(b.r.s.c_2.F(R.string.random_mode));
   }

   public RandomModeClickListener(EmojiBackgroundMaker maker) {
      super();
      this.maker = maker;
   }
}
