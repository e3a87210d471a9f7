package uk.co.deanwild.materialshowcaseview.shape;

import android.graphics.drawable.GradientDrawable;

/** Stand-in for the showcase view's shape: a rounded rectangle, filled with the prompt's mask colour. */
public final class RoundedRectangleShape extends GradientDrawable {
    public RoundedRectangleShape(float cornerRadius) {
        setCornerRadius(cornerRadius);
    }
}
