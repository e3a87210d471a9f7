/*
 * Result callback that, on either outcome, hides the editor's progress view and invalidates the
 * editor so it redraws; an error is also logged with its message.
 */
package app.pattern;

import android.util.Log;
import android.view.View;

import app.tasks.ResultCallback;

public class RemoverCallback extends ResultCallback {
    public final PhotoEditorView editor;

    public RemoverCallback(PhotoEditorView editor) {
        super();
        this.editor = editor;
    }

    @Override
    public void onError(Throwable e) {
        this.editor.progressView.setVisibility(View.GONE);
        this.editor.invalidate();
        Log.e("EMOJI_PHOTOE_DITOR", "MLAutoBackgroundRemover throw error : " + e.getMessage());
    }

    @Override
    public void onSuccess(Object result) {
        this.editor.progressView.setVisibility(View.GONE);
        this.editor.invalidate();
    }
}
