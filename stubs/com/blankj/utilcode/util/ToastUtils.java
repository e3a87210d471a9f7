package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Stand-in for utilcode's ToastUtils: b shows a long toast, c a short one, on the main thread with the app context. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void b(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void c(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(CharSequence text, int duration) {
        Runnable toast = () -> Toast.makeText(ActivityThread.currentApplication(), text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
