package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/** Stand-in for AndroidViewAnimations' Techniques: the two animations the app plays. */
public enum Techniques {
    /** Wiggles the view sideways. */
    Shake {
        @Override
        Animator animator(View target) {
            return ObjectAnimator.ofFloat(target, View.TRANSLATION_X, 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        }
    },
    /** Fades the view in from transparent. */
    FadeIn {
        @Override
        Animator animator(View target) {
            return ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f);
        }
    };

    abstract Animator animator(View target);
}
