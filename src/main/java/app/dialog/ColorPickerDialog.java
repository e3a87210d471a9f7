/*
 * Builds and shows a bottom-sheet colour picker with two rows: a row of material colours and a row
 * of shades of whichever colour is chosen there. The instance is the state its listeners share.
 * The row listeners write selectedColor, and the confirm listener reads it and hands it, with the
 * editor tab, to callback. The constructor does not set callback, so it must be assigned before
 * the user confirms. Each showColorPicker call builds a fresh dialog and replaces the dialog
 * field.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.views.colorpicker.LineColorPicker;

import app.editor.EditorTab;
import app.imageutil.ImageUtilKt;
import app.common.AppUtils;

public class ColorPickerDialog {
    /**
     * Null until the first showColorPicker call, and replaced on each later call; the close and
     * confirm listeners dismiss whatever it holds.
     */
    public BottomSheetDialog dialog;

    public Context context;
    public Activity activity;

    /**
     * Set to the colour shown selected when the picker opens. Confirming reports it only when it
     * is non-zero.
     */
    public int selectedColor = Color.BLACK;

    /**
     * Receives the confirmed colour and tab; the constructor leaves it null.
     */
    public ColorPickerResultCallback callback;

    public interface ColorPickerResultCallback {
        void onColorPicked(int color, EditorTab tab);
    }

    public ColorPickerDialog(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public boolean isDialogShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void showColorPicker(EditorTab editorTab) {
        final LayoutInflater layoutInflater = LayoutInflater.from(activity);
        dialog = new BottomSheetDialog(activity);
        final View view = layoutInflater.inflate(R.layout.color_picker, null);

        dialog.setContentView(view);
        // Back presses and outside taps do not close the sheet, so only the done and close buttons
        // do.
        dialog.setCancelable(false);

        ImageView done = view.findViewById(R.id.done);
        ImageView close = view.findViewById(R.id.close);

        TextView title = view.findViewById(com.karumi.dexter.R.id.title);

        title.setTypeface(ImageUtilKt.loadTypeface(context));

        done.setOnClickListener(new ColorConfirmClickListener(this, editorTab));
        close.setOnClickListener(new ColorCloseClickListener(this));

        final LineColorPicker colorPicker = view.findViewById(R.id.picker);
        final LineColorPicker colorPickerPalette = view.findViewById(R.id.colorPalette);

        colorPicker.setColors(ImageUtilKt.getMaterialColors(context));
        // The last material colour is preselected and seeds the shade row, so confirming straight
        // away reports that colour.
        int lastColor = ImageUtilKt.getMaterialColors(context)[ImageUtilKt.getMaterialColors(context).length - 1];
        colorPicker.setSelectedColor(lastColor);
        selectedColor = lastColor;
        colorPickerPalette.setColors(ImageUtilKt.getColorShades(context, lastColor));

        colorPicker.setOnColorChangedListener(new ColorPickerChangeListener(this, colorPickerPalette));

        colorPickerPalette.setOnColorChangedListener(new PrimaryColorChangeListener(this));


        // The inflated view's parent is the sheet container, and its behaviour sets the collapsed
        // height.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setPeekHeight(AppUtils.peekHeight());

        // Nothing is shown while the activity is finishing, and a sheet that is already showing is
        // not shown again.
        if (!activity.isFinishing()) {
            if (!isDialogShowing()) {
                dialog.show();
            }
        }
    }
}
