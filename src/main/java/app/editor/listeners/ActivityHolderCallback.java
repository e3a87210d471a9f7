/*
 * Implements the font dialog callback with no methods of its own and only holds the BaseActivity
 * it was built with.
 */
package app.editor.listeners;

import app.dialog.FontDialogHelper;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

public final class ActivityHolderCallback implements FontDialogHelper.FontDialogCallback {

    public final BaseActivity activity;

    public ActivityHolderCallback(BaseActivity activity) {
        this.activity = activity;
    }
}
