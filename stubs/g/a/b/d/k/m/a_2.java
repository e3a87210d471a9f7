package g.a.b.d.k.m;

import android.graphics.drawable.GradientDrawable;

/** Stand-in for the tap-target prompt's shape: a rounded rectangle filled with the prompt's background colour. */
public final class a_2 extends GradientDrawable {
    public a_2(float cornerRadius) {
        setCornerRadius(cornerRadius);
    }

    /** Sets the fill colour. */
    public void c(int color) {
        setColor(color);
    }
}
