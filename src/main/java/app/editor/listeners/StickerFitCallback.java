package app.editor.listeners;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.Utils;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

/**
 * Makes the sticker layer the same size as the view it is given once that view is laid out. It
 * then clears the layer's background and sets stickerViewSized so later taps skip this step.
 */
public final class StickerFitCallback implements Utils.Consumer<View> {
    public final BaseActivity activity;

    // Sizes the sticker layer to match the laid-out view
    @Override
    public final void accept(View v) {
        // Changing the existing layout params takes effect only after the requestLayout call
        // below.
        activity.stickerView.getLayoutParams().height = v.getHeight();
        activity.stickerView.getLayoutParams().width = v.getWidth();
        activity.stickerView.setBackgroundColor(Color.TRANSPARENT);
        activity.stickerView.requestLayout();
        // BubbleMakerClickListener checks this flag, so the sizing step is queued only until it
        // has run once.
        activity.stickerViewSized = true;
    }

    public StickerFitCallback(BaseActivity activity) {
        super();
        this.activity = activity;
    }
}
