/*
 * Dismisses the colour picker's bottom sheet without reporting any colour.
 */
package app.dialog;

import android.view.View;

public final class ColorCloseClickListener implements android.view.View.OnClickListener {

    public final ColorPickerDialog context;

    public ColorCloseClickListener(ColorPickerDialog context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The dialog exists only after showColorPicker has run.
        this.context.dialog.dismiss();
    }
}
