package c.b.a.a;

import android.view.Window;
import android.view.WindowInsets;

/** Stand-in for utilcode's KeyboardUtils height lookup: the soft keyboard's current bottom inset of a window. */
public final class g_2 {
    private g_2() {
    }

    /** 0 while the window is not attached yet (it has no insets then). */
    public static int a(Window window) {
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        return insets == null ? 0 : insets.getInsets(WindowInsets.Type.ime()).bottom;
    }
}
