package app.dialog;

import android.widget.EditText;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Holds the font helper and text input. It declares no methods of its own.
 */
public final class FontSpinnerListener implements MaterialSpinner.b_2 {

    public final FontDialogHelper helper;
    public final EditText input;

    public FontSpinnerListener(FontDialogHelper helper, EditText input) {
        this.helper = helper;
        this.input = input;
    }


}
