package app.editor.listeners;

import android.graphics.Bitmap;
import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BubbleMaker;

public final class BubbleSaveListener implements View.OnClickListener {

    public final BubbleMaker activity;

    public BubbleSaveListener(BubbleMaker activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bitmap resultBitmap;

        activity.textEditor.clearComposingText();
        // The cursor is hidden during capture so it stays out of the saved bitmap.
        activity.textEditor.setCursorVisible(false);
        activity.stickerLayout.setDrawingCacheEnabled(true);
        // The cache is copied before it is disabled, because disabling drops the cached bitmap.
        resultBitmap = Bitmap.createBitmap(activity.stickerLayout.getDrawingCache());
        activity.stickerLayout.setDrawingCacheEnabled(false);
        activity.textEditor.setCursorVisible(true);
        c.g.a.a.c_2 task = new c.g.a.a.c_2<>(new BubbleSaveTask(resultBitmap));
        task.d = c.g.a.a.g.c_2.a();
        task.c = c.g.a.a.g.c_2.b();
        task.a(new BubbleSaveRunner(activity));
    }
}
