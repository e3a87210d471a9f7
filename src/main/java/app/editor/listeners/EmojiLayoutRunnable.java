package app.editor.listeners;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Objects;

import b.r.s.c_2;
import app.imageutil.f_2;
import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;

public final class EmojiLayoutRunnable implements Runnable {

    public final EmojiBackgroundMaker activity;

    public EmojiLayoutRunnable(EmojiBackgroundMaker activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        EmojiBackgroundMaker activity = this.activity;
        Objects.requireNonNull(activity);
        // Uses the activity's stored layoutWidth and layoutHeight, so both must be set before this
        // runs.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(activity.layoutWidth, activity.layoutHeight);
        activity.emojiContainer.setGravity(13);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        activity.emojiContainer.setLayoutParams(params);
        activity.emojiRenderer.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Replaces the MATCH_PARENT params set above, so the renderer shares the container's
        // params object.
        activity.emojiRenderer.setLayoutParams(params);
        activity.rootLayout.addView(activity.emojiRenderer);
        // Runs only after the renderer is added, passing the draw_emoji_msg text and the
        // DRAWEMOJI_ID key.
        f_2.c(activity, activity.emojiRenderer, c_2.F(R.string.draw_emoji_msg), "DRAWEMOJI_ID");
    }
}
