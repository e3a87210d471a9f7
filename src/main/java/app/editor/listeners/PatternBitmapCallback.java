package app.editor.listeners;

import app.tasks.BackgroundTask;
import app.tasks.ResultCallback;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.PatternBackgroundMaker;

/**
 * Work step of the pattern save; the capture itself is handed to PatternBitmapSaveTask.
 */
public final class PatternBitmapCallback implements BackgroundTask.Work {
    public final PatternBackgroundMaker patternMaker;

    public PatternBitmapCallback(PatternBackgroundMaker patternBackgroundMaker) {
        this.patternMaker = patternBackgroundMaker;
    }

    @Override
    public final void doWork(ResultCallback resultCallback) {
        PatternBackgroundMaker patternBackgroundMaker = this.patternMaker;
        try {
            // The pattern view has to be drawn on the UI thread
            patternBackgroundMaker.runOnUiThread(new PatternBitmapSaveTask(patternBackgroundMaker, resultCallback));
        } catch (Exception e) {
            // Here only a failure while posting reaches onError. The posted task reports a
            // failed write itself; its exceptions happen later and are not caught here.
            resultCallback.onError(e);
        }
    }
}
