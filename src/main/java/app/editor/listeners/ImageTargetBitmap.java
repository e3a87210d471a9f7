/*
 * Takes a bitmap from Glide, crops it around its center to the photo view's current size and
 * stores the result as the activity's processedBitmap. It then shows that bitmap in the background
 * view.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.imageutil.ImageUtilKt;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

public class ImageTargetBitmap extends CustomTarget {

    public final BaseActivity activity;

    public ImageTargetBitmap(BaseActivity activity) {
        // Integer.MIN_VALUE on both sides is Glide's SIZE_ORIGINAL value, which asks for the image
        // at its own size.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.activity = activity;
    }
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap value = (Bitmap) resource;
        // The photo view's width and height are read when the bitmap arrives, so the crop matches
        // the view as laid out at that moment.
        activity.processedBitmap = ImageUtilKt.cropCenter(value,
                activity.photoView.getWidth(),
                activity.photoView.getHeight());
        activity.backgroundView.setImageBitmap(activity.processedBitmap);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
