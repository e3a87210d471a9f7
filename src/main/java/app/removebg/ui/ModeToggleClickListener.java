/*
 * Switches BackgroundRemoverFragment2's editor into mode 1 unless the touch button is already
 * activated. It shows the offset bar group and hides the threshold group, enables the radius and
 * offset bars, and dims and disables the threshold and second offset bars. It also tints the touch
 * button with the accent color and the other two gray.
 */
package app.removebg.ui;

import android.graphics.Color;
import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.R;
import app.common.AppUtils;
import app.imageutil.ImageUtilKt;

public final class ModeToggleClickListener implements View.OnClickListener {
    public final BackgroundRemoverFragment2 owner;

    public ModeToggleClickListener(BackgroundRemoverFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        // An activated touch button makes this click do nothing.
        if (!owner.touchButton.isActivated()) {
            owner.offsetSeekLayout.setVisibility(View.VISIBLE);
            owner.thresholdSeekLayout.setVisibility(View.GONE);
            owner.radiusSeekBar.setEnabled(true);
            owner.radiusSeekBar.setAlpha(1.0F);
            owner.offsetSeekBar.setEnabled(true);
            owner.offsetSeekBar.setAlpha(1.0F);
            owner.thresholdSeekBar.setEnabled(false);
            owner.thresholdSeekBar.setAlpha(0.3F);
            owner.secondOffsetSeekBar.setEnabled(false);
            owner.secondOffsetSeekBar.setAlpha(0.3F);
            // Reapplies the offset from the bar as progress minus 300, so 500 gives 200, the same
            // mapping as the offset listener in BackgroundRemoverFragment.
            owner.cutoutView.setOffset(owner.offsetSeekBar.getProgress() - 300);
            owner.cutoutView.setEditingEnabled(true);
            owner.cutoutView.setMODE(1);
            owner.cutoutView.invalidate();
            ImageUtilKt.tintImageView(owner.magicButton, Color.GRAY);
            ImageUtilKt.tintImageView(owner.zoomButton, Color.GRAY);
            ImageUtilKt.tintImageView(owner.touchButton, AppUtils.getColor(R.color.colorstar));
        }

    }
}
