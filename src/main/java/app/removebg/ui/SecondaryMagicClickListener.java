/*
 * Selects the touch tool on BackgroundRemoverFragment when touchView is not activated. The offset
 * panel replaces the threshold panel. The radius and offset bars are enabled, and the threshold
 * and second offset bars are dimmed. removerView switches to mode 1 with editing on.
 */
package app.removebg.ui;

import android.graphics.Color;
import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.R;
import app.common.AppUtils;
import app.imageutil.ImageUtilKt;

/** Touch tool toggle for {@link BackgroundRemoverFragment}. */
public final class SecondaryMagicClickListener implements View.OnClickListener {
  public final BackgroundRemoverFragment owner;

  public SecondaryMagicClickListener(BackgroundRemoverFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    if (!owner.touchView.isActivated()) {
      owner.offsetLayout.setVisibility(View.VISIBLE);
      owner.thresholdLayout.setVisibility(View.GONE);
      owner.radiusSeekBar.setEnabled(true);
      owner.radiusSeekBar.setAlpha(1.0F);
      owner.offsetSeekBar.setEnabled(true);
      owner.offsetSeekBar.setAlpha(1.0F);
      owner.thresholdSeekBar.setEnabled(false);
      owner.thresholdSeekBar.setAlpha(0.3F);
      owner.secondOffsetSeekBar.setEnabled(false);
      owner.secondOffsetSeekBar.setAlpha(0.3F);

      // Main offset bar minus 300: progress 500 gives 200, and anything below 300 gives a negative
      // offset.
      owner.removerView.setOffset(owner.offsetSeekBar.getProgress() - 300);

      owner.removerView.setEditingEnabled(true);
      owner.removerView.setMODE(1);
      owner.removerView.invalidate();

      // The other two tool buttons turn grey, so only touchView keeps the highlight colour.
      ImageUtilKt.tintImageView(owner.magicView, Color.GRAY);
      ImageUtilKt.tintImageView(owner.zoomView, Color.GRAY);
      ImageUtilKt.tintImageView(owner.touchView, AppUtils.getColor(R.color.colorstar));
    }
  }
}
