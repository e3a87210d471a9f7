/*
 * Undoes one history step as background work: the image is reset to the original bitmap, the index
 * steps back and the remaining steps are redrawn, then the listeners and the result callback are
 * told.
 */
package app.pattern;

import app.tasks.BackgroundTask;
import app.tasks.ResultCallback;

import java.util.Objects;

public final class BackStep implements BackgroundTask.Work {
    public final PhotoEditorView editor;

    public BackStep(PhotoEditorView editor) {
        this.editor = editor;
    }

    @Override
    public final void doWork(ResultCallback result) {
        PhotoEditorView editor = this.editor;
        Objects.requireNonNull(editor);
        try {
            editor.setImageBitmap(this.editor.originalBitmap);
            // At index 0 the index drops to -1, so undo is reported off; redo is reported on after
            // any step back when a listener is set.
            if (this.editor.currentIndex >= 0) {
                --this.editor.currentIndex;
                this.editor.redrawHistory();
                if (this.editor.currentIndex < 0 && this.editor.historyListener != null) {
                    this.editor.historyListener.onUndoStateChanged(false);
                }
                if (this.editor.historyListener != null) {
                    this.editor.historyListener.onRedoStateChanged(true);
                }
            }
            result.onSuccess(true);
        } catch (Exception e) {
            result.onError(e);
        }
    }
}
