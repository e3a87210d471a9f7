/*
 * Stores the chosen colour on the helper for the next sticker and previews it on the input, like
 * TextColorListener but leaving every palette unchanged.
 */
package app.dialog;

import android.widget.EditText;

import app.pattern.colorpicker.ColorChangeListener;

public final class TextColorListener2 implements ColorChangeListener {

    public final FontDialogHelper helper;
    public final EditText input;

    public TextColorListener2(FontDialogHelper helper, EditText input) {
        this.helper = helper;
        this.input = input;
    }

    @Override
    public final void onColorChanged(int color) {
        FontDialogHelper dialogHelper = this.helper;
        EditText editText = this.input;
        dialogHelper.textColor = color;
        editText.setTextColor(color);
    }
}
