/*
 * Result callback that hides the editor's progress view on either outcome but does not invalidate
 * the editor, so no redraw is requested here; an error is also logged with its message.
 */
package app.pattern;

import android.util.Log;
import android.view.View;

import app.tasks.ResultCallback;

public class RemoverCallbackAlt extends ResultCallback {
    public final PhotoEditorView editor;

    public RemoverCallbackAlt(PhotoEditorView editor) {
        super();
        this.editor = editor;
    }

    @Override
    public void onError(Throwable e) {
        this.editor.progressView.setVisibility(View.GONE);
        Log.e("EMOJI_PHOTOE_DITOR", "MLAutoBackgroundRemover throw error : " + e.getMessage());
    }

    @Override
    public void onSuccess(Object result) {
        this.editor.progressView.setVisibility(View.GONE);
    }
}
