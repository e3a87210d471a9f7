/*
 * Loads a photo from the "path" argument, shows a wave progress until it arrives, and wires undo,
 * redo, mode and save buttons plus four seek bars to a PhotoEditorView. The seek-bar listeners map
 * raw progress onto the view's offset, radius and threshold and redraw it. startRemoval, which
 * AdCloseListener calls, shows the loading dialog and runs SecondarySaveCutoutCallback on the
 * worker scheduler, handing the outcome to FragmentRemovalCallback on the UI scheduler. The helper
 * listeners and callbacks work on the fragment through its public fields.
 */
package app.removebg.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Objects;

import app.dialog.LoadingDialog;
import app.editor.AdManager;
import app.pattern.PhotoEditorView;
import maa.emoji_photo_editor_cute_emoji_background.R;
import app.common.AppUtils;
import app.imageutil.ImageUtilKt;
import app.tasks.BackgroundTask;
import app.tasks.schedulers.TaskSchedulers;

public class BackgroundRemoverFragment extends Fragment {

    /**
     * Read from the "path" argument, null without arguments; passed on as the "path" extra after
     * removal.
     */
    public String imagePath;


    public View rootView;
    /**
     * Created only when an activity is attached during onCreateView; startRemoval and
     * FragmentRemovalCallback use it without a null check.
     */
    public LoadingDialog loadingDialog;

    public LinearLayout offsetLayout;
    public LinearLayout thresholdLayout;

    public PhotoEditorView removerView;

    public ImageView transparentBgView;
    public ImageView magicView;
    public ImageView touchView;
    public ImageView zoomView;
    public ImageView saveView;

    /**
     * Set when Glide delivers the photo; null until then.
     */
    public Bitmap originalBitmap;
    /**
     * Created only when an activity is attached during onCreateView.
     */
    public AdManager adManager;

    public SeekBar radiusSeekBar;
    public SeekBar offsetSeekBar;
    public SeekBar thresholdSeekBar;
    public SeekBar secondOffsetSeekBar;

    public ProgressBar waveProgress;
    public RelativeLayout mainLayout;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_common_background_remover, container, false);

        mainLayout = rootView.findViewById(R.id.main_rel);
        removerView = new PhotoEditorView(getLifecycleActivity());
        waveProgress = rootView.findViewById(R.id.waveAnimation);
        ImageUtilKt.tintProgressBar(waveProgress);

        transparentBgView = rootView.findViewById(R.id.bg_transparent);
        magicView = rootView.findViewById(R.id.magic);
        touchView = rootView.findViewById(R.id.touch);
        zoomView = rootView.findViewById(R.id.zoom);
        ImageUtilKt.tintImageView(magicView, Color.GRAY);
        ImageUtilKt.tintImageView(zoomView, Color.GRAY);

        offsetLayout = rootView.findViewById(R.id.lay_offset_seek);
        radiusSeekBar = rootView.findViewById(R.id.radius_seekbar);
        offsetSeekBar = rootView.findViewById(R.id.offset_seekbar);
        thresholdLayout = rootView.findViewById(R.id.lay_threshold_seek);
        thresholdSeekBar = rootView.findViewById(R.id.threshold_seekbar);
        secondOffsetSeekBar = rootView.findViewById(R.id.offset_seekbar1);

        removerView.setAnimationView(waveProgress);
        ImageView undoView = rootView.findViewById(R.id.undo);
        // Undo and redo start disabled at 0.3 alpha, the same look ButtonAlphaRunnable gives a
        // disabled button; FragmentUndoRedoListener updates both as the history changes.
        undoView.setEnabled(false);
        undoView.setAlpha(0.3F);
        undoView.setOnClickListener(new SecondaryUndoClickListener(this));

        ImageView redoView = rootView.findViewById(R.id.redo);
        redoView.setEnabled(false);
        redoView.setAlpha(0.3F);
        redoView.setOnClickListener(new SecondaryRedoClickListener(this));

        removerView.setUndoRedoListener(new FragmentUndoRedoListener(this, redoView, undoView));

        TextView titleView = rootView.findViewById(R.id.title);
        if (getLifecycleActivity() != null) {
            loadingDialog = new LoadingDialog(getLifecycleActivity().getApplicationContext(), getLifecycleActivity());
            titleView.setTypeface(ImageUtilKt.loadTypeface(getLifecycleActivity()));
        }

        saveView = rootView.findViewById(R.id.save);


        if (getLifecycleActivity() != null) {
            adManager = new AdManager(getLifecycleActivity());
        }

        if (getArguments() != null) {
            imagePath = getArguments().getString("path");
        } else imagePath = null;


        if (getLifecycleActivity() != null && isAdded()) {
            FragmentActivity lifecycleActivity = getLifecycleActivity();
            Objects.requireNonNull(lifecycleActivity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            // Going through the activity's request manager ties this load to the activity's
            // lifecycle.
            RequestBuilder<Bitmap> requestBuilder = Glide.get(lifecycleActivity).getRequestManagerRetriever().get(lifecycleActivity).asBitmap().load(imagePath);
            requestBuilder.into(new LayoutTask() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // When the photo arrives, the transparent-background view replaces the
                    // progress wave.
                    originalBitmap = resource;
                    transparentBgView.setVisibility(View.VISIBLE);
                    waveProgress.setVisibility(View.GONE);

                    mainLayout.post(new LayoutFitRunnable(this));


                    // Through the listeners set up below, progress 500, 18 and 20 give offset 200,
                    // radius 28 and threshold 30.
                    offsetSeekBar.setProgress(500);
                    radiusSeekBar.setProgress(18);
                    thresholdSeekBar.setProgress(20);

                }

                @Override
                public void onLoadCleared(@Nullable Drawable drawable) {

                }
            });
        }


        magicView.setOnClickListener(new SecondaryZoomClickListener(this));
        // touchView's listener is attached before its performClick below, so that click actually
        // runs it.
        touchView.setOnClickListener(new SecondaryMagicClickListener(this));


        //select the touch mode by default
        touchView.performClick();

        zoomView.setOnClickListener(new SecondaryEraseClickListener(this));
        // Shared by offsetSeekBar and secondOffsetSeekBar; progress p sets offset p - 300, so 0
        // gives -300 and 500 gives 200.
        SeekBar.OnSeekBarChangeListener offsetListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                removerView.setOffset(progress - 300);
                removerView.invalidate();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };

        // Radius is progress plus 10, so progress 18 gives 28.
        SeekBar.OnSeekBarChangeListener radiusListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                removerView.setRadius(progress + 10);
                removerView.invalidate();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };

        // Threshold is progress plus 10, so progress 20 gives 30; seekBar.getProgress() equals
        // progress here.
        SeekBar.OnSeekBarChangeListener thresholdListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                removerView.setThreshold(seekBar.getProgress() + 10);
                removerView.invalidate();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };

        // Both offset bars share one listener, so moving either sets the same offset.
        this.secondOffsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        this.offsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        this.radiusSeekBar.setOnSeekBarChangeListener(radiusListener);
        this.thresholdSeekBar.setOnSeekBarChangeListener(thresholdListener);
        // Saving goes through ShowAdClickListener rather than calling startRemoval directly.
        this.saveView.setOnClickListener(new ShowAdClickListener(this));
        return this.rootView;

    }


    /**
     * The photo's load target; LayoutFitRunnable reads the fragment from it.
     */
    public abstract class LayoutTask extends CustomTarget<Bitmap> {
        /**
         * Captures the enclosing fragment for code that only holds the target.
         */
        public final BackgroundRemoverFragment fragment = BackgroundRemoverFragment.this;

        public LayoutTask() {
            // Requests a fixed 1280 by 1280 target size rather than one measured from a view, so
            // Glide can downsample a large photo before it reaches originalBitmap.
            super(1280, 1280);
        }
    }

    /**
     * Shows the loading dialog, then runs SecondarySaveCutoutCallback's work on the worker
     * scheduler and delivers its result or error to FragmentRemovalCallback on the UI scheduler.
     * Needs loadingDialog, so the fragment must have had an activity during onCreateView.
     */
    public static void startRemoval(BackgroundRemoverFragment fragment) {
        fragment.loadingDialog
                .show(AppUtils.getString(R.string.removingBg),
                        AppUtils.getString(R.string.loading));

        BackgroundTask task = new BackgroundTask<>(new SecondarySaveCutoutCallback(fragment));
        task.workScheduler = TaskSchedulers.worker();
        task.resultScheduler = TaskSchedulers.ui();
        task.start(new FragmentRemovalCallback(fragment));

    }

}
