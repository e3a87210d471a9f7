/*
 * Enables or disables one image button and sets its alpha to match, 1.0 when enabled and 0.3 when
 * disabled; RemoverUndoRedoListener runs it on the UI thread for the undo button.
 */
package app.removebg.ui;

import android.widget.ImageView;

public final class ButtonAlphaRunnable implements Runnable {
    public final ImageView view;
    public final boolean enabled;

    public ButtonAlphaRunnable(ImageView view, boolean enabled) {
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
