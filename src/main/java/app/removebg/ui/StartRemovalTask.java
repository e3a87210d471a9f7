package app.removebg.ui;

import maa.emoji_photo_editor_cute_emoji_background.R;

public final class StartRemovalTask implements Runnable {
    public final BackgroundRemoverFragment2.RemovalStarter starter;

    public StartRemovalTask(BackgroundRemoverFragment2.RemovalStarter starter) {
        this.starter = starter;
    }

    @Override
    public final void run() {
        BackgroundRemoverFragment2 fragment = this.starter.fragment;
        // The dialog is shown before the task starts so it covers the whole run. The user cannot
        // cancel it.
        fragment.loadingDialog.show(b.r.s.c_2.F(R.string.removingBg), b.r.s.c_2.F(R.string.loading));
        ProcessOnUiCallback processCallback = new ProcessOnUiCallback(fragment);
        c.g.a.a.c_2 task = new c.g.a.a.c_2<>(processCallback);
        task.d = c.g.a.a.g.c_2.a();
        task.c = c.g.a.a.g.c_2.b();
        task.a(new AutoRemoveCallback(fragment));
    }
}
