/*
 * Puts BackgroundRemoverFragment into zoom and pan mode when zoomView is not activated. All four
 * seek bars are disabled and dimmed. removerView stops editing and gets a new GestureTouchListener
 * and mode 0. Only zoomView is highlighted.
 */
package app.removebg.ui;

import android.graphics.Color;
import android.view.View;

import app.editor.GestureTouchListener;
import maa.emoji_photo_editor_cute_emoji_background.R;
import app.common.AppUtils;
import app.imageutil.ImageUtilKt;

/** Zoom/pan mode toggle for {@link BackgroundRemoverFragment}. */
public final class SecondaryEraseClickListener implements View.OnClickListener {
  public final BackgroundRemoverFragment owner;

  public SecondaryEraseClickListener(BackgroundRemoverFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    if (!owner.zoomView.isActivated()) {
      owner.radiusSeekBar.setEnabled(false);
      owner.radiusSeekBar.setAlpha(0.3F);
      owner.offsetSeekBar.setEnabled(false);
      owner.offsetSeekBar.setAlpha(0.3F);
      owner.thresholdSeekBar.setEnabled(false);
      owner.thresholdSeekBar.setAlpha(0.3F);
      owner.secondOffsetSeekBar.setEnabled(false);
      owner.secondOffsetSeekBar.setAlpha(0.3F);
      owner.removerView.setEditingEnabled(false);
      // A new GestureTouchListener is attached on every switch into this mode, replacing whatever
      // touch listener removerView had.
      owner.removerView.setOnTouchListener(new GestureTouchListener());
      owner.removerView.setMODE(0);
      owner.removerView.invalidate();

      ImageUtilKt.tintImageView(owner.magicView, Color.GRAY);
      ImageUtilKt.tintImageView(owner.touchView, Color.GRAY);
      ImageUtilKt.tintImageView(owner.zoomView, AppUtils.getColor(R.color.colorstar));
    }
  }
}
