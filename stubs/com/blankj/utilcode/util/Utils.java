package com.blankj.utilcode.util;

/** Stand-in for utilcode's Utils: only its Consumer, told of a value (here a view that has been laid out). */
public final class Utils {
    private Utils() {
    }

    public interface Consumer<T> {
        void accept(T t);
    }
}
