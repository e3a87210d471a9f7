package app.editor.listeners;

import android.view.View;
import android.widget.SeekBar;

import b.r.s.c_2;
import c.a.a.a.a_2;
import app.imageutil.f_2;
import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

public final class StarModeClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public StarModeClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Acts only when the star button isn't activated; otherwise the click changes nothing.
        if(!activity.starButton.isActivated()) {
            // The hint and seek bar are enabled and made fully visible before the editor switches
            // to mode 1.
            activity.seekBarHint.setEnabled(true);
            activity.seekBarHint.setAlpha(1.0f);
            activity.seekBar.setEnabled(true);
            activity.seekBar.setAlpha(1.0f);
            SeekBar bar = activity.seekBar;
            a_2.s(activity.editorView, 300, bar);
            activity.editorView.setStarEnabled(true);
            activity.editorView.setMODE(1);
            activity.editorView.invalidate();
            f_2.z(activity.starButton, c_2.x(R.color.colorstar));
        }
    }
}
