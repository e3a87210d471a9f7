/*
 * Closes the share dialog through its helper, which does nothing when no dialog is showing.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements android.view.View.OnClickListener {

    public final ShareDialogHelper helper;

    public DismissClickListener(ShareDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        this.helper.dismissDialog();
    }
}
