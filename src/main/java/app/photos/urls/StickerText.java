/*
 * Value with final fields, set once in the constructor, that carries the dialog's choice to the
 * code that builds the sticker.
 */
package app.photos.urls;

import android.graphics.Typeface;

/**
 * What the text sticker dialog produced: the text, its font and its colour.
 */
public class StickerText {
    public final String text;
    public final Typeface typeface;
    public final int color;

    public StickerText(String text, Typeface typeface, int color) {
        this.text = text;
        this.typeface = typeface;
        this.color = color;
    }
}
