package app.removebg.ui;

import app.editor.SegmentationTarget;

// Holds the result emitter for the segmentation success and failure listeners.
public class SegmentationCallback implements SegmentationTarget {
    /**
     * Final, so every handler sharing this callback emits to one emitter.
     */
    public final c.g.a.a.d_2 emitter;

    public SegmentationCallback(BackgroundRemoverFragment2 fragment, c.g.a.a.d_2 emitter) {
        this.emitter = emitter;
    }
}
