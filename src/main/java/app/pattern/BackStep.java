package app.pattern;

import app.task.ResultCallback;
import app.task.Task;

import java.util.Objects;

/**
 * Undo: moves one step back; an index of -1 means no step is applied.
 */
public final class BackStep implements Task.Action {
    public final PhotoEditorView editor;

    public BackStep(PhotoEditorView editor) {
        this.editor = editor;
    }

    @Override
    public final void run(ResultCallback result) {
        PhotoEditorView editor = this.editor;
        Objects.requireNonNull(editor);
        try {
            // The image is reset to the original even when there is nothing to undo.
            editor.setImageBitmap(this.editor.originalBitmap);
            if (this.editor.currentIndex >= 0) {
                --this.editor.currentIndex;
                this.editor.redrawHistory();
                // Undo is turned off once the index reaches -1.
                if (this.editor.currentIndex < 0 && this.editor.historyListener != null) {
                    this.editor.historyListener.onUndoAvailable(false);
                }
                if (this.editor.historyListener != null) {
                    this.editor.historyListener.onRedoAvailable(true);
                }
            }
            result.onSuccess(true);
        } catch (Exception e) {
            result.onError(e);
        }
    }
}
