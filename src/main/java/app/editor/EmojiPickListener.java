/*
 * Confirm handler for an emoji choice dialog: it passes the selected emoji strings to the maker's
 * emoji renderer, tints the list button gray and the random and emoji buttons with the colorstar
 * colour, then dismisses the dialog.
 */
package app.editor;

import android.content.DialogInterface;
import android.graphics.Color;

import app.editor.listeners.EmojiMakerHolder;

import java.util.ArrayList;
import java.util.Objects;

import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;
import app.common.AppUtils;
import app.imageutil.ImageUtilKt;

public final class EmojiPickListener implements DialogInterface.OnClickListener {
    public final MakerHost host;
    /**
     * This raw list is read only when the button is clicked, so it holds whatever was added to it
     * up to then.
     */
    public final ArrayList selected;

    public EmojiPickListener(MakerHost emojiSelectionHost, ArrayList arrayList) {
        this.host = emojiSelectionHost;
        this.selected = arrayList;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        MakerHost emojiSelectionHost = this.host;
        ArrayList arrayList = this.selected;
        // The host must be an EmojiMakerHolder or the cast throws ClassCastException;
        // requireNonNull makes a null maker fail here.
        EmojiBackgroundMaker emojiBackgroundMaker = ((EmojiMakerHolder) emojiSelectionHost).maker;
        Objects.requireNonNull(emojiBackgroundMaker);
        // toArray(new String[0]) returns a String[] sized to the list, so an empty selection
        // passes an empty array.
        emojiBackgroundMaker.emojiRenderer.setArrayEmoji((String[]) arrayList.toArray(new String[0]));
        ImageUtilKt.tintImageView(emojiBackgroundMaker.listButton, Color.GRAY);
        ImageUtilKt.tintImageView(emojiBackgroundMaker.randomButton, AppUtils.getColor(R.color.colorstar));
        ImageUtilKt.tintImageView(emojiBackgroundMaker.emojiButton, AppUtils.getColor(R.color.colorstar));
        dialogInterface.dismiss();
    }
}
