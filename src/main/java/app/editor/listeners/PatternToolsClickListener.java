/*
 * Click listener that builds and shows a bottom-sheet dialog of five seek bars, seeded from the
 * pattern maker's stored scale, rotation, opacity and X and Y spacing. The dialog is built inside
 * the maker's PatternSeekListener and stored as its dialog field. The same listener is attached to
 * the last bar directly and handed to SeekBarLinker for the other four. A new dialog is built on
 * each click that finds none showing.
 */
package app.editor.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.common.AppUtils;
import app.dialog.PatternSeekListener;
import app.imageutil.ImageUtilKt;
import app.widgets.SeekBarLinker;
import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.PatternBackgroundMaker;

public final class PatternToolsClickListener implements View.OnClickListener {
    public final PatternBackgroundMaker patternMaker;

    public PatternToolsClickListener(PatternBackgroundMaker patternBackgroundMaker) {
        this.patternMaker = patternBackgroundMaker;
    }

    @Override
    public final void onClick(View view) {
        PatternBackgroundMaker patternBackgroundMaker = this.patternMaker;
        PatternSeekListener patternSeekListener = patternBackgroundMaker.patternSeekListener;
        // The null check skips makers whose listener is not set. The showing check keeps a second
        // tap from building a second sheet over the first.
        if (patternSeekListener != null && !patternSeekListener.isDialogShowing()) {
            PatternSeekListener patternSeekListener2 = patternBackgroundMaker.patternSeekListener;
            // The stored floats are cast to int when used as progress, so fractions are dropped;
            // for example, 45.7 becomes 45.
            float f = patternBackgroundMaker.patternScale;
            float f2 = patternBackgroundMaker.patternRotation;
            float f3 = patternBackgroundMaker.patternOpacity;
            float f4 = patternBackgroundMaker.patternSpacingX;
            float f5 = patternBackgroundMaker.patternSpacingY;
            LayoutInflater from = LayoutInflater.from(patternSeekListener2.activity);
            patternSeekListener2.dialog = new BottomSheetDialog(patternSeekListener2.activity);
            // The view is inflated without a parent; setContentView below attaches it to the
            // sheet.
            View inflate = from.inflate(R.layout.pattertools_dialog, null);
            patternSeekListener2.dialog.setContentView(inflate);
            patternSeekListener2.dialog.setCancelable(true);
            ((TextView) inflate.findViewById(R.id.label)).setTypeface(ImageUtilKt.loadTypeface(patternSeekListener2.activity));
            SeekBar seekBar = inflate.findViewById(R.id.seekbar_scale);
            SeekBar seekBar2 = inflate.findViewById(R.id.seekbar_angle);
            SeekBar seekBar3 = inflate.findViewById(R.id.seekbar_rotation);
            SeekBar seekBar4 = inflate.findViewById(R.id.seekbar_shearx);
            SeekBar seekBar5 = inflate.findViewById(R.id.seekbar_sheary);
            seekBar.setMax(100);
            // The bars are seeded in order. The bar with id seekbar_scale takes patternScale,
            // seekbar_angle takes patternRotation, seekbar_rotation takes patternOpacity, and
            // seekbar_shearx takes patternSpacingX. Each call also receives the listener, the next
            // bar and 100.
            SeekBarLinker.link(seekBar, (int) f, patternSeekListener2, seekBar2, 100);
            SeekBarLinker.link(seekBar2, (int) f2, patternSeekListener2, seekBar3, 100);
            SeekBarLinker.link(seekBar3, (int) f3, patternSeekListener2, seekBar4, 100);
            SeekBarLinker.link(seekBar4, (int) f4, patternSeekListener2, seekBar5, 100);
            // The last bar has no following bar to link, so its progress (patternSpacingY) and
            // listener are set by hand.
            seekBar5.setProgress((int) f5);
            seekBar5.setOnSeekBarChangeListener(patternSeekListener2);
            // This relies on setContentView above, because the inflated view has no parent before
            // it is attached to the sheet.
            BottomSheetBehavior.from((View) inflate.getParent()).setPeekHeight(AppUtils.peekHeight());
            // The sheet is not shown on a finishing activity, since showing a dialog there can
            // fail with a bad window token.
            if (!patternSeekListener2.activity.isFinishing() && !patternSeekListener2.dialog.isShowing()) {
                patternSeekListener2.dialog.show();
            }
        }
    }
}
