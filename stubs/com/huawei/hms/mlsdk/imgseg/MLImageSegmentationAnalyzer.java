package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

/**
 * Stand-in for HMS's image segmentation analyzer (not served here): keys out the colours of the
 * image's four corners. A pixel whose every channel is within TOLERANCE of some corner colour
 * becomes transparent; the rest is the foreground.
 */
public final class MLImageSegmentationAnalyzer {
    private static final int TOLERANCE = 40;

    // The keying is the same for every setting.
    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        Bitmap source = frame.bitmap;
        return new Task<>(() -> new MLImageSegmentation(keyOutCorners(source)));
    }

    private static Bitmap keyOutCorners(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] corners = {pixels[0], pixels[w - 1], pixels[(h - 1) * w], pixels[h * w - 1]};
        for (int i = 0; i < pixels.length; i++) {
            for (int corner : corners) {
                if (close(pixels[i], corner)) {
                    pixels[i] = 0;
                    break;
                }
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static boolean close(int a, int b) {
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs(((a >>> shift) & 0xFF) - ((b >>> shift) & 0xFF)) > TOLERANCE) {
                return false;
            }
        }
        return true;
    }
}
