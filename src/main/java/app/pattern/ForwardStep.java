/*
 * Redoes one history step as background work: if a later entry exists, the image is reset to the
 * original bitmap, the index moves forward and the history is redrawn, then the listeners and the
 * result callback are told.
 */
package app.pattern;

import android.util.Log;

import app.tasks.BackgroundTask;
import app.tasks.ResultCallback;

import java.util.Objects;

public final class ForwardStep implements BackgroundTask.Work {
    public final PhotoEditorView editor;

    public ForwardStep(PhotoEditorView editor) {
        this.editor = editor;
    }

    @Override
    public final void doWork(ResultCallback result) {
        PhotoEditorView editor = this.editor;
        Objects.requireNonNull(editor);
        try {
            if (editor.currentIndex + 1 < editor.paths.size()) {
                editor.setImageBitmap(this.editor.originalBitmap);
                ++this.editor.currentIndex;
                this.editor.redrawHistory();
                // With 3 entries, stepping from index 1 to 2 leaves no later entry, so redo is
                // reported off.
                if (this.editor.currentIndex + 1 >= this.editor.paths.size() && this.editor.historyListener != null) {
                    this.editor.historyListener.onRedoStateChanged(false);
                }
                if (this.editor.historyListener != null) {
                    this.editor.historyListener.onUndoStateChanged(true);
                }
            }

            Log.d("EMOJI_PHOTOE_DITOR", "CurIndex ==> " + this.editor.currentIndex);
            result.onSuccess(true);
        } catch (Exception e) {
            result.onError(e);
        }
    }
}
