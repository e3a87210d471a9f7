/*
 * Applies a colour from ColorPickerDialog as a solid bitmap behind the photo in BaseActivity.
 */
package app.editor.listeners;

import android.graphics.Bitmap;

import app.dialog.ColorPickerDialog;
import app.editor.EditorTab;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

/**
 * The picked colour becomes the editor's background, filling the photo's size.
 */
public final class BackgroundColorCallback implements ColorPickerDialog.ColorPickerResultCallback {
    public final BaseActivity activity;

    public BackgroundColorCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorPicked(int color, EditorTab tab) {
        // The bitmap takes photoView's current size; an unlaid view has zero size and createBitmap
        // throws.
        Bitmap bitmap = Bitmap.createBitmap(activity.photoView.getWidth(), activity.photoView.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // One bitmap object becomes both processedBitmap and the shown background.
        activity.processedBitmap = bitmap;
        activity.backgroundView.setImageBitmap(bitmap);
    }
}
