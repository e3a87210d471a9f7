/*
 * Captures the sticker layout as a bitmap when tapped, then hands it to a BackgroundTask that runs
 * BubbleSaveTask on a worker scheduler and delivers the outcome to BubbleSaveRunner on the UI
 * scheduler.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BubbleMaker;
import app.tasks.BackgroundTask;
import app.tasks.schedulers.TaskSchedulers;

public final class BubbleSaveListener implements View.OnClickListener {

    public final BubbleMaker activity;

    public BubbleSaveListener(BubbleMaker activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bitmap resultBitmap;

        activity.editText.clearComposingText();
        // The cursor is hidden only while the drawing cache is captured, so it does not appear in
        // the saved image, and it is shown again right after.
        activity.editText.setCursorVisible(false);
        activity.stickerLayout.setDrawingCacheEnabled(true);
        resultBitmap = Bitmap.createBitmap(activity.stickerLayout.getDrawingCache());
        activity.stickerLayout.setDrawingCacheEnabled(false);
        activity.editText.setCursorVisible(true);
        BackgroundTask task = new BackgroundTask<>(new BubbleSaveTask(resultBitmap));
        task.workScheduler = TaskSchedulers.worker();
        task.resultScheduler = TaskSchedulers.ui();
        task.start(new BubbleSaveRunner(activity));
    }
}
