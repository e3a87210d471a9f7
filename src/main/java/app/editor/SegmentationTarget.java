package app.editor;

/**
 * Declares no methods. SegmentationHandler and TargetHolder cast it to SegmentationCallback.
 */
public interface SegmentationTarget {
}
