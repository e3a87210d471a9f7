package app.editor.listeners;

import com.blankj.utilcode.util.KeyboardUtils;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BubbleMaker;

/**
 * Soft-input change listener bound to one BubbleMaker, held in a final field.
 */
public final class BubbleMakerCallback implements KeyboardUtils.OnSoftInputChangedListener {
    public final BubbleMaker bubbleMaker;

    public BubbleMakerCallback(BubbleMaker bubbleMaker) {
        this.bubbleMaker = bubbleMaker;
    }
}
