/*
 * Dismisses the font dialog directly; the helper's dialog field must be set before the click.
 */
package app.dialog;

import android.view.View;

public final class FontDismissClickListener implements android.view.View.OnClickListener {

    public final FontDialogHelper helper;

    public FontDismissClickListener(FontDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        this.helper.dialog.dismiss();
    }
}
