/*
 * Bitmap with an x, y position; toString prints it as, for example, "12.0, 40.5".
 */
package app.editor;

import android.graphics.Bitmap;

public class StickerItem {
    public Bitmap bitmap;
    public float x;
    public float y;

    @Override
    public String toString() {
        return this.x + ", " + this.y;
    }
}
