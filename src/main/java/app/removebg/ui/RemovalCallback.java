package app.removebg.ui;

import android.content.Intent;
import android.util.Log;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;
import app.tasks.ResultCallback;

public class RemovalCallback extends ResultCallback {

    public final BackgroundRemoverFragment2 owner;

    public RemovalCallback(BackgroundRemoverFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
        StringBuilder message = new StringBuilder("MLAutoBackgroundRemover throw error : ");
        message.append(throwable.getMessage());
        Log.e("EMOJI_PHOTOE_DITOR", message.toString());
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a String, the path of the image without background.
        String noBgPath = (String) result;
        owner.loadingDialog.dismiss();
        Intent intent = new Intent(owner.getLifecycleActivity(), BaseActivity.class);
        intent.putExtra("no_bg", noBgPath);
        // The new screen gets the processed image as "no_bg" and the source image as "path".
        intent.putExtra("path", owner.imagePath);
        if (owner.getLifecycleActivity() != null) {
            owner.getLifecycleActivity().startActivity(intent);
        }

    }
}
