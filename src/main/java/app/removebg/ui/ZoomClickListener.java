/*
 * Switches BackgroundRemoverFragment2 into zoom and pan mode when zoomButton is not activated. All
 * four seek bars are disabled and dimmed. Editing on cutoutView is turned off, and it gets a new
 * GestureTouchListener with mode 0. zoomButton alone is highlighted.
 */
package app.removebg.ui;

import android.graphics.Color;
import android.view.View;

import app.editor.GestureTouchListener;
import maa.emoji_photo_editor_cute_emoji_background.R;
import app.common.AppUtils;
import app.imageutil.ImageUtilKt;

/** Zoom/pan button listener for {@link BackgroundRemoverFragment2}. */
public final class ZoomClickListener implements View.OnClickListener {
  public final BackgroundRemoverFragment2 fragment;

  public ZoomClickListener(BackgroundRemoverFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    if (!fragment.zoomButton.isActivated()) {
      fragment.radiusSeekBar.setEnabled(false);
      fragment.radiusSeekBar.setAlpha(0.3F);
      fragment.offsetSeekBar.setEnabled(false);
      fragment.offsetSeekBar.setAlpha(0.3F);
      fragment.thresholdSeekBar.setEnabled(false);
      fragment.thresholdSeekBar.setAlpha(0.3F);
      fragment.secondOffsetSeekBar.setEnabled(false);
      fragment.secondOffsetSeekBar.setAlpha(0.3F);
      fragment.cutoutView.setEditingEnabled(false);
      // Each switch attaches a new GestureTouchListener, replacing whatever touch listener
      // cutoutView had.
      fragment.cutoutView.setOnTouchListener(new GestureTouchListener());
      fragment.cutoutView.setMODE(0);
      fragment.cutoutView.invalidate();
      // Magic and touch buttons turn grey, so only zoomButton shows the highlight colour.
      ImageUtilKt.tintImageView(fragment.magicButton, Color.GRAY);
      ImageUtilKt.tintImageView(fragment.touchButton, Color.GRAY);
      ImageUtilKt.tintImageView(fragment.zoomButton, AppUtils.getColor(R.color.colorstar));
    }
  }
}
