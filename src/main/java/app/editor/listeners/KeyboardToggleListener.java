/*
 * On each tap, focuses the activity's text field and toggles the soft keyboard.
 */
package app.editor.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.common.AppUtils;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BubbleMaker;

public final class KeyboardToggleListener implements View.OnClickListener {

    public final BubbleMaker activity;

    public KeyboardToggleListener(BubbleMaker activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) AppUtils.getAppContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then the field is focused but the keyboard is left
        // as it is.
        if(inputMethodManager != null) {
            // toggleSoftInput shows a hidden keyboard and hides a shown one; HIDE_IMPLICIT_ONLY
            // limits hiding to a keyboard that was shown implicitly.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }
}
