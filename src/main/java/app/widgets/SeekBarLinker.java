/*
 * One static call with a fixed order: progress is set before the listener is attached, so the new
 * listener is not called for the start value, and the next bar's maximum is set last.
 */
package app.widgets;

import android.widget.SeekBar;

/**
 * Sets up one bar of a chain: its start value and listener, and the range of the bar after it.
 */
public final class SeekBarLinker {
    public static void link(SeekBar bar, int progress, SeekBar.OnSeekBarChangeListener listener, SeekBar next, int nextMax) {
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(listener);
        next.setMax(nextMax);
    }
}
