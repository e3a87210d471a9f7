/*
 * Shows a bottom sheet with a styled title and a subtitle while work runs, and removes it again on
 * request. show replaces any earlier sheet, and dismiss and isShowing treat a null dialog as
 * nothing on screen.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import maa.emoji_photo_editor_cute_emoji_background.R;
import app.imageutil.ImageUtilKt;

public class LoadingDialog {

    public Context context;
    public Activity activity;
    /**
     * Null until the first show, then replaced on every call.
     */
    public BottomSheetDialog dialog;

    public LoadingDialog(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }


    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }


    /**
     * Not cancelable, so it stays up until dismiss() is called. Each call first dismisses the
     * dialog it replaces, so no earlier instance is left on screen.
     */
    public void show(final String s, final String subText) {
        dismiss();
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        dialog = new BottomSheetDialog(activity);
        final View view = layoutInflater.inflate(R.layout.loading_dialog, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);


        // Both labels come from the freshly inflated layout, so text from an earlier call never
        // carries over.
        TextView label = view.findViewById(R.id.label);
        TextView subLabel = view.findViewById(R.id.subLabel);
        label.setTypeface(ImageUtilKt.loadTypeface(context));
        label.setText(s);
        subLabel.setText(subText);

        // Keeps the sheet off an activity that is finishing, where showing a window can fail.
        if (!(activity.isFinishing() || isShowing())) dialog.show();
    }

}
