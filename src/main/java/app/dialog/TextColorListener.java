/*
 * Handles the text dialog's main colour row. It stores the colour on the helper for the next
 * sticker, previews it on the input and refills the shade row with shades derived from it.
 */
package app.dialog;

import android.widget.EditText;

import maa.emoji_photo_editor_cute_emoji_background.ui.views.colorpicker.LineColorPicker;

import app.imageutil.ImageUtilKt;
import app.pattern.colorpicker.ColorChangeListener;

public final class TextColorListener implements ColorChangeListener {

    public final FontDialogHelper helper;
    public final EditText input;
    public final LineColorPicker picker;

    public TextColorListener(FontDialogHelper helper, EditText input, LineColorPicker picker) {
        this.helper = helper;
        this.input = input;
        this.picker = picker;
    }

    @Override
    public final void onColorChanged(int color) {
        FontDialogHelper dialogHelper = this.helper;
        EditText editText = this.input;
        LineColorPicker palette = this.picker;
        // The helper's field is what carries the colour into the sticker; the input's colour is
        // only a preview.
        dialogHelper.textColor = color;
        editText.setTextColor(color);
        palette.setColors(ImageUtilKt.getColorShades(dialogHelper.context, color));
    }
}
