/*
 * Click listener that redraws the pattern renderer and then opens the emoji picker. The chosen
 * emoji goes through PatternIconCallback to become the pattern's icon.
 */
package app.editor.listeners;

import android.view.View;

import app.dialog.EmojiPickerDialog;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.PatternBackgroundMaker;

public final class PatternRefreshClickListener implements View.OnClickListener {
    public final PatternBackgroundMaker patternMaker;

    public PatternRefreshClickListener(PatternBackgroundMaker patternBackgroundMaker) {
        this.patternMaker = patternBackgroundMaker;
    }

    @Override
    public final void onClick(View view) {
        PatternBackgroundMaker patternBackgroundMaker = this.patternMaker;
        patternBackgroundMaker.patternRenderer.invalidate();
        EmojiPickerDialog emojiPickerDialog = patternBackgroundMaker.emojiPickerDialog;
        // The picker opens only if it exists and is not already open, so repeated taps do not
        // stack dialogs. The redraw above happens either way.
        if (emojiPickerDialog != null && !emojiPickerDialog.isShowing()) {
            patternBackgroundMaker.emojiPickerDialog.show(1, new PatternIconCallback(patternBackgroundMaker));
        }
    }
}
