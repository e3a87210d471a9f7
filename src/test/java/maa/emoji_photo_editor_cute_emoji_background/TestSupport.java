/*
 * Helpers the tests share. idleUntil pumps the main looper while worker threads run, and photo
 * draws a fixed picture in the two colours below. refuseWritesTo blocks a folder under Pictures,
 * while capture, writePng and writeWindowPng turn views and bitmaps into pictures or files.
 */
package maa.emoji_photo_editor_cute_emoji_background;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared steps of the tests: pictures to work on, waiting for the app's background work, and
 * pictures of what a screen shows.
 */
public final class TestSupport {
    public static final int PHOTO_BACKGROUND = Color.rgb(30, 160, 60);
    public static final int PHOTO_SUBJECT = Color.rgb(200, 40, 40);

    /**
     * Runs the main looper until done holds, giving worker threads time between turns.
     */
    public static void idleUntil(BooleanSupplier done) {
        // Runs at most 500 turns of one idle and a 10 ms sleep, about 5 s, and checks done before
        // each turn.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // This last idle runs even when done held from the start, so idleUntil(() -> true) runs
        // the queued work once.
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out waiting for the app");
        }
    }

    /**
     * A 200x150 photo: a red disc of radius 50 in the middle of a green field, or, as a cutout,
     * the disc alone on transparent pixels.
     */
    public static Bitmap photo(boolean cutout) {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(cutout ? Color.TRANSPARENT : PHOTO_BACKGROUND);
        Paint paint = new Paint();
        paint.setColor(PHOTO_SUBJECT);
        // Centre (100, 75) and radius 50 give a disc from x 50 to 150 and y 25 to 125, inside the
        // picture.
        new Canvas(bitmap).drawCircle(100, 75, 50, paint);
        return bitmap;
    }

    /**
     * Makes the app's folder under Pictures take no new file, as full or read-only storage does:
     * it leads to /proc, where not even root can make one.
     */
    public static void refuseWritesTo(String folder) throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Files.createSymbolicLink throws FileAlreadyExistsException if the folder already exists,
        // so call this before anything creates it.
        Files.createSymbolicLink(new File(pictures, folder).toPath(), Paths.get("/proc"));
    }

    public static File writePng(Bitmap bitmap, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static Bitmap capture(View view) {
        // The view must be laid out, because a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes what the activity's window shows to target/name, for a person to look at.
     */
    public static Bitmap writeWindowPng(Activity activity, String name) throws IOException {
        Bitmap bitmap = capture(activity.getWindow().getDecorView());
        // target is relative to the working directory and must already exist, or FileOutputStream
        // throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }
}
