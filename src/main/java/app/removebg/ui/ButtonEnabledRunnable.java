/*
 * Sets an image button's enabled state and dims it to 0.3 alpha when disabled, restoring 1.0 when
 * enabled; RemoverUndoRedoListener runs it on the UI thread for the redo button.
 */
package app.removebg.ui;

import android.widget.ImageView;

public final class ButtonEnabledRunnable implements Runnable {
    public final ImageView view;
    public final boolean enabled;

    public ButtonEnabledRunnable(ImageView view, boolean enabled) {
        this.view = view;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        ImageView imageView = this.view;
        boolean isEnabled = this.enabled;
        imageView.setEnabled(isEnabled);
        float alpha;
        if (isEnabled) {
            alpha = 1.0F;
        } else {
            alpha = 0.3F;
        }

        imageView.setAlpha(alpha);
    }
}
