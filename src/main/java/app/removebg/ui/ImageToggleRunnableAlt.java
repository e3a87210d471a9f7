package app.removebg.ui;

import android.widget.ImageView;

/** Sets the enabled state and matching alpha of an ImageView (mirror). */
public final class ImageToggleRunnableAlt implements Runnable {
  public final ImageView target;

  public final boolean enabled;

  public ImageToggleRunnableAlt(ImageView target, boolean enabled) {
    this.target = target;
    this.enabled = enabled;
  }

  @Override
  public final void run() {
    target.setEnabled(enabled);
    // Alpha follows the enabled flag: 1.0 when enabled, 0.3 when disabled.
    target.setAlpha(enabled ? 1.0F : 0.3F);
  }
}
