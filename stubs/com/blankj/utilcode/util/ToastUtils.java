package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Stand-in for utilcode's ToastUtils: showLong shows a long toast, showShort a short one, on the main thread with the app context. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(CharSequence text, int duration) {
        // Each call adds a toast; utilcode cancels the one it showed before.
        Runnable toast = () -> Toast.makeText(ActivityThread.currentApplication(), text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
