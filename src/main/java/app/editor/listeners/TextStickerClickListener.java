/*
 * Click listener that prepares the sticker layer and opens a bottom-sheet dialog for adding a text
 * sticker. It unlocks the sticker view and, until the view is marked as sized, queues a fit to the
 * background view's layout. It then builds the dialog inside the activity's FontDialogHelper: a
 * title, a text field, a font spinner, a color palette with a shade row, and done and close
 * buttons. Each control's listener gets the helper and, apart from the close button, the edit
 * text. The done button also receives an ActivityHolderCallback for this activity.
 */
package app.editor.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaredrummler.materialspinner.MaterialSpinner;

import app.common.AppUtils;
import app.dialog.FontDialogHelper;
import app.dialog.FontDismissClickListener;
import app.dialog.FontSpinnerListener;
import app.dialog.StickerAddClickListener;
import app.dialog.TextColorListener;
import app.dialog.TextColorListener2;
import app.imageutil.ImageUtilKt;
import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;
import maa.emoji_photo_editor_cute_emoji_background.ui.views.colorpicker.LineColorPicker;
import maa.emoji_photo_editor_cute_emoji_background.ui.views.sticker.StickerView;

public final class TextStickerClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public TextStickerClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        StickerView stickerView = baseActivity.stickerView;
        // Unlocks the sticker layer before the text dialog opens; invalidate makes the change
        // visible.
        if (stickerView != null && stickerView.locked) {
            stickerView.locked = false;
            stickerView.invalidate();
        }
        // Sizes the sticker layer once, after the background view has been laid out.
        if (!baseActivity.stickerViewSized) {
            // Only the stickerViewSized flag gates this, so each click before the flag is set
            // queues another layout callback.
            AppUtils.runOnLayout(baseActivity.backgroundView, new StickerFitCallbackTwo(baseActivity));
        }
        FontDialogHelper fontDialogHelper = baseActivity.fontDialogHelper;
        // The dialog is built only when the helper exists and is not already showing, so a second
        // tap does not open a second sheet.
        if (fontDialogHelper != null && !fontDialogHelper.isDialogShowing()) {
            FontDialogHelper fontDialogHelper2 = baseActivity.fontDialogHelper;
            ActivityHolderCallback activityHolderCallback = new ActivityHolderCallback(baseActivity);
            LayoutInflater from = LayoutInflater.from(fontDialogHelper2.activity);
            fontDialogHelper2.dialog = new BottomSheetDialog(fontDialogHelper2.activity);
            View inflate = from.inflate(R.layout.text_sticker_dialog, null);
            fontDialogHelper2.dialog.setContentView(inflate);
            // Not cancelable, so back presses and outside taps leave it open; here only the done
            // and close buttons are wired to act on it.
            fontDialogHelper2.dialog.setCancelable(false);
            ImageView imageView = inflate.findViewById(R.id.done);
            ImageView imageView2 = inflate.findViewById(R.id.close);
            ((TextView) inflate.findViewById(com.karumi.dexter.R.id.title)).setTypeface(ImageUtilKt.loadTypeface(fontDialogHelper2.context));
            EditText editText = inflate.findViewById(com.karumi.dexter.R.id.edit_query);
            MaterialSpinner materialSpinner = inflate.findViewById(R.id.fontsSpinner);
            // The spinner lists the helper's fonts. FontSpinnerListener receives the edit text
            // along with the helper.
            materialSpinner.setItems(fontDialogHelper2.listFonts());
            materialSpinner.setOnItemSelectedListener(new FontSpinnerListener(fontDialogHelper2, editText));
            // StickerAddClickListener gets the helper, the typed text field and the activity
            // callback.
            imageView.setOnClickListener(new StickerAddClickListener(fontDialogHelper2, editText, activityHolderCallback));
            imageView2.setOnClickListener(new FontDismissClickListener(fontDialogHelper2));
            LineColorPicker lineColorPicker = inflate.findViewById(R.id.picker);
            LineColorPicker lineColorPicker2 = inflate.findViewById(R.id.colorPalette);
            lineColorPicker.setColors(ImageUtilKt.getMaterialColors(fontDialogHelper2.context));
            // Preselect the last material color and show its shades
            int i = ImageUtilKt.getMaterialColors(fontDialogHelper2.context)[ImageUtilKt.getMaterialColors(fontDialogHelper2.context).length - 1];
            lineColorPicker.setSelectedColor(i);
            // The shade row starts with the shades of that preselected color.
            lineColorPicker2.setColors(ImageUtilKt.getColorShades(fontDialogHelper2.context, i));
            // TextColorListener is handed the shade row as well as the edit text; the shade row's
            // own listener gets only the edit text.
            lineColorPicker.setOnColorChangedListener(new TextColorListener(fontDialogHelper2, editText, lineColorPicker2));
            lineColorPicker2.setOnColorChangedListener(new TextColorListener2(fontDialogHelper2, editText));
            // This relies on setContentView above having given the inflated view its parent in the
            // sheet.
            BottomSheetBehavior.from((View) inflate.getParent()).setPeekHeight(AppUtils.peekHeight());
            // The sheet is not shown on a finishing activity, since a dialog there can fail with a
            // bad window token.
            if (!fontDialogHelper2.activity.isFinishing() && !fontDialogHelper2.isDialogShowing()) {
                fontDialogHelper2.dialog.show();
            }
        }
    }
}
