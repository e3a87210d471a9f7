/*
 * Puts the bitmap Glide delivers into the activity's emoji image view, then posts a
 * BackgroundLoader that gets this target and the same bitmap onto the photo view's queue.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

public class BitmapTarget extends CustomTarget {

    public final BaseActivity activity;

    public BitmapTarget(BaseActivity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap b = (Bitmap) resource;
        activity.emojiImageView.setImageBitmap(b);
        // Posting runs BackgroundLoader later on the UI thread, after work already queued for the
        // photo view.
        activity.photoView.post(new BackgroundLoader(this, b));
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
