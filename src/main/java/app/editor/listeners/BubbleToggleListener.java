package app.editor.listeners;

import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BubbleMaker;

public final class BubbleToggleListener implements View.OnClickListener {

    public final BubbleMaker activity;

    public BubbleToggleListener(BubbleMaker activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Flips the bubble between its left and right pointing variant
        if (activity.isLeftBubble) {
            activity.editText.setBackgroundResource(R.drawable.pixel_bubble_right);
            activity.isLeftBubble = false;
        } else {
            activity.editText.setBackgroundResource(R.drawable.pixel_bubble);
            activity.isLeftBubble = true;
        }
        // Runs after isLeftBubble and the bubble drawable change: the tap on the layout puts the
        // text editor back in focus, with the keyboard toggled.
        activity.rootLayout.performClick();
    }
}
