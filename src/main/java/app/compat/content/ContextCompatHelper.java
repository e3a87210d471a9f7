package app.compat.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompatHelper {
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
