/*
 * When run, sets one image view's enabled flag and matches its opacity: 1.0 when enabled and 0.3
 * when disabled.
 */
package app.editor.listeners;

import android.widget.ImageView;

public final class EnabledAlphaRunnable implements Runnable {
    public final ImageView view;
    public final boolean enabled;

    public EnabledAlphaRunnable(ImageView view, boolean enabled) {
        this.view = view;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1.0f : 0.3f);
    }
}
