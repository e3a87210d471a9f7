/*
 * Static helpers that reach the running application through ActivityThread instead of a passed-in
 * Context, so any code in the process can use them. getString and getColor resolve resources
 * against that context, and PreferenceStore opens its preferences through getAppContext.
 * captureView turns a laid-out view into a bitmap that saveBitmap can write to a file. runOnLayout
 * defers work until a view has its size.
 */
package app.common;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.support.FileUtils;

/**
 * Shared helpers: resources of the running application, bitmaps to files and views to bitmaps.
 */
public final class AppUtils {
    public static Context getAppContext() {
        return ActivityThread.currentApplication();
    }

    public static String getString(int resId) {
        return getAppContext().getString(resId);
    }

    public static int getColor(int resId) {
        return getAppContext().getColor(resId);
    }

    /**
     * Writes the bitmap to path, making its directory first; false when nothing was written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        // A null bitmap or a parent directory that cannot be made ends the call before any file is
        // opened, so no empty file is created.
        if (bitmap == null || !FileUtils.ensureDirectory(new File(path).getParentFile())) {
            return false;
        }
        // Try-with-resources closes the stream even when compress returns false. An IOException
        // from opening or closing the file reads as false.
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static Bitmap captureView(View view) {
        // The view must have a nonzero width and height, or createBitmap throws; runOnLayout can
        // wait for that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The bottom sheets open at the full screen height.
     */
    public static int peekHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Calls back at once when the view is laid out, otherwise after its next layout pass.
     */
    public static void runOnLayout(final View view, final Utils.Consumer<View> callback) {
        if (view.isLaidOut()) {
            callback.accept(view);
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the callback runs once and not on every
                // later layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callback.accept(view);
            }
        });
    }

    public static boolean isEmulator() {
        // One matching build field is enough for true.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }
}
