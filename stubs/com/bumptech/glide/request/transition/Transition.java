package com.bumptech.glide.request.transition;

/** Stand-in for Glide's Transition (not served here): no transition is ever run, so callers always get null. */
public interface Transition<R> {
}
