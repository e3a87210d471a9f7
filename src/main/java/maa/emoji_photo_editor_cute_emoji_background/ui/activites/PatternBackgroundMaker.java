/*
 * Builds a repeating pattern background in a PatternView. Its scale, rotation, spacing and opacity
 * start from the float fields below. The activity acts as host of a PatternSeekListener, which
 * holds a dialog of its own. Refresh, tools and save buttons are wired to listener objects built
 * around this activity. The target size is read from the intent, and PatternLayoutRunnable is
 * posted to run after onCreate. Banner ads load only when online on a real device, and onDestroy
 * dismisses both dialogs and releases both banners.
 */
package maa.emoji_photo_editor_cute_emoji_background.ui.activites;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.NetworkUtils;

import com.google.android.gms.ads.AdView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.editor.AdManager;
import app.dialog.EmojiPickerDialog;
import app.dialog.PatternSeekListener;
import app.editor.listeners.PatternLayoutRunnable;
import app.editor.listeners.PatternRefreshClickListener;
import app.editor.listeners.PatternSaveClickListener;
import app.editor.listeners.PatternToolsClickListener;
import app.pattern.PatternView;

import maa.emoji_photo_editor_cute_emoji_background.R;
import app.imageutil.ImageUtilKt;

public class PatternBackgroundMaker extends AppCompatActivity implements PatternSeekListener.PatternMakerHost {
    /**
     * Starting values are scale 37, rotation 0, horizontal and vertical spacing 50, and opacity
     * 50.
     */
    public float patternScale = 37.0f;
    public float patternRotation = 0.0f;
    public float patternSpacingX = 50.0f;
    public float patternSpacingY = 50.0f;
    public float patternOpacity = 50.0f;
    public AdManager adManager;
    public PatternView patternRenderer;
    public RelativeLayout mainLayout;
    public ImageView saveButton;
    public ImageView emojiButton;
    public ImageView settingButton;
    public LinearLayout contentLayout;
    public EmojiPickerDialog emojiPickerDialog;
    public PatternSeekListener patternSeekListener;
    public AdView adView;
    public int targetWidth;
    public int targetHeight;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pattern_background_maker);
        ((TextView) findViewById(R.id.title)).setTypeface(ImageUtilKt.loadTypeface(getApplicationContext()));
        this.mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        this.saveButton = (ImageView) findViewById(R.id.save);
        this.emojiButton = (ImageView) findViewById(R.id.emojiButton);
        this.settingButton = (ImageView) findViewById(R.id.settingButton);
        // Created in code with the application context rather than inflated from the layout.
        this.patternRenderer = new PatternView(getApplicationContext());
        this.contentLayout = (LinearLayout) findViewById(R.id.relative);
        this.emojiPickerDialog = new EmojiPickerDialog(getApplicationContext(), this);
        this.patternSeekListener = new PatternSeekListener(this);
        PatternSeekListener seekBarHelper = this.patternSeekListener;
        // The host is set explicitly after construction, so the listener refers to this activity
        // as its PatternMakerHost.
        seekBarHelper.host = this;
        this.adManager = new AdManager(this);
        this.adView = (AdView) findViewById(R.id.adView);
        TextView textView = (TextView) findViewById(R.id.placeHolder);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.banner_container);
        // Banner setup is skipped when offline or on an emulator.
        if (NetworkUtils.isConnected() && !ImageUtilKt.isEmulator(this)) {
            this.adManager.setupBanner(this.adView, textView, linearLayout);
        }
        // Both sizes default to -1 when the intent carries no such extra.
        this.targetWidth = getIntent().getIntExtra("targetWidth", -1);
        this.targetHeight = getIntent().getIntExtra("targetHeight", -1);
        // Posted so that it runs later on the UI thread, after onCreate has returned.
        this.mainLayout.post(new PatternLayoutRunnable(this));
        this.emojiButton.setOnClickListener(new PatternRefreshClickListener(this));
        this.settingButton.setOnClickListener(new PatternToolsClickListener(this));
        this.saveButton.setOnClickListener(new PatternSaveClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All of the cleanup here runs after super.onDestroy.
        EmojiPickerDialog emojiPickerDialog = this.emojiPickerDialog;
        if (emojiPickerDialog != null && emojiPickerDialog.isShowing()) {
            this.emojiPickerDialog.dismiss();
        }
        PatternSeekListener seekBarHelper = this.patternSeekListener;
        // The seek dialog is dismissed only when it exists and reports that it is showing.
        if (seekBarHelper != null && seekBarHelper.isDialogShowing()) {
            PatternSeekListener seekBarHelper2 = this.patternSeekListener;
            if (seekBarHelper2.dialog != null && seekBarHelper2.isDialogShowing()) {
                seekBarHelper2.dialog.dismiss();
            }
        }
        // Both banners, the ad manager's and the layout's, are released with the screen.
        if (this.adManager != null && this.adManager.bannerView != null) {
            this.adManager.bannerView.destroy();
        }
        if (this.adView != null) {
            this.adView.destroy();
        }
    }
}
