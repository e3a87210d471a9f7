/*
 * Selects the threshold tool on BackgroundRemoverFragment when magicView is not activated.
 * removerView takes the second offset bar's value and mode 2, with editing on. The threshold panel
 * replaces the offset panel. Only the threshold and second offset bars stay enabled.
 */
package app.removebg.ui;

import android.graphics.Color;
import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.R;
import app.common.AppUtils;
import app.imageutil.ImageUtilKt;

/** Magic/threshold tool toggle for {@link BackgroundRemoverFragment}. */
public final class SecondaryZoomClickListener implements View.OnClickListener {
  public final BackgroundRemoverFragment owner;

  public SecondaryZoomClickListener(BackgroundRemoverFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    if (!owner.magicView.isActivated()) {
      // Second offset bar minus 300: progress 300 gives 0 and 500 gives 200.
      owner.removerView.setOffset(owner.secondOffsetSeekBar.getProgress() - 300);

      owner.removerView.setEditingEnabled(true);
      owner.removerView.setMODE(2);
      owner.removerView.invalidate();
      owner.offsetLayout.setVisibility(View.GONE);
      owner.thresholdLayout.setVisibility(View.VISIBLE);
      owner.thresholdSeekBar.setEnabled(true);
      owner.thresholdSeekBar.setAlpha(1.0F);
      owner.secondOffsetSeekBar.setEnabled(true);
      owner.secondOffsetSeekBar.setAlpha(1.0F);
      owner.offsetSeekBar.setEnabled(false);
      owner.offsetSeekBar.setAlpha(0.3F);
      owner.radiusSeekBar.setEnabled(false);
      owner.radiusSeekBar.setAlpha(0.3F);

      // Zoom and touch buttons turn grey, so only magicView keeps the highlight colour.
      ImageUtilKt.tintImageView(owner.zoomView, Color.GRAY);
      ImageUtilKt.tintImageView(owner.touchView, Color.GRAY);
      ImageUtilKt.tintImageView(owner.magicView, AppUtils.getColor(R.color.colorstar));
    }
  }
}
