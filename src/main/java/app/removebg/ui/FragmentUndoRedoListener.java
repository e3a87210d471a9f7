/*
 * Relays the editor's undo and redo availability to the fragment's two buttons, posting each
 * change through the fragment's activity so the button update runs on the UI thread whatever
 * thread reports it.
 */
package app.removebg.ui;

import android.widget.ImageView;

import app.pattern.PhotoEditorView;

public class FragmentUndoRedoListener implements PhotoEditorView.HistoryListener {
    public final BackgroundRemoverFragment fragment;
    public final ImageView redoView;
    public final ImageView undoView;


    public FragmentUndoRedoListener(BackgroundRemoverFragment fragment, ImageView redoView, ImageView undoView) {
        this.fragment = fragment;
        this.redoView = redoView;
        this.undoView = undoView;
    }

    @Override
    public void onRedoStateChanged(boolean enabled) {
        // Without an attached activity there is nothing to post to, so the change is dropped.
        if (fragment.getLifecycleActivity() != null) {
            fragment.getLifecycleActivity().runOnUiThread(new ImageToggleRunnableAlt(this.redoView, enabled));
        }

    }

    @Override
    public void onUndoStateChanged(boolean enabled) {
        if (fragment.getLifecycleActivity() != null) {
            fragment.getLifecycleActivity().runOnUiThread(new ImageToggleRunnable(this.undoView, enabled));
        }

    }
}
