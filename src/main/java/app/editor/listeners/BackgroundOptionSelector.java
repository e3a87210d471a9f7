/*
 * Acts on the option picked in the background chooser sheet. It first closes the sheet, then
 * branches on the choice: 1 opens the color picker for the background tab, and 2 and 3 start the
 * emoji or pattern maker for a result.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.content.Intent;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.PatternBackgroundMaker;

import app.dialog.ColorPickerDialog;
import app.dialog.ColorPickerDialogHelper;
import app.editor.EditorTab;

public final class BackgroundOptionSelector implements ColorPickerDialogHelper.ColorPickerCallback {
    public final BaseActivity activity;

    /**
     * Any choice value closes an open sheet. Only 1, 2 and 3 do more, so a value of 4 just closes
     * it.
     */
    public final void selectOption(int choice) {
        BaseActivity activity = this.activity;
        ColorPickerDialogHelper helper = activity.colorPickerHelper;
        Dialog dialog = helper.dialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                helper.dialog.dismiss();
            }
        }

        if (choice == 1) {
            // The color picker opens only if it exists and is not already showing. Its callback is
            // set right after it is shown, so the picked color goes to BackgroundColorCallback.
            ColorPickerDialog colorPicker = activity.colorPickerDialog;
            if (colorPicker != null) {
                if (!colorPicker.isDialogShowing()) {
                    activity.colorPickerDialog.showColorPicker(EditorTab.BACKGROUND);
                    activity.colorPickerDialog.callback = new BackgroundColorCallback(activity);
                }
            }
        } else if (choice == 2) {
            Intent intent = new Intent(activity, EmojiBackgroundMaker.class);
            // Both makers receive the edit area's current pixel size as targetWidth and
            // targetHeight. For example, a 1080×1350 edit area sends those two numbers.
            intent.putExtra("targetWidth", activity.editArea.getWidth());
            intent.putExtra("targetHeight", activity.editArea.getHeight());
            // Request code 102 is for the emoji maker and 103 for the pattern maker, so the result
            // handler can tell the two apart.
            activity.startActivityForResult(intent, 102);
        } else if (choice == 3) {
            Intent intent = new Intent(activity, PatternBackgroundMaker.class);
            intent.putExtra("targetWidth", activity.editArea.getWidth());
            intent.putExtra("targetHeight", activity.editArea.getHeight());
            activity.startActivityForResult(intent, 103);
        }

    }

    public BackgroundOptionSelector(BaseActivity activity) {
        super();
        this.activity = activity;
    }
}
