/*
 * Result callback for BubbleMaker's save task. Success hands the saved path back to the calling
 * activity, and an error leaves the screen open.
 */
package app.editor.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.tasks.ResultCallback;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BubbleMaker;

/**
 * On success, returns the saved bubble's path under "bubbleCreated" with RESULT_OK (-1) and
 * finishes. On error, it only logs, and the screen stays open.
 */
public class BubbleSaveRunner extends ResultCallback {
    public final BubbleMaker maker;

    public BubbleSaveRunner(BubbleMaker maker) {
        this.maker = maker;
    }

    @Override
    public void onError(Throwable t) {
        Log.e("EMOJI_PHOTOE_DITOR", "saveBubble throw error : " + t.getMessage());
    }

    @Override
    public void onSuccess(Object o) {
        Intent intent = new Intent();
        // The result must be a String or null, or the cast throws.
        intent.putExtra("bubbleCreated", (String) o);
        // setResult comes before finish so that the caller receives the path.
        this.maker.setResult(Activity.RESULT_OK, intent);
        this.maker.finish();
    }
}
