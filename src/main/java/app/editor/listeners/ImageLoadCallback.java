/*
 * Passes undo and redo availability from the photo editor view to two buttons: the first image
 * view follows the undo state and the second follows redo. Each update is posted to the UI thread
 * as a runnable.
 */
package app.editor.listeners;

import android.widget.ImageView;

import app.pattern.PhotoEditorView;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

public class ImageLoadCallback implements PhotoEditorView.HistoryListener {
    public final BaseActivity activity;
    public final ImageView firstImageView;
    public final ImageView secondImageView;

    public ImageLoadCallback(BaseActivity activity, ImageView firstImageView, ImageView secondImageView) {
        this.activity = activity;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
    }

    @Override
    public void onUndoStateChanged(boolean isEnabled) {
        // runOnUiThread lets these callbacks arrive from any thread, since views may only be
        // changed on the UI thread.
        activity.runOnUiThread(new EnabledAlphaRunnable(firstImageView, isEnabled));
    }

    @Override
    public void onRedoStateChanged(boolean isEnabled) {
        activity.runOnUiThread(new EnabledAlphaUpdater(secondImageView, isEnabled));
    }
}
