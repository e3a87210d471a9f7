/*
 * Emoji picker listener that turns the chosen emoji string into a bitmap and sets it as the
 * pattern renderer's path icon.
 */
package app.editor.listeners;

import app.dialog.EmojiPickerDialog;
import app.imageutil.ImageUtilKt;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.PatternBackgroundMaker;

public final class PatternIconCallback implements EmojiPickerDialog.EmojiSelectListener {
    public final PatternBackgroundMaker patternMaker;

    public PatternIconCallback(PatternBackgroundMaker patternBackgroundMaker) {
        this.patternMaker = patternBackgroundMaker;
    }

    @Override
    public final void onItemSelected(String str) {
        this.patternMaker.patternRenderer.setPathIcon(ImageUtilKt.textToBitmap(str));
    }
}
