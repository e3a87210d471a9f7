package app.removebg.ui;

import app.editor.SegmentationTarget;
import app.tasks.ResultCallback;

// Holds the result emitter for the segmentation success and failure listeners.
public class SegmentationCallback implements SegmentationTarget {
    /**
     * Final, so every handler sharing this callback emits to one emitter.
     */
    public final ResultCallback emitter;

    public SegmentationCallback(BackgroundRemoverFragment2 fragment, ResultCallback emitter) {
        this.emitter = emitter;
    }
}
