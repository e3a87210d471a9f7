/*
 * Emoji picker tab handler. It shows the sticker set photoUrlsSet4 wired to the given selection
 * listener, then marks the text tab as selected.
 */
package app.dialog;

import android.view.View;

public final class PaletteOptionClickListener implements android.view.View.OnClickListener {

    public final EmojiPickerDialog owner;
    public final EmojiPickerDialog.EmojiSelectListener listener;

    public PaletteOptionClickListener(EmojiPickerDialog owner, EmojiPickerDialog.EmojiSelectListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        EmojiPickerDialog pickerDialog = this.owner;
        EmojiPickerDialog.EmojiSelectListener selectListener = this.listener;
        pickerDialog.showItems(pickerDialog.stickers.photoUrlsSet4, selectListener);
        // resetTabs runs before selectTab, so the selection of the tapped tab is applied last.
        pickerDialog.resetTabs();
        pickerDialog.selectTab(pickerDialog.textTab);
    }
}
