package io.github.inflationx.calligraphy3;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import io.github.inflationx.viewpump.Interceptor;

/**
 * Stand-in for Calligraphy's CalligraphyInterceptor: gives every inflated TextView the font asset
 * named by its font attribute, or else the default font. Typefaces are cached by asset path.
 */
public final class CalligraphyInterceptor implements Interceptor {
    private final CalligraphyConfig config;
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public CalligraphyInterceptor(CalligraphyConfig config) {
        this.config = config;
    }

    @Override
    public void intercept(View view, AttributeSet attrs) {
        if (!(view instanceof TextView)) {
            return;
        }
        Context context = view.getContext();
        // Only the view's own attribute is read here; Calligraphy also looks in the style, text
        // appearance and theme before it falls back to the default.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{config.fontAttrId});
        String path = a.getString(0);
        a.recycle();
        if (path == null) {
            path = config.defaultFontPath;
        }
        Typeface typeface = typefaces.get(path);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
            } catch (RuntimeException e) {
                // Like Calligraphy, a missing asset leaves the view's own font in place.
                Log.w("Calligraphy", "Can't create asset from " + path, e);
                return;
            }
            typefaces.put(path, typeface);
        }
        ((TextView) view).setTypeface(typeface);
    }
}
