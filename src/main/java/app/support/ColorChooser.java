package app.support;

public final class ColorChooser {
    /**
     * Declares no methods; the keyboard layout listener of BubbleMaker holds it.
     */
    public interface OnColorChangedListener {
    }
}
