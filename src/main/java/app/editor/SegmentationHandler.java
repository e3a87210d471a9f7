/*
 * Receives an HMS ML image segmentation result and passes its foreground bitmap to the target's
 * emitter. It passes null instead when there is no result or the foreground has no visible pixels.
 * The target must be a SegmentationCallback, or the cast throws ClassCastException.
 */
package app.editor;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import app.removebg.ui.SegmentationCallback;

import java.util.Objects;

public final class SegmentationHandler implements OnSuccessListener {
    public final SegmentationTarget target;

    public SegmentationHandler(SegmentationTarget segmentationTarget) {
        this.target = segmentationTarget;
    }

    public final void onSuccess(Object obj) {
        SegmentationTarget segmentationTarget = this.target;
        MLImageSegmentation segmentation = (MLImageSegmentation) obj;
        if (segmentation != null) {
            SegmentationCallback segmentationCallback = (SegmentationCallback) segmentationTarget;
            Objects.requireNonNull(segmentationCallback);
            if (segmentation.getForeground() != null) {
                // A foreground identical to an empty bitmap means nothing was segmented
                Bitmap blank = Bitmap.createBitmap(segmentation.getForeground().getWidth(), segmentation.getForeground().getHeight(), segmentation.getForeground().getConfig());
                // sameAs compares size, config and pixels; a newly created bitmap is fully
                // transparent, so a match means an empty foreground.
                if (segmentation.getForeground().sameAs(blank)) {
                    blank.recycle();
                    segmentationCallback.emitter.onSuccess(null);
                    return;
                }
            }
            // When getForeground() returns null, the blank check is skipped and the foreground
            // field is emitted.
            segmentationCallback.emitter.onSuccess(segmentation.foreground);
            return;
        }
        ((SegmentationCallback) segmentationTarget).emitter.onSuccess(null);
    }
}
