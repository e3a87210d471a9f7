/*
 * Runnable that, when run, sets the held maker's pattern renderer to the fixed scale 0.78,
 * whatever its current scale.
 */
package app.editor.listeners;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.PatternBackgroundMaker;

public final class PatternScaleRunnable implements java.lang.Runnable {
    public final PatternBackgroundMaker patternMaker;

    public PatternScaleRunnable(PatternBackgroundMaker patternBackgroundMaker) {
        this.patternMaker = patternBackgroundMaker;
    }

    @Override
    public final void run() {
        this.patternMaker.patternRenderer.setScale(0.78f);
    }
}
