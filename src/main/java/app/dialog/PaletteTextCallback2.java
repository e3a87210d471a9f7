/*
 * Takes a string result from the emoji picker, passes it to the selection listener and then closes
 * the picker.
 */
package app.dialog;

import app.editor.StringListener;

public final class PaletteTextCallback2 implements StringListener {
    public final EmojiPickerDialog owner;
    public final EmojiPickerDialog.EmojiSelectListener listener;

    public PaletteTextCallback2(EmojiPickerDialog owner, EmojiPickerDialog.EmojiSelectListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onResult(String result) {
        EmojiPickerDialog pickerDialog = this.owner;
        EmojiPickerDialog.EmojiSelectListener selectListener = this.listener;
        // The listener runs before dismiss, so it is called while the picker is still open.
        selectListener.onItemSelected(result);
        pickerDialog.dismiss();
    }
}
