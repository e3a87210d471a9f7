package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Glide's RequestBuilder (not served here): reads a file path, file://, content:// or
 * http(s) model on Glide's executor, decodes it as ARGB_8888 fitted into the target's size, and
 * delivers the bitmap (or the failure) on the main thread.
 */
public class RequestBuilder<T> {
    private final Context context;
    private String model;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder<T> load(String model) {
        this.model = model;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <Y extends CustomTarget<T>> Y into(Y target) {
        String model = this.model;
        // No cache and no main-thread check: Glide keeps decoded images in memory and disk caches
        // and throws if into is called off the main thread.
        Glide.get(context).executor.execute(() -> {
            Bitmap bitmap;
            try {
                bitmap = decode(read(model), target.getWidth(), target.getHeight());
            } catch (IOException | RuntimeException e) {
                // A missing file, an unreadable uri or a null model all end as a failed load.
                bitmap = null;
            }
            Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result != null) {
                    target.onResourceReady((T) result, null);
                } else {
                    target.onLoadFailed(null);
                }
            });
        });
        return target;
    }

    /** Decodes bounded by the view's size once it has one, else at the original size. */
    public void into(ImageView view) {
        boolean laidOut = view.getWidth() > 0 && view.getHeight() > 0;
        // The view's earlier request is not cancelled, so a slower older load can overwrite a
        // newer one; Glide clears the view's previous request first and waits for the view to be
        // measured instead of decoding at original size.
        into(new CustomTarget<T>(laidOut ? view.getWidth() : Integer.MIN_VALUE, laidOut ? view.getHeight() : Integer.MIN_VALUE) {
            @Override
            public void onResourceReady(T resource, Transition<? super T> transition) {
                view.setImageBitmap((Bitmap) resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private byte[] read(String model) throws IOException {
        String scheme = Uri.parse(model).getScheme();
        InputStream in;
        if ("http".equals(scheme) || "https".equals(scheme)) {
            in = new URL(model).openStream();
        } else if (scheme == null) {
            in = new FileInputStream(model);
        } else {
            in = context.getContentResolver().openInputStream(Uri.parse(model));
        }
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    /**
     * Samples down by the largest power of two that keeps the image at least as large as its fit into
     * width x height, then scales the rest of the way keeping the aspect ratio. Never scales up.
     */
    static Bitmap decode(byte[] data, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        boolean original = width == Integer.MIN_VALUE || height == Integer.MIN_VALUE;
        float scale = original ? 1 : Math.min((float) width / options.outWidth, (float) height / options.outHeight);
        int fitWidth = Math.max(1, Math.round(options.outWidth * scale));
        int fitHeight = Math.max(1, Math.round(options.outHeight * scale));
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= fitWidth && options.outHeight / (sampleSize * 2) >= fitHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null || (bitmap.getWidth() <= fitWidth && bitmap.getHeight() <= fitHeight)) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, fitWidth, fitHeight, true);
    }
}
