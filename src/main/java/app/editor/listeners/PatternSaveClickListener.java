/*
 * Click listener that starts saving the pattern. A BackgroundTask runs PatternBitmapCallback on a
 * worker scheduler and delivers the outcome to PatternSaveResultCallback on the UI scheduler.
 */
package app.editor.listeners;

import android.view.View;

import app.tasks.BackgroundTask;
import app.tasks.schedulers.TaskSchedulers;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.PatternBackgroundMaker;

public final class PatternSaveClickListener implements View.OnClickListener {
    public final PatternBackgroundMaker patternMaker;

    public PatternSaveClickListener(PatternBackgroundMaker patternBackgroundMaker) {
        this.patternMaker = patternBackgroundMaker;
    }

    @Override
    public final void onClick(View view) {
        PatternBackgroundMaker patternBackgroundMaker = this.patternMaker;
        BackgroundTask backgroundTask = new BackgroundTask<>(new PatternBitmapCallback(patternBackgroundMaker));
        // Both schedulers are assigned before start is called.
        backgroundTask.workScheduler = TaskSchedulers.worker();
        backgroundTask.resultScheduler = TaskSchedulers.ui();
        // A fresh task is built on every click, so each tap starts its own separate save.
        backgroundTask.start(new PatternSaveResultCallback(patternBackgroundMaker));
    }
}
