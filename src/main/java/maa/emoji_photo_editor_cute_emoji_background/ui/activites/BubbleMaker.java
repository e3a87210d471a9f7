/*
 * Lets the user type text into an auto-fitting field, recolour it, flip the bubble and save it. A
 * banner ad is shown only when the device is online and is not an emulator. onCreate wires each
 * button to its own listener object, each built around this activity. A text watcher keeps the
 * save button hidden while the field is empty. A global layout listener on the content view passes
 * soft-keyboard height changes to BubbleMakerCallback. onDestroy closes the colour dialog and
 * releases both banners.
 */
package maa.emoji_photo_editor_cute_emoji_background.ui.activites;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;

import com.google.android.gms.ads.AdView;
import com.victorminerva.widget.edittext.AutofitEdittext;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.editor.AdManager;
import app.editor.EditorTab;
import app.dialog.ColorPickerDialog;
import app.editor.listeners.BackgroundClickListener;
import app.editor.listeners.BubbleMakerCallback;
import app.editor.listeners.BubbleSaveListener;
import app.editor.listeners.BubbleToggleListener;
import app.editor.listeners.KeyboardToggleListener;

import maa.emoji_photo_editor_cute_emoji_background.R;
import app.imageutil.ImageUtilKt;

public class BubbleMaker extends AppCompatActivity implements ColorPickerDialog.ColorPickerResultCallback {
    public static final int DEFAULT_STYLE = 0;
    public AutofitEdittext editText;
    public LinearLayout stickerLayout;
    public ImageView colorTextButton;
    public ImageView flipButton;
    public ImageView saveButton;
    public RelativeLayout rootLayout;
    public ColorPickerDialog colorPickerDialog;
    public AdManager adManager;
    public AdView adView;
    public boolean isLeftBubble = true;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Receives the picker's choice and ignores the tab argument. Pure white is swapped for black,
     * so picking white gives black text; any other colour is applied as it is.
     */
    @Override
    public void onColorPicked(int color, EditorTab editorTab) {
        if (color == getResources().getColor(R.color.md_white_1000)) {
            this.editText.setTextColor(Color.BLACK);
        } else {
            this.editText.setTextColor(color);
        }
    }

    /**
     * Back simply closes the screen, with no confirmation and no save.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bubble_maker);
        this.colorTextButton = (ImageView) findViewById(R.id.colortext);
        this.editText = (AutofitEdittext) findViewById(R.id.editText);
        this.stickerLayout = (LinearLayout) findViewById(R.id.sticker);
        this.rootLayout = (RelativeLayout) findViewById(R.id.layout);
        this.flipButton = (ImageView) findViewById(R.id.flip);
        this.saveButton = (ImageView) findViewById(R.id.save);
        // The dialog is built with the application context and this activity. Its callback field
        // is then set to this as well, so picked colours come back to onColorPicked.
        this.colorPickerDialog = new ColorPickerDialog(getApplicationContext(), this);
        this.colorPickerDialog.callback = this;
        this.adManager = new AdManager(this);
        this.adView = (AdView) findViewById(R.id.adView);
        TextView textView = (TextView) findViewById(R.id.placeHolder);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.banner_container);
        // Banner setup runs only when a network is connected and the device is not an emulator;
        // otherwise the ad view stays as inflated.
        if (NetworkUtils.isConnected() && !ImageUtilKt.isEmulator(this)) {
            this.adManager.setupBanner(this.adView, textView, linearLayout);
        }
        // The text is set in bold; a missing asset file makes createFromAsset throw a
        // RuntimeException.
        this.editText.setTypeface(Typeface.createFromAsset(getAssets(), "base/speech_accent.ttf"), Typeface.BOLD);
        // The watcher acts only after each change; the before and on callbacks are empty.
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                BubbleMaker bubbleMaker = BubbleMaker.this;
                // A single space replaces the hint after every change.
                bubbleMaker.editText.setHint(" ");
                // The field is re-centred after every edit.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                bubbleMaker.editText.setLayoutParams(layoutParams);
                // Hide the save button while the text is empty
                if (bubbleMaker.editText.getText().toString().isEmpty()) {
                    // INVISIBLE rather than GONE keeps the button's space in the layout, so
                    // surrounding views do not shift.
                    bubbleMaker.saveButton.setVisibility(View.INVISIBLE);
                } else {
                    bubbleMaker.saveButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        // Each control gets its own listener object built around this activity.
        this.rootLayout.setOnClickListener(new KeyboardToggleListener(this));
        this.saveButton.setOnClickListener(new BubbleSaveListener(this));
        this.colorTextButton.setOnClickListener(new BackgroundClickListener(this));
        this.flipButton.setOnClickListener(new BubbleToggleListener(this));
        BubbleMakerCallback bubbleMakerCallback = new BubbleMakerCallback(this);
        Window window = getWindow();
        // Clear FLAG_LAYOUT_NO_LIMITS
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        FrameLayout contentView = (FrameLayout) window.findViewById(android.R.id.content);
        // Watch layout changes of the content view and report them to the callback
        KeyboardUtils.SoftInputLayoutListener layoutListener = new KeyboardUtils.SoftInputLayoutListener(window, new int[]{KeyboardUtils.getDecorViewInvisibleHeight(window)}, bubbleMakerCallback);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The same listener is also stored as a tag on the content view under key -8.
        contentView.setTag(-8, layoutListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ColorPickerDialog colorPickerDialog = this.colorPickerDialog;
        // The dialog is dismissed only when the picker reports it showing and its inner Dialog
        // exists and is showing.
        if (colorPickerDialog != null && colorPickerDialog.isDialogShowing()) {
            ColorPickerDialog colorPickerDialog2 = this.colorPickerDialog;
            Dialog dialog = colorPickerDialog2.dialog;
            if (dialog != null && dialog.isShowing()) {
                colorPickerDialog2.dialog.dismiss();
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

    /**
     * Adds nothing beyond the default stop handling.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
