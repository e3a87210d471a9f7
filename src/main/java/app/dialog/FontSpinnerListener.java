package app.dialog;

import android.graphics.Typeface;
import android.widget.EditText;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * The font spinner's listener: the chosen font from the "base" assets becomes the helper's
 * typeface, used by new text stickers, and is previewed on the input.
 */
public final class FontSpinnerListener implements MaterialSpinner.OnItemSelectedListener<String> {
    public final FontDialogHelper helper;
    public final EditText input;

    public FontSpinnerListener(FontDialogHelper helper, EditText input) {
        this.helper = helper;
        this.input = input;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
        this.helper.typeface = Typeface.createFromAsset(this.helper.context.getAssets(), "base/" + item);
        this.input.setTypeface(this.helper.typeface);
    }
}
