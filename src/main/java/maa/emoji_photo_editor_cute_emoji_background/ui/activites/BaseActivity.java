/*
 * Builds the editor screen in onCreate: it binds the views, attaches the sticker listener, creates
 * the dialog helpers, and sets up a PhotoEditorView for the background with undo, redo and an
 * offset slider. It then wires every tool button and starts a Glide load of the intent's "path"
 * photo. Stickers enter through addEmojiSticker or addBitmapSticker, and both end in a post to the
 * sticker view. Results from other screens come back through onActivityResult, keyed by request
 * code. proceedAfterAd runs the save as a background task whose result is delivered on the UI
 * thread.
 */
package maa.emoji_photo_editor_cute_emoji_background.ui.activites;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.common.AppUtils;
import app.dialog.ColorPickerDialog;
import app.dialog.ColorPickerDialogHelper;
import app.dialog.EmojiPickerDialog;
import app.dialog.FontDialogHelper;
import app.dialog.LoadingDialog;
import app.dialog.ShareDialogHelper;
import app.editor.AdManager;
import app.editor.listeners.ActivityActionClickListener;
import app.editor.listeners.BackgroundChooserClickListener;
import app.editor.listeners.BitmapLoadTarget;
import app.editor.listeners.BubbleMakerClickListener;
import app.editor.listeners.ColorResetClickListener;
import app.editor.listeners.EditorResetClickListener;
import app.editor.listeners.ImageLoadCallback;
import app.editor.listeners.ImageUrlLoader;
import app.editor.listeners.RunOnUiCallback;
import app.editor.listeners.SaveResultCallback;
import app.editor.listeners.StarModeClickListener;
import app.editor.listeners.StickerListener;
import app.editor.listeners.StickerRefreshClickListener;
import app.editor.listeners.TextStickerClickListener;
import app.editor.listeners.ToggleStickerListener;
import app.imageutil.ImageUtilKt;
import app.pattern.PhotoEditorView;
import app.photos.urls.AddStickerRunnable;
import app.photos.urls.StickerTextDrawable;
import app.tasks.BackgroundTask;
import app.tasks.schedulers.TaskSchedulers;

import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.views.sticker.StickerView;

/**
 * The editor: the cutout ("no_bg") over a background, with stickers, text, speech bubbles and
 * touch-ups on the background, saved to the gallery.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate from the "no_bg" intent extra; it is null when the extra is absent.
     */
    public String imageUrl;
    public RelativeLayout editArea;
    public RelativeLayout canvasContainer;
    public StickerView stickerView;
    public boolean stickerViewSized;
    public ImageView photoView;
    public ImageView emojiImageView;
    public PhotoEditorView backgroundView;
    public Bitmap backgroundBitmap;
    public Bitmap processedBitmap;
    public ProgressBar progressBar;
    public ImageView addBackgroundButton;
    public ImageView starButton;
    public TextView seekBarHint;
    public SeekBar seekBar;
    public ImageView primaryToolIcon;
    public ImageView secondaryToolIcon;
    public LinearLayout primaryToolPanel;
    public LinearLayout secondaryToolPanel;
    public AdManager adManager;
    public LoadingDialog loadingDialog;
    public ColorPickerDialogHelper colorPickerHelper;
    public ColorPickerDialog colorPickerDialog;
    public FontDialogHelper fontDialogHelper;
    public ShareDialogHelper shareDialogHelper;
    public EmojiPickerDialog emojiPickerDialog;

    /**
     * Wraps the base context with ViewPump before the activity uses it, so layout inflation in
     * this activity passes through ViewPump.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Saves the composed picture, after the ad step, through SaveScreenshotTask on the UI thread.
     */
    public static void proceedAfterAd(BaseActivity activity) {
        // The dialog is shown first, so the user sees progress while the save runs off the UI
        // thread.
        activity.loadingDialog.show(AppUtils.getString(R.string.loading), "");
        BackgroundTask task = new BackgroundTask<>(new RunOnUiCallback(activity));
        // Both schedulers are assigned before start is called: the work runs on a worker thread,
        // and the result comes back on the UI thread, where views may be touched.
        task.workScheduler = TaskSchedulers.worker();
        task.resultScheduler = TaskSchedulers.ui();
        task.start(new SaveResultCallback(activity));
    }

    /**
     * The order matters here: views are found first, then helpers that take the activity, then the
     * listeners that use those views, and the image load comes last.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        ((TextView) findViewById(R.id.title)).setTypeface(ImageUtilKt.loadTypeface(getApplicationContext()));
        this.editArea = (RelativeLayout) findViewById(R.id.editArea);
        this.canvasContainer = (RelativeLayout) findViewById(R.id.canvasContainer);
        this.stickerView = (StickerView) findViewById(R.id.stickerView);
        // Set right after the view is found, before any sticker can be added.
        this.stickerView.callback = new StickerListener(this);
        this.photoView = (ImageView) findViewById(R.id.photoView);
        this.emojiImageView = (ImageView) findViewById(R.id.emojiImageView);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.addBackgroundButton = (ImageView) findViewById(R.id.addBackground);
        this.starButton = (ImageView) findViewById(R.id.star);
        this.seekBarHint = (TextView) findViewById(R.id.seekBarHint);
        this.seekBar = (SeekBar) findViewById(R.id.seekBar);
        this.primaryToolIcon = (ImageView) findViewById(R.id.primaryTool);
        this.secondaryToolIcon = (ImageView) findViewById(R.id.secondaryTool);
        this.primaryToolPanel = (LinearLayout) findViewById(R.id.primaryToolPanel);
        this.secondaryToolPanel = (LinearLayout) findViewById(R.id.secondaryToolPanel);
        this.adManager = new AdManager(this);
        // Each dialog helper gets both the application context and this activity.
        this.loadingDialog = new LoadingDialog(getApplicationContext(), this);
        this.colorPickerHelper = new ColorPickerDialogHelper(getApplicationContext(), this);
        this.colorPickerDialog = new ColorPickerDialog(getApplicationContext(), this);
        this.fontDialogHelper = new FontDialogHelper(getApplicationContext(), this);
        this.shareDialogHelper = new ShareDialogHelper(getApplicationContext(), this);
        this.emojiPickerDialog = new EmojiPickerDialog(getApplicationContext(), this);

        // The background view joins the canvas once the cutout is loaded (BackgroundLoader).
        this.backgroundView = new PhotoEditorView(this);
        // The background view is given the progress bar to use as its animation view.
        this.backgroundView.setAnimationView(this.progressBar);
        // The touch-ups erase with the remover's default brush (radius 18 + 10); the editor has no
        // radius bar.
        this.backgroundView.setRadius(28);
        // Undo and redo start disabled and dimmed to 0.3 alpha, and both buttons are handed to the
        // undo/redo listener of the background view.
        ImageView undoButton = (ImageView) findViewById(R.id.undo);
        ImageView redoButton = (ImageView) findViewById(R.id.redo);
        undoButton.setEnabled(false);
        undoButton.setAlpha(0.3f);
        redoButton.setEnabled(false);
        redoButton.setAlpha(0.3f);
        this.backgroundView.setUndoRedoListener(new ImageLoadCallback(this, undoButton, redoButton));
        // The clicks call the background view directly. While a button is disabled, touches on it
        // produce no click.
        undoButton.setOnClickListener(view -> this.backgroundView.undo());
        redoButton.setOnClickListener(view -> this.backgroundView.redo());
        findViewById(R.id.reset).setOnClickListener(new StickerRefreshClickListener(this));
        // No progress is set here, so the offset keeps the view's own value until the bar's
        // progress first changes.
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The same offset as the remover: progress minus 300.
                BaseActivity.this.backgroundView.setOffset(progress - 300);
                // Redraws at once, so the shift shows while the bar is dragged. For example,
                // progress 500 gives an offset of 500 - 300 = 200, and progress 0 gives -300.
                BaseActivity.this.backgroundView.invalidate();
            }

            // Touch start and stop need no handling, because every change arrives in
            // onProgressChanged.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        findViewById(R.id.save).setOnClickListener(new ActivityActionClickListener(this));
        this.addBackgroundButton.setOnClickListener(new BackgroundChooserClickListener(this));
        findViewById(R.id.stickers).setOnClickListener(new EditorResetClickListener(this));
        findViewById(R.id.text).setOnClickListener(new TextStickerClickListener(this));
        findViewById(R.id.bubble).setOnClickListener(new BubbleMakerClickListener(this));
        this.starButton.setOnClickListener(new StarModeClickListener(this));
        this.primaryToolIcon.setOnClickListener(new ColorResetClickListener(this));
        this.secondaryToolIcon.setOnClickListener(new ToggleStickerListener(this));
        // Simulated tap, so the primary tool's listener runs once at start. It must come after
        // that listener is set, or the click would do nothing.
        this.primaryToolIcon.performClick();

        // The intent carries two paths: the cutout ("no_bg") is kept in imageUrl, and the original
        // photo ("path") is loaded below.
        this.imageUrl = getIntent().getStringExtra("no_bg");
        // Glide loads asynchronously, so BitmapLoadTarget, given this activity and 512, 512,
        // receives the bitmap after onCreate has returned.
        Glide.with(this).asBitmap().load(getIntent().getStringExtra("path")).into(new BitmapLoadTarget(this, 512, 512));
    }

    /**
     * Adds an emoji (isEmoji) or the picture at a path or url as a new sticker in the middle.
     */
    public void addEmojiSticker(String item, boolean isEmoji) {
        // An emoji is turned into a bitmap right away, while any other item is fetched by Glide
        // and added later, when the load finishes.
        if (isEmoji) {
            addBitmapSticker(ImageUtilKt.textToBitmap(item));
            return;
        }
        // onLoadFailed is not overridden, so a failed load adds no sticker and reports nothing.
        Glide.with(this).asBitmap().load(item).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                addBitmapSticker(resource);
            }

            // Required by CustomTarget; nothing is done here when Glide clears the target.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Wraps the bitmap in a StickerTextDrawable whose realBounds cover 0..width by 0..height.
     * StickerView maps these bounds through the sticker's matrix to draw the selection border.
     */
    public void addBitmapSticker(Bitmap bitmap) {
        StickerTextDrawable sticker = new StickerTextDrawable(getApplicationContext());
        sticker.drawable = new BitmapDrawable(getResources(), bitmap);
        sticker.realBounds.set(0, 0, sticker.getWidth(), sticker.getHeight());
        // The add is handed to AddStickerRunnable and posted on the sticker view, so it runs later
        // on the UI thread, after the current event.
        this.stickerView.post(new AddStickerRunnable(this.stickerView, sticker, 1));
    }

    /**
     * 102 and 103 bring a made background's path, 104 a speech bubble's.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a missing intent is ignored for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // 102 and 103 differ only in the extra that holds the path, and each goes to a new
        // ImageUrlLoader.
        if (requestCode == 102) {
            new ImageUrlLoader(this).onResult(data.getStringExtra("emojiCreatedBg"));
        } else if (requestCode == 103) {
            new ImageUrlLoader(this).onResult(data.getStringExtra("patternCreatedBg"));
        } else if (requestCode == 104) {
            // The bubble arrives as a path rather than an emoji, so isEmoji is false and Glide
            // loads it.
            addEmojiSticker(data.getStringExtra("bubbleCreated"), false);
        }
    }
}
