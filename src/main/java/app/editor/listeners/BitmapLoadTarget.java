/*
 * Receives the photo Glide loads at the requested size, shows it in the activity's photo view and
 * hides the progress bar. It then starts a second Glide load of activity.imageUrl into a
 * BitmapTarget, which carries the chain on. If the load is cleared instead, only the progress bar
 * is hidden.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

public class BitmapLoadTarget extends CustomTarget {

    public final BaseActivity activity;

    public BitmapLoadTarget(BaseActivity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // Shows the source photo at once, then requests the cutout, imageUrl, at 1280 by 1280
        // through BitmapTarget.
        Bitmap b = (Bitmap) resource;
        this.activity.photoView.setImageBitmap(b);
        // Clears any background color so transparent parts of the bitmap show what lies behind the
        // view.
        this.activity.photoView.setBackgroundColor(Color.TRANSPARENT);
        this.activity.progressBar.setVisibility(View.GONE);
        BaseActivity activity = this.activity;
        String imageUrl = activity.imageUrl;
        // The application context is passed to Glide, so this second request is tied to the
        // application's lifecycle rather than the activity's.
        Glide.with(activity.getApplicationContext())
                .asBitmap()
                .load(imageUrl)
                .into(new BitmapTarget(activity, 1280, 1280));
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
