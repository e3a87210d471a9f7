/*
 * Reports the picker's current selection, together with the editor tab the picker was opened for,
 * and then closes the sheet.
 */
package app.dialog;

import android.view.View;

import app.editor.EditorTab;

public final class ColorConfirmClickListener implements android.view.View.OnClickListener {

    public final ColorPickerDialog context;
    public final EditorTab callback;

    public ColorConfirmClickListener(ColorPickerDialog context, EditorTab callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerDialog pickerDialog = this.context;
        EditorTab tab = this.callback;
        int color = pickerDialog.selectedColor;
        // Zero (fully transparent black) counts as no selection and is not reported, but the sheet
        // still closes.
        if (color != 0) {
            pickerDialog.callback.onColorPicked(color, tab);
        }
        pickerDialog.dialog.dismiss();
    }
}
