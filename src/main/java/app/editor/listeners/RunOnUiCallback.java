/*
 * Serves as BackgroundTask work that does not do the job on the calling thread: it queues a
 * SaveScreenshotTask on the UI thread and passes the emitter along to it.
 */
package app.editor.listeners;

import java.util.Objects;

import app.tasks.BackgroundTask;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;
import app.tasks.ResultCallback;

public final class RunOnUiCallback implements BackgroundTask.Work {

    public final BaseActivity activity;

    public RunOnUiCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doWork(ResultCallback emitter) {
        BaseActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Only an exception thrown while posting reaches emitter.onError here, because
        // SaveScreenshotTask runs later, outside this try.
        try {
            activity.runOnUiThread(new SaveScreenshotTask(activity, emitter));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
