/*
 * Shared state for the add-text dialog. The font and colour listeners write the chosen typeface
 * and text colour, and they are read when a text sticker is created. listFonts enumerates the font
 * files in the "base" asset folder so that a font can be chosen from them.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.photos.urls.StickerText;

public class FontDialogHelper {

    public BottomSheetDialog dialog;
    public Context context;
    public Activity activity;
    public Typeface typeface;
    /**
     * Text colour used for new stickers until a colour listener replaces it.
     */
    public int textColor = Color.BLACK;

    public StickerText stickerText;

    public FontDialogHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        // Loads a default from the same "base" folder, so text has a font before the user picks
        // one; a missing asset makes this constructor throw.
        typeface = Typeface.createFromAsset(context.getAssets(), "base/ITC Avant Garde Gothic LT Demi Regular.otf");
    }

    public List<String> listFonts() {
        AssetManager assetManager = context.getAssets();
        List<String> baseFonts = new ArrayList<>();
        List<String> fonts = new ArrayList<>();
        try {
            // Returns bare file names, not paths, which FontSpinnerListener prefixes with "base/".
            // On IOException the error is printed and an empty list is returned.
            String[] lbgMotherBaseFontList = assetManager.list("base");
            if (lbgMotherBaseFontList != null) {
                baseFonts = new ArrayList<>(Arrays.asList(lbgMotherBaseFontList));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (baseFonts != null) {
            fonts.addAll(baseFonts);
        }
        return fonts;
    }

    public boolean isDialogShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Marker type; StickerAddClickListener casts it to ActivityHolderCallback to reach the
     * activity.
     */
    public interface FontDialogCallback {
    }
}
