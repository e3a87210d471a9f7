/*
 * When run, applies an enabled flag to one image view and draws it fully opaque if enabled, or at
 * 0.3 opacity otherwise.
 */
package app.editor.listeners;

import android.widget.ImageView;

public final class EnabledAlphaUpdater implements Runnable {
    public final ImageView view;
    public final boolean enabled;

    public EnabledAlphaUpdater(ImageView view, boolean enabled) {
        this.view = view;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1.0f : 0.3f);
    }
}
