/*
 * Background-removal screen. onCreateView inflates the layout and builds a PhotoEditorView in
 * code. It wires the tool buttons and seek bars to cutoutView, then asks Glide for the image at
 * the "path" argument as a bitmap of at most 1280 by 1280. When the bitmap arrives, it is stored
 * in originalBitmap and a StartRemovalTask is posted. The static startRemoval shows loadingDialog
 * and runs a BackgroundTask on the worker scheduler, with results on the UI scheduler. The
 * listener classes reach back into this fragment through its public fields.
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

import app.editor.AdManager;
import app.dialog.LoadingDialog;
import app.pattern.PhotoEditorView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import maa.emoji_photo_editor_cute_emoji_background.R;
import app.common.AppUtils;
import app.imageutil.ImageUtilKt;
import app.tasks.BackgroundTask;
import app.tasks.schedulers.TaskSchedulers;

public class BackgroundRemoverFragment2 extends Fragment {

    /**
     * Built in code rather than found in the layout, so it is not in the view hierarchy until
     * other code adds it.
     */
    public PhotoEditorView cutoutView;
    public AdManager adHelper;

    /**
     * Created only if an activity is attached during onCreateView. startRemoval and
     * AutoRemoveCallback call it without a null check.
     */
    public LoadingDialog loadingDialog;
    public ImageView magicButton;
    public ImageView touchButton;
    public ImageView zoomButton;
    public ImageView bgTransparentButton;
    public ImageView saveButton;
    public String imagePath;
    /**
     * originalBitmap comes from the Glide load. resultBitmap is filled by AutoRemoveCallback on
     * success.
     */
    public Bitmap originalBitmap, resultBitmap;
    public ProgressBar progressBar;
    public LinearLayout offsetSeekLayout, thresholdSeekLayout;
    /**
     * Progress maps to cutoutView values. Both offset bars use progress minus 300 (500 gives 200).
     * Radius uses progress plus 10 (18 gives 28). Threshold uses progress plus 10 (20 gives 30),
     * applied only on release.
     */
    public SeekBar offsetSeekBar, radiusSeekBar, thresholdSeekBar, secondOffsetSeekBar;
    public RelativeLayout mainLayout;
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_common_background_remover, container, false);
        mainLayout = rootView.findViewById(R.id.main_rel);
        cutoutView = new PhotoEditorView(getLifecycleActivity());

        progressBar = rootView.findViewById(R.id.waveAnimation);
        ImageUtilKt.tintProgressBar(progressBar);

        bgTransparentButton = rootView.findViewById(R.id.bg_transparent);

        // MAGIC TOOL
        magicButton = rootView.findViewById(R.id.magic);
        touchButton = rootView.findViewById(R.id.touch);
        zoomButton = rootView.findViewById(R.id.zoom);
        ImageUtilKt.tintImageView(magicButton, Color.GRAY);
        ImageUtilKt.tintImageView(zoomButton, Color.GRAY);

        offsetSeekLayout = rootView.findViewById(R.id.lay_offset_seek);
        radiusSeekBar = rootView.findViewById(R.id.radius_seekbar);
        offsetSeekBar = rootView.findViewById(R.id.offset_seekbar);

        thresholdSeekLayout = rootView.findViewById(R.id.lay_threshold_seek);
        thresholdSeekBar = rootView.findViewById(R.id.threshold_seekbar);
        secondOffsetSeekBar = rootView.findViewById(R.id.offset_seekbar1);

        // cutoutView receives the progress bar, which starts visible until the image has loaded.
        cutoutView.setAnimationView(progressBar);

        ImageView undoButton = rootView.findViewById(R.id.undo);
        // Undo and redo start disabled and dimmed to 0.3 alpha. The listener registered on
        // cutoutView below receives both buttons.
        undoButton.setEnabled(false);
        undoButton.setAlpha(0.3F);
        undoButton.setOnClickListener(new UndoClickListener(this));

        ImageView redoButton = rootView.findViewById(R.id.redo);
        redoButton.setEnabled(false);
        redoButton.setAlpha(0.3F);
        redoButton.setOnClickListener(new RedoClickListener(this));

        cutoutView.setUndoRedoListener(new RemoverUndoRedoListener(this, redoButton, undoButton));

        TextView title = rootView.findViewById(R.id.title);
        if (getLifecycleActivity() != null) {
            // Built with both the application context and the activity.
            loadingDialog = new LoadingDialog(getLifecycleActivity().getApplicationContext(), getLifecycleActivity());
            title.setTypeface(ImageUtilKt.loadTypeface(getLifecycleActivity()));
        }
        saveButton = rootView.findViewById(R.id.save);
        if (getLifecycleActivity() != null) {
            adHelper = new AdManager(getLifecycleActivity());
        }
        // Null when there are no arguments or no "path" entry. The null is passed straight to
        // Glide.
        imagePath = getArguments() != null ? getArguments().getString("path") : null;

        // Skips the load when the fragment is detached, since Glide.with needs the live activity.
        if (getLifecycleActivity() != null && isAdded()) {
            Glide.with(getLifecycleActivity())
                    .asBitmap()
                    .load(imagePath)
                    .into(new RemovalStarter() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            // Runs on the main thread once Glide has decoded the bitmap at the
                            // target size set in RemovalStarter.
                            originalBitmap = resource;

                            bgTransparentButton.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            // Posting defers StartRemovalTask to a later UI-thread turn, so the
                            // three setProgress calls below run before it.
                            mainLayout.post(new StartRemovalTask(this));
                            // If the value changes, setProgress fires the listeners set further
                            // down. Offset becomes 500 - 300 = 200 and radius becomes 18 + 10 =
                            // 28. The threshold listener ignores setProgress, so 20 is not applied
                            // to cutoutView here.
                            offsetSeekBar.setProgress(500);
                            radiusSeekBar.setProgress(18);
                            thresholdSeekBar.setProgress(20);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }

        magicButton.setOnClickListener(new MagicClickListener(this));

        touchButton.setOnClickListener(new ModeToggleClickListener(this));

        // A programmatic click runs ModeToggleClickListener at creation, so the touch tool's setup
        // applies before any image arrives.
        touchButton.performClick();

        zoomButton.setOnClickListener(new ZoomClickListener(this));

        // Shared by both offset bars. Either bar overwrites the same cutoutView offset (progress
        // 300 gives 0, 0 gives -300).
        SeekBar.OnSeekBarChangeListener progressListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                cutoutView.setOffset(progress - 300);
                cutoutView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };

        secondOffsetSeekBar.setOnSeekBarChangeListener(progressListener);

        offsetSeekBar.setOnSeekBarChangeListener(progressListener);

        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The plus 10 keeps the radius at 10 or more even at progress 0.
                cutoutView.setRadius(progress + 10);
                cutoutView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        thresholdSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only a finished drag reaches cutoutView. Neither onProgressChanged nor
                // programmatic setProgress changes the threshold.
                cutoutView.setThreshold(seekBar.getProgress() + 10);
                cutoutView.invalidate();
            }
        });

        // Save opens a dialog through ShowDialogClickListener.
        saveButton.setOnClickListener(new ShowDialogClickListener(this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The photo's load target; StartRemovalTask reads the fragment from it.
     */
    public abstract class RemovalStarter extends CustomTarget<Bitmap> {
        /**
         * Captures the enclosing fragment so that code holding only this target can reach it.
         */
        public final BackgroundRemoverFragment2 fragment = BackgroundRemoverFragment2.this;

        public RemovalStarter() {
            // Glide sizes the decoded bitmap to this fixed 1280 by 1280 target, not to the view.
            super(1280, 1280);
        }
    }

    /**
     * loadingDialog must be non-null. The task wraps SaveCutoutCallback, a BackgroundTask.Work
     * that writes cutoutView's final bitmap to a PNG and reports its path. The worker and UI
     * schedulers are set before start, and RemovalCallback is passed to start.
     */
    public static void startRemoval(BackgroundRemoverFragment2 fragment) {
        fragment.loadingDialog.show(AppUtils.getString(R.string.removingBg), AppUtils.getString(R.string.loading));
        BackgroundTask task = new BackgroundTask<>(new SaveCutoutCallback(fragment));
        task.workScheduler = TaskSchedulers.worker();
        task.resultScheduler = TaskSchedulers.ui();
        task.start(new RemovalCallback(fragment));
    }
}
