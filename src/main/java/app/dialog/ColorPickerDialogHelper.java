/*
 * Holds the state for a colour-choice bottom sheet: the activity and context, the dialog once
 * assigned, and three image views. isDialogShowing returns false while no dialog is set.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ColorPickerDialogHelper {

    public BottomSheetDialog dialog;

    public Context context;
    public Activity activity;
    public ImageView imageViewThird;
    public ImageView imageViewClose;
    public ImageView imageViewDone;

    public ColorPickerDialogHelper(Context context, Activity activity) {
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
     * Marker type with no methods; the choice listeners cast it to BackgroundOptionSelector in
     * order to act on it.
     */
    public interface ColorPickerCallback {
    }
}
