/*
 * Holds the share dialog and its activity. The constructor does not set the dialog, so both
 * methods treat null as not showing.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ShareDialogHelper {

    public BottomSheetDialog dialog;

    public Context context;
    public Activity activity;

    public ShareDialogHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public boolean isDialogShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Does nothing when the dialog is null or already hidden, so several buttons can call it.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
