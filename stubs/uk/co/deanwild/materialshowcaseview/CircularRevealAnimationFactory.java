package uk.co.deanwild.materialshowcaseview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/** Stand-in for the showcase view's newer animation: the prompt grows in while fading in. */
public class CircularRevealAnimationFactory implements IAnimationFactory {
    @Override
    public Animator animateInView(View prompt) {
        // No circular reveal here; MaterialShowcaseView's factory reveals a circle around the
        // target.
        return ObjectAnimator.ofPropertyValuesHolder(prompt,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1f));
    }
}
