/*
 * Builds an emoji background in a DrawView, with toolbar buttons for emoji choice, random mode, a
 * picker list, a size slider and save. startLoading runs EmojiSaveListener as a BackgroundTask,
 * with work on the worker scheduler and the result on the UI scheduler, and delivers that result
 * to EmojiSaveResultCallback. The target size comes from the intent. EmojiLayoutRunnable is posted
 * to the main layout so that it runs after onCreate. Banner ads load only when online on a real
 * device, pause and resume with the screen, and are destroyed with it.
 */
package maa.emoji_photo_editor_cute_emoji_background.ui.activites;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.NetworkUtils;

import com.google.android.gms.ads.AdView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.editor.AdManager;
import app.dialog.EmojiPickerDialog;
import app.editor.listeners.EmojiClickListener;
import app.editor.listeners.EmojiLayoutRunnable;
import app.editor.listeners.EmojiPickerClickListener;
import app.editor.listeners.EmojiSaveResultCallback;
import app.editor.listeners.EmojiSaveListener;
import app.editor.listeners.EmojiToolbarClickListener;
import app.editor.listeners.RandomModeClickListener;
import app.pattern.DrawView;

import maa.emoji_photo_editor_cute_emoji_background.R;
import app.imageutil.ImageUtilKt;
import app.tasks.BackgroundTask;
import app.tasks.schedulers.TaskSchedulers;

public class EmojiBackgroundMaker extends AppCompatActivity {
    public AdManager adManager;
    public DrawView emojiRenderer;
    public RelativeLayout mainLayout;
    public ImageView saveButton;
    public ImageView emojiButton;
    public ImageView randomButton;
    public ImageView listButton;
    public SeekBar sizeSeekBar;
    public LinearLayout contentLayout;
    public EmojiPickerDialog emojiPickerDialog;
    public AdView adView;
    public int targetWidth;
    public int targetHeight;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    // Starts the save task with its schedulers and hands the result to the callback
    public static void startLoading(EmojiBackgroundMaker emojiBackgroundMaker) {
        EmojiSaveListener saveTask = new EmojiSaveListener(emojiBackgroundMaker);
        // A new task is built on every call, and both schedulers are assigned before start is
        // called.
        BackgroundTask worker = new BackgroundTask<>(saveTask);
        worker.workScheduler = TaskSchedulers.worker();
        worker.resultScheduler = TaskSchedulers.ui();
        worker.start(new EmojiSaveResultCallback(emojiBackgroundMaker));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_emoji_background_maker);
        ((TextView) findViewById(R.id.title)).setTypeface(ImageUtilKt.loadTypeface(getApplicationContext()));
        this.mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        this.saveButton = (ImageView) findViewById(R.id.save);
        this.emojiButton = (ImageView) findViewById(R.id.emojiButton);
        this.randomButton = (ImageView) findViewById(R.id.randomButton);
        this.listButton = (ImageView) findViewById(R.id.listButton);
        this.sizeSeekBar = (SeekBar) findViewById(R.id.sk);
        // The renderer is created in code with the application context rather than inflated from
        // the layout.
        this.emojiRenderer = new DrawView(getApplicationContext());
        this.contentLayout = (LinearLayout) findViewById(R.id.relative);
        // The picker dialog is given the application context and this activity.
        this.emojiPickerDialog = new EmojiPickerDialog(getApplicationContext(), this);
        this.adManager = new AdManager(this);
        this.adView = (AdView) findViewById(R.id.adView);
        TextView textView = (TextView) findViewById(R.id.placeHolder);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.banner_container);
        if (NetworkUtils.isConnected() && !ImageUtilKt.isEmulator(this)) {
            this.adManager.setupBanner(this.adView, textView, linearLayout);
        }
        // Both sizes fall back to -1 when the intent lacks the extra.
        this.targetWidth = getIntent().getIntExtra("targetWidth", -1);
        this.targetHeight = getIntent().getIntExtra("targetHeight", -1);
        // Posted so that it runs later on the UI thread, after onCreate has returned.
        this.mainLayout.post(new EmojiLayoutRunnable(this));
        this.emojiButton.setOnClickListener(new EmojiToolbarClickListener(this));
        this.randomButton.setOnClickListener(new RandomModeClickListener(this));
        // Fires the random-mode listener once at start. It must follow setOnClickListener, or the
        // click would reach no listener.
        this.randomButton.performClick();
        this.listButton.setOnClickListener(new EmojiPickerClickListener(this));
        this.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The size is applied only when the drag ends, as (progress + 1) * 20: progress 0
                // gives 20, and progress 4 gives 100.
                EmojiBackgroundMaker.this.emojiRenderer.setSize((seekBar.getProgress() + 1) * 20);
            }
        });
        this.saveButton.setOnClickListener(new EmojiClickListener(this));
    }

    @Override
    public void onDestroy() {
        EmojiPickerDialog emojiPickerDialog = this.emojiPickerDialog;
        // The picker is dismissed only if it is still showing when the screen is destroyed.
        if (emojiPickerDialog != null && emojiPickerDialog.isShowing()) {
            this.emojiPickerDialog.dismiss();
        }
        // The ad manager's own banner is destroyed before the layout's AdView, and all of this
        // cleanup runs before super.onDestroy.
        AdManager facebookAds = this.adManager;
        if (facebookAds != null) {
            com.facebook.ads.AdView adView = facebookAds.bannerView;
            if (adView != null) {
                adView.destroy();
            }
        }
        AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        AdView adView = this.adView;
        if (adView != null) {
            // The banner pauses before the activity does; in onResume it resumes only after the
            // activity has.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }
}
