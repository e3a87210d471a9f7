/*
 * Handles a tap on the main colour row. It records the colour as the current selection and refills
 * the shade row with shades derived from that colour.
 */
package app.dialog;

import maa.emoji_photo_editor_cute_emoji_background.ui.views.colorpicker.LineColorPicker;

import app.imageutil.ImageUtilKt;
import app.pattern.colorpicker.ColorChangeListener;

public final class ColorPickerChangeListener implements ColorChangeListener {

    public final ColorPickerDialog context;
    public final LineColorPicker picker;

    public ColorPickerChangeListener(ColorPickerDialog context, LineColorPicker picker) {
        this.context = context;
        this.picker = picker;
    }

    @Override
    public final void onColorChanged(int color) {
        ColorPickerDialog pickerDialog = this.context;
        LineColorPicker palette = this.picker;
        // Storing the colour here means that confirming without touching the shade row reports
        // this base colour.
        pickerDialog.selectedColor = color;
        palette.setColors(ImageUtilKt.getColorShades(pickerDialog.context, color));
    }
}
