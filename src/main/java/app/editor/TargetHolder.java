package app.editor;

import com.huawei.hmf.tasks.OnFailureListener;

import app.removebg.ui.SegmentationCallback;

/**
 * Holds the segmentation target it was built with. The field is final and never reassigned.
 */
public final class TargetHolder implements OnFailureListener {
    public final SegmentationTarget target;

    public TargetHolder(SegmentationTarget segmentationTarget) {
        this.target = segmentationTarget;
    }

    /**
     * A failed segmentation reaches the same emitter as a successful one, as an error.
     */
    @Override
    public void onFailure(Exception e) {
        ((SegmentationCallback) this.target).emitter.onError(e);
    }
}
