/*
 * Keeps a source bitmap, an overlay bitmap and a placement box, and derives cropRect from them.
 * The box is shrunk by scale (0.78 from the constructor), centred inside itself, and passed to
 * ImageUtilKt.centerCropRect with the source bitmap. cropRect stays null until updateCropRect or
 * setBitmaps runs.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Rect;
import app.imageutil.ImageUtilKt;

public class ImageCropper {
    public Rect cropRect;
    public boolean dirty;
    public int height;
    public Bitmap overlayBitmap;
    public int rotation;
    public float scale;
    public Bitmap sourceBitmap;
    public int width;
    public int x;
    public int y;

    public ImageCropper(int x, int y, int width, int height, Bitmap sourceBitmap, Bitmap overlayBitmap) {
        this.rotation = 0;
        this.scale = 0.78f;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.sourceBitmap = sourceBitmap;
        this.overlayBitmap = overlayBitmap;
    }

    /**
     * Example: x 10, y 20, width 200 and height 100 at scale 0.78 give 156 by 78, offset by 22 and
     * 11, so the box starts at (32, 31). A size that truncates to 0 becomes 1.
     */
    public final void updateCropRect() {
        float scale = this.scale;
        int width = this.width;
        int scaledWidth = (int) (width * scale);
        int height = this.height;
        int scaledHeight = (int) (height * scale);
        if (scaledWidth == 0) {
            scaledWidth = 1;
        }
        if (scaledHeight == 0) {
            scaledHeight = 1;
        }
        Bitmap bitmap = this.sourceBitmap;
        int left = this.x;
        this.cropRect = ImageUtilKt.centerCropRect(bitmap, ((width - scaledWidth) / 2) + left, ((height - scaledHeight) / 2) + this.y, scaledWidth, scaledHeight);
    }

    public void setBitmaps(Bitmap sourceBitmap, Bitmap overlayBitmap) {
        this.sourceBitmap = sourceBitmap;
        this.overlayBitmap = overlayBitmap;
        updateCropRect();
    }
}
