/*
 * Builds and shows a multi-choice dialog of emojis read from the photo_editor_emoji string array,
 * with each entry turned from a hex code point into its character first. MultiChoiceListener
 * records checked items into selectedCodes, and EmojiPickListener gets that list with an
 * EmojiMakerHolder when Done is pressed. Close dismisses through the shared DismissListener.
 */
package app.editor.listeners;

import android.view.View;

import java.util.ArrayList;

import app.editor.DismissListener;
import app.editor.EmojiPickListener;
import app.editor.MultiChoiceListener;
import androidx.appcompat.app.AlertDialog;
import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;

public final class EmojiPickerClickListener implements View.OnClickListener {

    public final EmojiBackgroundMaker activity;

    public EmojiPickerClickListener(EmojiBackgroundMaker activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.emojiRenderer.invalidate();
        EmojiMakerHolder holder = new EmojiMakerHolder(activity);
        ArrayList<String> selectedCodes = new ArrayList<>();
        final String[] emojisToPick =
                activity.getResources().getStringArray(R.array.photo_editor_emoji);
        // Every item starts unchecked, and the array has one slot per entry as the dialog expects.
        boolean[] checkedEmojis = new boolean[emojisToPick.length];
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select your emoji :");
        final String[] emojis = new String[emojisToPick.length];
        // Entries are hex code points behind a two character prefix
        for (int i = 0; i < emojisToPick.length; i++) {
            try {
                // For example, an entry whose text after the prefix is 1F600 parses to 128512, and
                // Character.toChars turns that into a two-char surrogate pair.
                int i2 = Integer.parseInt(emojisToPick[i].substring(2), 16);
                // The converted text overwrites the entry in place, so from here on emojisToPick
                // holds display text, which is also what MultiChoiceListener receives.
                emojisToPick[i] = new String(Character.toChars(i2));
            } catch (NumberFormatException e) {
                // A malformed hex entry becomes an empty item instead of ending the dialog, so the
                // item count still matches checkedEmojis.
                emojisToPick[i] = "";
            }
            emojis[i] = emojisToPick[i];
        }
        builder.setMultiChoiceItems(emojisToPick, checkedEmojis, new MultiChoiceListener(selectedCodes, emojisToPick));
        builder.setPositiveButton("Done", new EmojiPickListener(holder, selectedCodes));
        builder.setNegativeButton("Close", DismissListener.INSTANCE);
        builder.create().show();
    }
}
