/*
 * Model and renderer for one sticker. draw applies matrix, paints the drawable in realBounds, then
 * paints the optional StaticLayout centred vertically in textRect. contains maps a layer point
 * back through the inverse of matrix for hit testing. getTextHeight measures a trial size on a
 * copy of textPaint.
 */
package app.photos.urls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * One sticker of the StickerView: a drawable with optional text laid out over it. Sizes are in the
 * sticker's own coordinates; matrix places it in the layer.
 */
public class StickerTextDrawable {
    public Drawable drawable;
    public Rect realBounds = new Rect();
    public Rect textRect = new Rect();
    public String text;
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment;
    public float maxTextSize;
    public float minTextSize;
    public float lineSpacingMultiplier = 1.0f;
    public StaticLayout staticLayout;
    public Matrix matrix = new Matrix();

    public StickerTextDrawable(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converted once to pixels: at density 3 and default font scale, 32 sp is 96 px and 6 sp
        // is 18 px.
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, metrics);
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, metrics);
    }

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    /**
     * Height of the text laid out at this width and size; textPaint itself is left unchanged.
     */
    public int getTextHeight(CharSequence text, int width, float textSize) {
        TextPaint paint = new TextPaint(textPaint);
        paint.setTextSize(textSize);
        // includepad true adds the font's padding; lines are spaced by lineSpacingMultiplier with
        // no extra spacing.
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, 0.0f, true).getHeight();
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(realBounds);
        drawable.draw(canvas);
        if (staticLayout != null) {
            // Example: with textRect top 10 and height 100 and a layout 40 px tall, the text
            // starts at y 40.
            canvas.translate(textRect.left, textRect.top + (textRect.height() - staticLayout.getHeight()) / 2f);
            staticLayout.draw(canvas);
        }
        // restore undoes the matrix and translate, so the next sticker draws on an unchanged
        // canvas.
        canvas.restore();
    }

    /**
     * Whether the layer point (x, y) falls on the sticker.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The bounds are half-open, so a point on the right or bottom edge is outside.
        return point[0] >= realBounds.left && point[0] < realBounds.right
                && point[1] >= realBounds.top && point[1] < realBounds.bottom;
    }
}
