package app.removebg.ui;

import android.widget.ImageView;

/** Sets the enabled state and matching alpha of an ImageView. */
public final class ImageToggleRunnable implements Runnable {
  public final ImageView target;

  public final boolean enabled;

  public ImageToggleRunnable(ImageView target, boolean enabled) {
    this.target = target;
    this.enabled = enabled;
  }

  @Override
  public final void run() {
    target.setEnabled(enabled);
    // Disabled images are drawn at 0.3 alpha, the same dimming the mode listeners use for sliders.
    target.setAlpha(enabled ? 1.0F : 0.3F);
  }
}
