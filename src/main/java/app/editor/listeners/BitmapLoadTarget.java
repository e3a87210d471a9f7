package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import c.c.a.b_2;
import c.c.a.h_2;
import c.c.a.p.j.c_2;
import c.c.a.r.e_2;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

public class BitmapLoadTarget extends c_2 {

    public final BaseActivity activity;

    public BitmapLoadTarget(BaseActivity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
    }

    @Override
    public void b(Object resource, c.c.a.p.k.b_2 transition) {
        // Shows the first bitmap at once, then requests imageUrl again at 1280 by 1280 through
        // BitmapTarget.
        Bitmap b = (Bitmap) resource;
        this.activity.photoView.setImageBitmap(b);
        this.activity.photoView.setBackgroundColor(Color.GREEN);
        this.activity.progressBar.setVisibility(View.GONE);
        BaseActivity activity = this.activity;
        // imageUrl is read when this callback runs, so a change during the first load requests the
        // new URL.
        String imageUrl = activity.imageUrl;
        h_2 bitmapRequestBuilder =
                b_2.d(activity.getApplicationContext())
                        .i()
                        .C(imageUrl);
        bitmapRequestBuilder.y(new BitmapTarget(activity, 1280, 1280), null, bitmapRequestBuilder, e_2.a);
    }

    /**
     * On clear only the spinner is hidden; photoView keeps whatever it shows.
     */
    @Override
    public void f(Drawable drawable) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
