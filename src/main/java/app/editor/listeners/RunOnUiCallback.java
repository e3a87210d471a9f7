package app.editor.listeners;

import java.util.Objects;

import c.g.a.a.c_2;
import c.g.a.a.d_2;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

public final class RunOnUiCallback implements c_2.a_2 {

    public final BaseActivity activity;

    public RunOnUiCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d_2 emitter) {
        BaseActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Only exceptions from posting reach the emitter; ones thrown later inside
        // CaptureOnUiRunnable are not caught here.
        try {
            activity.runOnUiThread(new CaptureOnUiRunnable(activity, emitter));
        } catch (Exception e) {
            emitter.a(e);
        }
    }
}
