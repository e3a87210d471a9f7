/*
 * Maps seek bar moves onto the pattern editor. Each bar's raw progress is stored on the host
 * activity, and a value derived from it is passed to the host's patternRenderer. host must be a
 * PatternBackgroundMaker and must be assigned before any bar moves, because the constructor does
 * not set it. Every derived value starts as progress divided by max, a fraction from 0 to 1; the
 * shear values are then shifted by 0.5 so they are centred on zero, and the scale is offset by
 * 0.4.
 */
package app.dialog;

import android.app.Activity;
import android.util.Log;
import android.widget.SeekBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.PatternBackgroundMaker;

/**
 * Handles all seek bar changes.
 */
public class PatternSeekListener implements SeekBar.OnSeekBarChangeListener {
    public BottomSheetDialog dialog;
    public Activity activity;

    public interface PatternMakerHost {
    }

    /**
     * Cast to PatternBackgroundMaker on every change; any other implementation throws
     * ClassCastException.
     */
    public PatternMakerHost host;

    public PatternSeekListener(Activity activity) {
        this.activity = activity;

    }

    /**
     * Returns false while no dialog has been assigned.
     */
    public boolean isDialogShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Bars with any other id are ignored.
        switch (seekBar.getId()) { // Get the seekbar ID
            // Rotation is the fraction of max, so progress 50 of max 100 gives 0.5. The raw
            // progress is kept as patternRotation.
            case R.id.seekbar_angle: {
                float angle = ((float) seekBar.getProgress()
                        / (float) seekBar.getMax());
                ((PatternBackgroundMaker) host).patternRotation = seekBar.getProgress();
                ((PatternBackgroundMaker) host).patternRenderer.setRotate(angle);
                break;
            }
            // This bar sets both shears in opposite directions, overriding the two shear bars
            // below. Progress 25 of max 100 gives shearX -0.25 and shearY 0.25. The raw progress
            // is kept as patternOpacity.
            case R.id.seekbar_rotation: {
                float rotation1 = ((float) seekBar.getProgress()
                        / (float) seekBar.getMax());
                float rotation = rotation1 - 0.5f;
                ((PatternBackgroundMaker) host).patternOpacity = seekBar.getProgress();
                ((PatternBackgroundMaker) host).patternRenderer.setShearX(rotation);
                ((PatternBackgroundMaker) host).patternRenderer.setShearY((1 - rotation1) - 0.5f);
                break;
            }
            // Scale runs from 0.4 at zero progress to 1.4 at max, so progress 30 of max 100 gives
            // 0.7. The raw progress is kept as patternScale.
            case R.id.seekbar_scale: {
                float scale = 0.4f + ((float) seekBar.getProgress()
                        / (float) seekBar.getMax());
                ((PatternBackgroundMaker) host).patternScale = seekBar.getProgress();
                Log.d("EMOJI_PHOTOE_DITOR", "AFTER : " + scale);
                ((PatternBackgroundMaker) host).patternRenderer.setScale(scale);
                break;
            }
            // Centred on zero: progress 0 gives -0.5, half of max gives 0 and max gives 0.5. The
            // raw progress is kept as patternSpacingY.
            case R.id.seekbar_sheary: {
                float y = ((float) seekBar.getProgress()
                        / (float) seekBar.getMax()) - 0.5f;
                ((PatternBackgroundMaker) host).patternSpacingY = seekBar.getProgress();
                ((PatternBackgroundMaker) host).patternRenderer.setShearY(y);
                break;
            }
            // Centred on zero in the same way as the Y bar, so progress 75 of max 100 gives 0.25.
            // The raw progress is kept as patternSpacingX.
            case R.id.seekbar_shearx: {
                float x = ((float) seekBar.getProgress()
                        / (float) seekBar.getMax()) - 0.5f;
                ((PatternBackgroundMaker) host).patternSpacingX = seekBar.getProgress();
                ((PatternBackgroundMaker) host).patternRenderer.setShearX(x);
                break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Not used
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Not Used
    }
}
