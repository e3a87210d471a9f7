/*
 * Sizes the activity's content layout to the stored target width and height and centers it in its
 * parent. It gives the emoji renderer those same params, adds the renderer to the main layout,
 * then shows a tap target hint on it with the draw emoji message under the id DRAWEMOJI_ID.
 */
package app.editor.listeners;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Objects;

import app.common.AppUtils;
import app.imageutil.ImageUtilKt;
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
        // Fails at once with a NullPointerException if the runnable was built without an activity.
        Objects.requireNonNull(activity);
        // Uses the activity's stored targetWidth and targetHeight, so both must be set before this
        // runs.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(activity.targetWidth, activity.targetHeight);
        activity.contentLayout.setGravity(Gravity.CENTER);
        // CENTER_IN_PARENT centers the content layout inside its RelativeLayout parent, while
        // setGravity centers the content layout's own children.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        activity.contentLayout.setLayoutParams(params);
        activity.emojiRenderer.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This same params object is now held by both contentLayout and emojiRenderer, so a later
        // change to it affects both views.
        activity.emojiRenderer.setLayoutParams(params);
        // addView keeps the params already set on the renderer, so they must be set before this
        // call.
        activity.mainLayout.addView(activity.emojiRenderer);
        ImageUtilKt.showTapTarget(activity, activity.emojiRenderer, AppUtils.getString(R.string.draw_emoji_msg), "DRAWEMOJI_ID");
    }
}
