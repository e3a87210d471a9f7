/*
 * Forwards a tap to the stored callback as background option 3.
 */
package app.dialog;

import android.view.View;

import app.editor.listeners.BackgroundOptionSelector;

public final class ChoiceClickListener3 implements android.view.View.OnClickListener {

    public final ColorPickerDialogHelper.ColorPickerCallback target;

    public ChoiceClickListener3(ColorPickerDialogHelper.ColorPickerCallback target) {
        this.target = target;
    }

    /**
     * The callback must be a BackgroundOptionSelector; any other implementation throws
     * ClassCastException on the first click.
     */
    @Override
    public final void onClick(View view) {
       ((BackgroundOptionSelector) target).selectOption(3);
    }
}
