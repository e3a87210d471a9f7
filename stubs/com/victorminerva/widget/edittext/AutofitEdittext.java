package com.victorminerva.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for AutofitEdittext: the app uses it as a plain EditText from its layout; the library's
 * text shrinking is not reproduced.
 */
public class AutofitEdittext extends EditText {
    public AutofitEdittext(Context context) {
        super(context);
    }

    public AutofitEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
