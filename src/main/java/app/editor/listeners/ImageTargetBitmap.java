package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.c.a.p.j.c_2;
import c.c.a.p.k.b_2;
import app.imageutil.f_2;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

public class ImageTargetBitmap extends c_2 {

    public final BaseActivity activity;

    public ImageTargetBitmap(BaseActivity activity) {
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.activity = activity;
    }
    @Override
    public void b(Object resource, b_2 transition) {
        Bitmap value = (Bitmap) resource;
        // Scaled to photoView's current size, so the view must already be laid out when this
        // arrives.
        activity.processedBitmap = f_2.w(value,
                activity.photoView.getWidth(),
                activity.photoView.getHeight());
        activity.editorView.setImageBitmap(activity.processedBitmap);
    }

    /**
     * On clear nothing is reset; the editor keeps its last bitmap.
     */
    @Override
    public void f(Drawable drawable) {
    }
}
