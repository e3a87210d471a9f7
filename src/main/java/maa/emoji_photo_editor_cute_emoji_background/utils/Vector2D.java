/*
 * A mutable 2D point that can rescale itself in place to unit length.
 */
package maa.emoji_photo_editor_cute_emoji_background.utils;

import android.graphics.PointF;

public class Vector2D extends PointF {

    public static final int ZERO = 0;

    /**
     * Normalize to unit vector
     */
    public void normalize() {
        // 大きさ
        float size = (float) Math.sqrt(x * x + y * y);
        // For a zero-length vector, size is zero, so both x and y become NaN.
        x /= size;
        y /= size;
    }

}
