package app.editor;

import android.content.DialogInterface;

import app.editor.listeners.EmojiMakerHolder;

import java.util.ArrayList;
import java.util.Objects;

import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;

/**
 * Applies the emoji checked in the multi-choice dialog to the maker's renderer, updates the three
 * buttons, then closes the dialog.
 */
public final class EmojiPickListener implements DialogInterface.OnClickListener {
    public final EmojiSelectionHost host;
    public final ArrayList selected;

    public EmojiPickListener(EmojiSelectionHost emojiSelectionHost, ArrayList arrayList) {
        this.host = emojiSelectionHost;
        this.selected = arrayList;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        EmojiSelectionHost emojiSelectionHost = this.host;
        ArrayList arrayList = this.selected;
        // host must be an EmojiMakerHolder whose maker is set. Otherwise the cast or
        // requireNonNull throws.
        EmojiBackgroundMaker emojiBackgroundMaker = ((EmojiMakerHolder) emojiSelectionHost).maker;
        Objects.requireNonNull(emojiBackgroundMaker);
        // toArray copies, so later edits to the list do not reach this array.
        emojiBackgroundMaker.emojiRenderer.setArrayEmoji((String[]) arrayList.toArray(new String[0]));
        c.f.a.f_2.z(emojiBackgroundMaker.listButton, -7829368);
        c.f.a.f_2.z(emojiBackgroundMaker.randomButton, b.r.s.c_2.x(R.color.colorstar));
        c.f.a.f_2.z(emojiBackgroundMaker.emojiButton, b.r.s.c_2.x(R.color.colorstar));
        dialogInterface.dismiss();
    }
}
