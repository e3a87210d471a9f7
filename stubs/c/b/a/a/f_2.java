package c.b.a.a;

import android.view.ViewTreeObserver;
import android.view.Window;

import app.support.ColorChooser;

/**
 * Stand-in for utilcode's soft-input change listener: on each layout pass it updates lastHeight[0]
 * to the window's keyboard height. The listener is kept as given; its interface has no method
 * to call.
 */
public final class f_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Window window;
    public final int[] lastHeight;
    public final ColorChooser.OnColorChangedListener listener;

    public f_2(Window window, int[] lastHeight, ColorChooser.OnColorChangedListener listener) {
        this.window = window;
        this.lastHeight = lastHeight;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        lastHeight[0] = g_2.a(window);
    }
}
