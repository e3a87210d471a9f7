package uk.co.deanwild.materialshowcaseview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/** Stand-in for the showcase view's fade animation: the prompt fades in. */
public class FadeAnimationFactory implements IAnimationFactory {
    @Override
    public Animator animateInView(View prompt) {
        return ObjectAnimator.ofFloat(prompt, View.ALPHA, 0f, 1f);
    }
}
