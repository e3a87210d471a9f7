package app.editor.listeners;

import app.support.ColorChooser;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BubbleMaker;

/**
 * Color-change listener bound to one BubbleMaker, held in a final field.
 */
public final class BubbleMakerCallback implements ColorChooser.OnColorChangedListener {
    public final BubbleMaker bubbleMaker;

    public BubbleMakerCallback(BubbleMaker bubbleMaker) {
        this.bubbleMaker = bubbleMaker;
    }
}
