/*
 * Handles the shade row. A tapped shade replaces the pending selection, which the confirm button
 * reports later.
 */
package app.dialog;

import app.pattern.colorpicker.ColorChangeListener;

public final class PrimaryColorChangeListener implements ColorChangeListener {

    public final ColorPickerDialog context;

    public PrimaryColorChangeListener(ColorPickerDialog context) {
        this.context = context;
    }

    @Override
    public final void onColorChanged(int color) {
        this.context.selectedColor = color;
    }
}
