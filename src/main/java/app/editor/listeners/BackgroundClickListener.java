/*
 * Opens the activity's color picker in background mode when the view is tapped.
 */
package app.editor.listeners;

import android.view.View;

import app.editor.EditorTab;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BubbleMaker;

public final class BackgroundClickListener implements View.OnClickListener {

    public final BubbleMaker activity;

    public BackgroundClickListener(BubbleMaker activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Does nothing when no picker exists yet or one is already on screen, so taps while it is
        // open have no effect.
        if(activity.colorPickerDialog!=null && !activity.colorPickerDialog.isDialogShowing()) {
            activity.colorPickerDialog.showColorPicker(EditorTab.BACKGROUND);
        }
    }
}
