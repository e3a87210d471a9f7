package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

/** Stand-in for Glide's CustomTarget (not served here): receives a load's result; its size bounds the decode (Integer.MIN_VALUE: original size). */
public abstract class CustomTarget<T> {
    private final int width;
    private final int height;

    public CustomTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public CustomTarget(int width, int height) {
        // Any size is accepted; Glide throws unless each is positive or Integer.MIN_VALUE.
        this.width = width;
        this.height = height;
    }

    public abstract void onResourceReady(T resource, Transition<? super T> transition);

    public abstract void onLoadCleared(Drawable placeholder);

    public void onLoadFailed(Drawable errorDrawable) {
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
