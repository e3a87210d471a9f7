package app.editor.listeners;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.Utils;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

/**
 * Makes the sticker layer the same size as the laid-out view it receives, clears the layer's
 * background, and sets stickerViewSized. The sizing is the same as in StickerFitCallback and
 * StickerFitCallbackThree.
 */
public final class StickerFitCallbackTwo implements Utils.Consumer<View> {
    public final BaseActivity activity;

    // Sizes the sticker layer to match the laid-out view
    @Override
    public final void accept(View v) {
        // The new height and width are written into the existing layout params, and they take
        // effect after the requestLayout call below.
        activity.stickerView.getLayoutParams().height = v.getHeight();
        activity.stickerView.getLayoutParams().width = v.getWidth();
        activity.stickerView.setBackgroundColor(Color.TRANSPARENT);
        activity.stickerView.requestLayout();
        // The click listeners check this flag and skip queueing sizing once it is true.
        activity.stickerViewSized = true;
    }

    public StickerFitCallbackTwo(BaseActivity activity) {
        super();
        this.activity = activity;
    }
}
