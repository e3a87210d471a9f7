/*
 * Handles the outcome of a save, and in both cases first closes the activity's loading dialog. On
 * error it shows a failure toast and logs the message. On success it checks the returned path,
 * asks the media scanner to index the file and shows a saved toast. Unless preferences mark the
 * user as rated, it then builds a bottom sheet rating prompt through the activity's
 * ShareDialogHelper.
 */
package app.editor.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.dialog.DismissClickListener;
import app.dialog.RateClickListener;
import app.dialog.ShareDialogHelper;
import app.common.AppUtils;
import app.imageutil.ImageUtilKt;
import app.preferences.PreferenceStore;
import app.support.FileUtils;
import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;
import app.tasks.ResultCallback;

public class SaveResultCallback extends ResultCallback {

    public final BaseActivity activity;

    public SaveResultCallback(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * On error it closes the loading sheet, shows a toast and logs the throwable's message.
     */
    @Override
    public void onError(Throwable throwable) {
        activity.loadingDialog.dismiss();
        ToastUtils.showLong(AppUtils.getString(R.string.auto_not_working));
        Log.e("EMOJI_PHOTOE_DITOR", "saveToGallery throw error : " + throwable.getMessage());
    }

    @Override
    public void onSuccess(Object result) {
        String resultUri = (String) result;
        activity.loadingDialog.dismiss();
        // A null or empty path is treated as failure even on success, and returns before any scan,
        // saved toast or prompt.
        if (resultUri == null || resultUri.isEmpty()) {
            ToastUtils.showShort(AppUtils.getString(R.string.something_went_wrong));
            return;
        }
        File file = FileUtils.getFileByPath(resultUri);
        // The scan broadcast goes out only for a file that exists, but a missing file still gets
        // the saved toast.
        if (file != null && file.exists()) {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(
                    Uri.parse(new StringBuilder("file://")
                    .append(file.getAbsolutePath())
                    .toString()));
            AppUtils.getAppContext().sendBroadcast(intent);
        }
        ToastUtils.showShort(AppUtils.getString(R.string.saved));
        // Once isRated is true in preferences, the rating prompt is never built again.
        if (PreferenceStore.getInstance("", 0).sharedPreferences.getBoolean("isRated", false)) {
            return;
        }
        // Skips the prompt when there is no helper or its dialog is already on screen, so a second
        // sheet is not built over a showing one.
        if (activity.shareDialogHelper == null || activity.shareDialogHelper.isDialogShowing()) {
            return;
        }
        ShareDialogHelper helper = activity.shareDialogHelper;
        LayoutInflater inflater = LayoutInflater.from(helper.activity);
        // A new BottomSheetDialog replaces helper.dialog on each pass, so later isDialogShowing
        // checks on the helper refer to this sheet.
        helper.dialog = new BottomSheetDialog(helper.activity);
        View dialogView = inflater.inflate(R.layout.rate_dialog, null);
        helper.dialog.setContentView(dialogView);
        // Back presses and outside taps do not close the sheet; only its two buttons are wired
        // here.
        helper.dialog.setCancelable(false);
        TextView label = dialogView.findViewById(R.id.label);
        label.setTypeface(ImageUtilKt.loadTypeface(helper.context));
        TextView subLabel = dialogView.findViewById(R.id.subLabel);
        TextView rate = dialogView.findViewById(R.id.rate);
        TextView notNow = dialogView.findViewById(R.id.not_now);
        notNow.setOnClickListener(new DismissClickListener(helper));
        rate.setOnClickListener(new RateClickListener(helper));
        // Checked again just before show, so no sheet is shown on a finishing activity or over one
        // that is already up.
        if(helper.activity.isFinishing() || helper.isDialogShowing()) {
            return;
        }
        helper.dialog.show();
    }
}
