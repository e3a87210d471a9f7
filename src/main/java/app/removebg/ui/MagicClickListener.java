/*
 * Switches BackgroundRemoverFragment2 to the magic tool. cutoutView gets the second offset bar's
 * value and mode 2, with editing on. The threshold panel replaces the offset panel. The threshold
 * and second offset bars are enabled, while the offset and radius bars are disabled and dimmed.
 * Only magicButton gets the highlight colour; the other two tool buttons turn grey.
 */
package app.removebg.ui;

import android.graphics.Color;
import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.R;
import app.common.AppUtils;
import app.imageutil.ImageUtilKt;

/** Magic mode button listener for {@link BackgroundRemoverFragment2}. */
public final class MagicClickListener implements View.OnClickListener {
  public final BackgroundRemoverFragment2 fragment;

  public MagicClickListener(BackgroundRemoverFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // While magicButton is activated, the click does nothing.
    if (!fragment.magicButton.isActivated()) {
      // Uses the same minus 300 mapping as the offset listener: progress 300 gives 0 and 500 gives
      // 200.
      fragment.cutoutView.setOffset(fragment.secondOffsetSeekBar.getProgress() - 300);

      fragment.cutoutView.setEditingEnabled(true);
      fragment.cutoutView.setMODE(2);
      fragment.cutoutView.invalidate();
      fragment.offsetSeekLayout.setVisibility(View.GONE);
      fragment.thresholdSeekLayout.setVisibility(View.VISIBLE);
      fragment.thresholdSeekBar.setEnabled(true);
      fragment.thresholdSeekBar.setAlpha(1.0F);
      fragment.secondOffsetSeekBar.setEnabled(true);
      fragment.secondOffsetSeekBar.setAlpha(1.0F);
      fragment.offsetSeekBar.setEnabled(false);
      fragment.offsetSeekBar.setAlpha(0.3F);
      fragment.radiusSeekBar.setEnabled(false);
      fragment.radiusSeekBar.setAlpha(0.3F);

      ImageUtilKt.tintImageView(fragment.zoomButton, Color.GRAY);
      ImageUtilKt.tintImageView(fragment.touchButton, Color.GRAY);
      ImageUtilKt.tintImageView(fragment.magicButton, AppUtils.getColor(R.color.colorstar));
    }
  }
}
