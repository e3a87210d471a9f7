/*
 * Opens a bottom sheet with three background sources when the chooser button is tapped. The sheet
 * is built fresh on each tap and stored in the activity's ColorPickerDialogHelper, which
 * BackgroundOptionSelector later reads to dismiss it. All three option views share one selector,
 * which receives the user's choice.
 */
package app.editor.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

import app.dialog.ChoiceClickListener1;
import app.dialog.ChoiceClickListener2;
import app.dialog.ChoiceClickListener3;
import app.dialog.ColorPickerDialogHelper;
import app.imageutil.ImageUtilKt;

/**
 * Click listener for the background chooser button
 * Shows the background options dialog when clicked
 */
public final class BackgroundChooserClickListener implements View.OnClickListener {
   public final BaseActivity activity;

   @Override
   public final void onClick(View view) {
      BaseActivity activity = this.activity;
      ColorPickerDialogHelper colorPickerHelper = activity.colorPickerHelper;
      // The tap does nothing while a sheet from this helper is already up, so repeated taps do not
      // stack dialogs. A null helper also makes the tap do nothing.
      if (colorPickerHelper != null && !colorPickerHelper.isDialogShowing()) {
        // Create and configure the bottom sheet dialog
        ColorPickerDialogHelper dialogHelper = activity.colorPickerHelper;
        // The one selector holds the activity and is handed to all three option listeners below.
        BackgroundOptionSelector optionSelector = new BackgroundOptionSelector(activity);
        LayoutInflater inflater = LayoutInflater.from(dialogHelper.activity);
        // Storing the dialog in the helper is what lets BackgroundOptionSelector.selectOption
        // dismiss this sheet once an option is picked.
        dialogHelper.dialog = new BottomSheetDialog(dialogHelper.activity);
        // The view is inflated with a null root, so no parent layout params are applied before
        // setContentView.
        View dialogView = inflater.inflate(R.layout.background_chooser_dialog, null);
        dialogHelper.dialog.setContentView(dialogView);
        dialogHelper.dialog.setCancelable(true);

        // Apply custom font to label
        TextView labelView = dialogView.findViewById(R.id.label);
        labelView.setTypeface(ImageUtilKt.loadTypeface(dialogHelper.context));

        // Find and initialize option buttons
        dialogHelper.imageViewDone = dialogView.findViewById(R.id.colors);
        // The helper's field names are used as they stand: the colors, emoji and pattern views are
        // stored in imageViewDone, imageViewClose and imageViewThird in that order.
        dialogHelper.imageViewClose = dialogView.findViewById(R.id.emoji);
        dialogHelper.imageViewThird = dialogView.findViewById(R.id.pattern);

        // Set click listeners for options
        dialogHelper.imageViewDone.setOnClickListener(new ChoiceClickListener1(optionSelector));
        dialogHelper.imageViewClose.setOnClickListener(new ChoiceClickListener2(optionSelector));
        dialogHelper.imageViewThird.setOnClickListener(new ChoiceClickListener3(optionSelector));

        // Showing a dialog on a finishing activity fails on Android, so the show is skipped in
        // that case.
        if (!dialogHelper.activity.isFinishing() && !dialogHelper.isDialogShowing()) {
           dialogHelper.dialog.show();
        }
      }
   }

   public BackgroundChooserClickListener(BaseActivity activity) {
      super();
      this.activity = activity;
   }
}
