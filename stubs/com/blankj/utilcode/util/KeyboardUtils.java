package com.blankj.utilcode.util;

import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;

/** Stand-in for utilcode's KeyboardUtils: the soft keyboard's height in a window, and the layout listener that follows it. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** 0 while the window is not attached yet (it has no insets then). */
    public static int getDecorViewInvisibleHeight(Window window) {
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        // Reads the IME inset; utilcode compares the decor view with its visible frame.
        return insets == null ? 0 : insets.getInsets(WindowInsets.Type.ime()).bottom;
    }

    /** Told of soft-input changes; nothing calls it here, so it has no method. */
    public interface OnSoftInputChangedListener {
    }

    /**
     * On each layout pass updates lastHeight[0] to the window's keyboard height. The listener is
     * kept as given.
     */
    public static final class SoftInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final Window window;
        public final int[] lastHeight;
        public final OnSoftInputChangedListener listener;

        public SoftInputLayoutListener(Window window, int[] lastHeight, OnSoftInputChangedListener listener) {
            this.window = window;
            this.lastHeight = lastHeight;
            this.listener = listener;
        }

        @Override
        public void onGlobalLayout() {
            // utilcode also tells the listener when the height changes.
            lastHeight[0] = getDecorViewInvisibleHeight(window);
        }
    }
}
