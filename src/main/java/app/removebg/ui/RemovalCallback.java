/*
 * Handles the outcome of a removal task for BackgroundRemoverFragment2. Both paths dismiss the
 * loading dialog. An error shows a short toast and logs the message. Success opens BaseActivity
 * with the output path as "no_bg" and the source photo path as "path".
 */
package app.removebg.ui;

import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;
import app.common.AppUtils;
import app.tasks.ResultCallback;

public class RemovalCallback extends ResultCallback {

    public final BackgroundRemoverFragment2 owner;

    public RemovalCallback(BackgroundRemoverFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
        // Dismissing first means the dialog never stays up after a failure.
        owner.loadingDialog.dismiss();
        ToastUtils.showShort(AppUtils.getString(R.string.something_went_wrong));
        StringBuilder message = new StringBuilder("MLAutoBackgroundRemover throw error : ");
        message.append(throwable.getMessage());
        Log.e("EMOJI_PHOTOE_DITOR", message.toString());
    }

    @Override
    public void onSuccess(Object result) {
        // The task's result must be a String path; any other type fails this cast.
        String noBgPath = (String) result;
        owner.loadingDialog.dismiss();
        // A fragment that has left its activity starts nothing.
        if (owner.getLifecycleActivity() != null) {
            Intent intent = new Intent(owner.getLifecycleActivity(), BaseActivity.class);
            intent.putExtra("no_bg", noBgPath);
            intent.putExtra("path", owner.imagePath);
            owner.getLifecycleActivity().startActivity(intent);
        }

    }
}
