package app.editor;

/**
 * Holds the segmentation target it was built with. The field is final and never reassigned.
 */
public final class TargetHolder {
    public final SegmentationTarget target;

    public TargetHolder(SegmentationTarget segmentationTarget) {
        this.target = segmentationTarget;
    }
}
