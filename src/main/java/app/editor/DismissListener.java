/*
 * Stateless dialog button listener that only dismisses the clicked dialog; the single INSTANCE can
 * be reused by any dialog.
 */
package app.editor;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
