/*
 * Starts background removal for the fragment held by a RemovalStarter. It shows the loading
 * dialog, then runs ProcessOnUiCallback's work on the worker scheduler and delivers the outcome to
 * AutoRemoveCallback on the UI scheduler.
 */
package app.removebg.ui;

import maa.emoji_photo_editor_cute_emoji_background.R;
import app.common.AppUtils;
import app.tasks.BackgroundTask;
import app.tasks.schedulers.TaskSchedulers;

public final class StartRemovalTask implements Runnable {
    public final BackgroundRemoverFragment2.RemovalStarter starter;

    public StartRemovalTask(BackgroundRemoverFragment2.RemovalStarter starter) {
        this.starter = starter;
    }

    @Override
    public final void run() {
        BackgroundRemoverFragment2 fragment = this.starter.fragment;
        // The dialog goes up before the task starts, so it covers the whole run.
        fragment.loadingDialog.show(AppUtils.getString(R.string.removingBg), AppUtils.getString(R.string.loading));
        BackgroundTask task = new BackgroundTask<>(new ProcessOnUiCallback(fragment));
        task.workScheduler = TaskSchedulers.worker();
        task.resultScheduler = TaskSchedulers.ui();
        task.start(new AutoRemoveCallback(fragment));
    }
}
