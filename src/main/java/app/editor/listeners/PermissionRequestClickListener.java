/*
 * Starts the gallery flow from MainActivity: on tap it asks Dexter for write and read external
 * storage permissions. When the check completes, GalleryPermissionListener receives the report and
 * opens the image chooser.
 */
package app.editor.listeners;

import android.view.View;

import com.karumi.dexter.Dexter;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.MainActivity;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Dexter.withContext(activity.getApplicationContext())
                .withPermissions(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .withListener(new GalleryPermissionListener(activity)).check();
    }

    public PermissionRequestClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
