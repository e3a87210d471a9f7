/*
 * Turns on star editing when the star button is not activated. It enables and fully shows the seek
 * bar and its hint, sets the background view's offset, editing flag and mode 1, redraws the view
 * and tints the star button.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.SeekBar;

import app.common.AppUtils;
import app.imageutil.ImageUtilKt;
import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

public final class StarModeClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public StarModeClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if(!activity.starButton.isActivated()) {
            activity.seekBarHint.setEnabled(true);
            activity.seekBarHint.setAlpha(1.0f);
            activity.seekBar.setEnabled(true);
            activity.seekBar.setAlpha(1.0f);
            SeekBar bar = activity.seekBar;
            // The offset is the seek bar progress shifted down by 300, so a progress of 300 gives
            // 0 and a progress of 0 gives -300.
            activity.backgroundView.setOffset(bar.getProgress() - 300);
            activity.backgroundView.setEditingEnabled(true);
            activity.backgroundView.setMODE(1);
            activity.backgroundView.invalidate();
            ImageUtilKt.tintImageView(activity.starButton, AppUtils.getColor(R.color.colorstar));
        }
    }
}
