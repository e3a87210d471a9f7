package uk.co.deanwild.materialshowcaseview;

import android.animation.Animator;
import android.view.View;

/** Stand-in for the showcase view's animation factory type: the entrance animation of a prompt. */
public interface IAnimationFactory {
    /**
     * The library's interface also has animateOutView and animateTargetToPoint.
     */
    Animator animateInView(View prompt);
}
