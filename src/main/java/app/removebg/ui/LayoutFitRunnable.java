/*
 * Fits the original bitmap into BackgroundRemoverFragment's editing area. It scales originalBitmap
 * to mainLayout's current size and gives it to removerView. Then it makes removerView mainLayout's
 * only child at scale 1 and fixes the main_rel_parent layout to its present width and height.
 */
package app.removebg.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import maa.emoji_photo_editor_cute_emoji_background.R;
import app.imageutil.ImageUtilKt;

/** Shows the scaled bitmap in the editor view and resizes the parent layout. */
public final class LayoutFitRunnable implements Runnable {
  public final BackgroundRemoverFragment.LayoutTask owner;

  public LayoutFitRunnable(BackgroundRemoverFragment.LayoutTask owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    BackgroundRemoverFragment fragment = owner.fragment;

    // Uses mainLayout's current width and height, which are non-zero only after layout has run.
    // Whatever they are is passed unchanged to scaleBitmap.
    Bitmap bitmap = ImageUtilKt.scaleBitmap(
      fragment.originalBitmap,
      fragment.mainLayout.getWidth(),
      fragment.mainLayout.getHeight()
    );
    Log.d("EMOJI_PHOTOE_DITOR", new StringBuilder("SIZE ==> ")
      .append(bitmap.getWidth())
      .append(" / ")
      .append(bitmap.getHeight())
      .toString());
    fragment.removerView.setImageBitmap(bitmap);
    fragment.removerView.invalidate();
    RelativeLayout layout = fragment.rootView.findViewById(R.id.main_rel_parent);
    FrameLayout.LayoutParams params;
    // Fixes the parent layout at its present pixel size.
    params =
      new FrameLayout.LayoutParams(layout.getWidth(), layout.getHeight());
    // Clearing mainLayout first makes removerView its only child. Any zoom scale left on
    // mainLayout is reset to 1.
    fragment.mainLayout.removeAllViews();
    fragment.mainLayout.setScaleX(1f);
    fragment.mainLayout.setScaleY(1f);
    fragment.mainLayout.addView(fragment.removerView);
    layout.setLayoutParams(params);
    fragment.removerView.invalidate();
  }
}
