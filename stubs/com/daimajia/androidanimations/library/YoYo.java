package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.view.View;

/** Stand-in for AndroidViewAnimations' YoYo: plays a technique on a view. */
public final class YoYo {
    private final Techniques technique;

    private YoYo(Techniques technique) {
        this.technique = technique;
    }

    public static YoYo with(Techniques technique) {
        return new YoYo(technique);
    }

    public void playOn(View target) {
        Animator animator = technique.animator(target);
        // Fixed at 700 ms; YoYo's default duration is 1000 ms.
        animator.setDuration(700);
        animator.start();
    }
}
