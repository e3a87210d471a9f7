/*
 * Rate button handler. It records in preferences that the user has rated, opens the store page
 * from the helper's activity and closes the share dialog.
 */
package app.dialog;

import android.view.View;

import app.imageutil.ImageUtilKt;
import app.preferences.PreferenceStore;

public final class RateClickListener implements android.view.View.OnClickListener {

    public final ShareDialogHelper helper;

    public RateClickListener(ShareDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        ShareDialogHelper dialogHelper = this.helper;
        // apply updates the in-memory preferences at once and writes to disk in the background.
        PreferenceStore.getInstance("", 0).sharedPreferences.edit().putBoolean("isRated", true).apply();
        ImageUtilKt.openStorePage(dialogHelper.activity);
        dialogHelper.dismissDialog();
    }
}
