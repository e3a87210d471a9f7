/*
 * Puts the cut-out result on screen: it scales the fragment's resultBitmap to mainLayout's size,
 * logs that size, shows it in cutoutView and makes cutoutView mainLayout's only child at unit
 * scale. The fragment is reached through the owning AutoRemoveCallback's fragment field.
 */
package app.removebg.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import maa.emoji_photo_editor_cute_emoji_background.R;
import app.imageutil.ImageUtilKt;

public final class ApplyResultRunnable implements Runnable {
    public final AutoRemoveCallback owner;

    public ApplyResultRunnable(AutoRemoveCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BackgroundRemoverFragment2 fragment = this.owner.fragment;
        // Uses mainLayout's current width and height, so it needs to run after that layout has
        // been measured.
        Bitmap scaledBitmap = ImageUtilKt.scaleBitmap(fragment.resultBitmap, fragment.mainLayout.getWidth(),
                fragment.mainLayout.getHeight());

        StringBuilder message = new StringBuilder("SIZE ==> ");
        message.append(scaledBitmap.getWidth());
        message.append(" / ");
        message.append(scaledBitmap.getHeight());
        Log.d("EMOJI_PHOTOE_DITOR", message.toString());
        fragment.cutoutView.setImageBitmap(scaledBitmap);
        fragment.cutoutView.invalidate();
        RelativeLayout parentLayout = fragment.rootView.findViewById(R.id.main_rel_parent);
        // New params carrying the parent's present width and height pin it at its current pixel
        // size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(parentLayout.getWidth(), parentLayout.getHeight());
        // Clearing the children and resetting both scales drops any earlier content and scale
        // before cutoutView is added back.
        fragment.mainLayout.removeAllViews();
        fragment.mainLayout.setScaleX(1.0F);
        fragment.mainLayout.setScaleY(1.0F);
        fragment.mainLayout.addView(fragment.cutoutView);
        parentLayout.setLayoutParams(params);
        fragment.cutoutView.invalidate();
    }

}
