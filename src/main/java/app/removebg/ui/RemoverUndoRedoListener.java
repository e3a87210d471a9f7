/*
 * Forwards editor history changes to BackgroundRemoverFragment2's buttons, running
 * ButtonEnabledRunnable for redo and ButtonAlphaRunnable for undo on the activity's UI thread;
 * both give the same enabled state and alpha.
 */
package app.removebg.ui;

import android.widget.ImageView;

import app.pattern.PhotoEditorView;

public class RemoverUndoRedoListener implements PhotoEditorView.HistoryListener {

    public final BackgroundRemoverFragment2 owner;
    public final ImageView redoView;
    public final ImageView undoView;


    public RemoverUndoRedoListener(BackgroundRemoverFragment2 fragment, ImageView redoView, ImageView undoView) {
        this.owner = fragment;
        this.redoView = redoView;
        this.undoView = undoView;
    }

    @Override
    public void onRedoStateChanged(boolean enabled) {
        // Skipped when the fragment has no activity, since there is then no UI thread to post to.
        if (owner.getLifecycleActivity() != null) {
            owner.getLifecycleActivity().runOnUiThread(new ButtonEnabledRunnable(this.redoView, enabled));
        }

    }

    @Override
    public void onUndoStateChanged(boolean enabled) {
        if (owner.getLifecycleActivity() != null) {
            owner.getLifecycleActivity().runOnUiThread(new ButtonAlphaRunnable(this.undoView, enabled));
        }

    }
}
