package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.c.a.p.j.c_2;
import c.c.a.p.k.b_2;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

public class BitmapTarget extends c_2 {

    public final BaseActivity activity;

    public BitmapTarget(BaseActivity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
    }

    @Override
    public void b(Object resource, b_2 transition) {
        Bitmap b = (Bitmap) resource;
        activity.emojiImageView.setImageBitmap(b);
        // Follow-up work is posted to photoView, so it runs later on the UI thread.
        activity.photoView.post(new BackgroundLoader(this, b));
    }

    /**
     * On clear nothing is reset; both views keep their bitmaps.
     */
    @Override
    public void f(Drawable drawable) {
    }
}
