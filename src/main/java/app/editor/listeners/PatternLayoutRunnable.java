/*
 * Sizes the activity's content layout to the stored target width and height and centers it in its
 * parent. It gives the pattern renderer those same params and adds it to the main layout. It then
 * posts a PatternScaleRunnable on the renderer.
 */
package app.editor.listeners;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Objects;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.PatternBackgroundMaker;

public final class PatternLayoutRunnable implements Runnable {

    public final PatternBackgroundMaker activity;

    public PatternLayoutRunnable(PatternBackgroundMaker activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PatternBackgroundMaker activity = this.activity;
        // Fails at once with a NullPointerException if the runnable was built without an activity.
        Objects.requireNonNull(activity);
        // Uses the activity's stored targetWidth and targetHeight, so both must be set before this
        // runs.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(activity.targetWidth, activity.targetHeight);
        activity.contentLayout.setGravity(Gravity.CENTER);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        activity.contentLayout.setLayoutParams(params);
        activity.patternRenderer.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This same params object is now held by both contentLayout and patternRenderer, so a
        // later change to it affects both views.
        activity.patternRenderer.setLayoutParams(params);
        activity.mainLayout.addView(activity.patternRenderer);
        // Posting lets the scale step run on a later pass of the UI queue, after the renderer has
        // been added to the main layout.
        activity.patternRenderer.post(new PatternScaleRunnable(activity));
    }
}
