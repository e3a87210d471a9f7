package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for AndroidX's ContextCompat (not served here): on current platforms both calls are the Context's own. */
public class ContextCompat {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /**
     * There is no fallback before API 23 here, unlike AndroidX, which uses Resources.getColor
     * there.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
