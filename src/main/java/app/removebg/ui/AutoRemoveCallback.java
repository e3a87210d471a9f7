/*
 * Handles the result of automatic background removal for BackgroundRemoverFragment2. Every outcome
 * first dismisses the fragment's loading dialog. An error or a null bitmap shows the same toast. A
 * bitmap is stored in resultBitmap, and then ApplyResultRunnable is posted to mainLayout.
 */
package app.removebg.ui;

import android.graphics.Bitmap;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import maa.emoji_photo_editor_cute_emoji_background.R;
import app.common.AppUtils;
import app.imageutil.ImageUtilKt;
import app.tasks.ResultCallback;

/** Callback for automatic background removal. */
public class AutoRemoveCallback extends ResultCallback {
  public final BackgroundRemoverFragment2 fragment;

  public AutoRemoveCallback(BackgroundRemoverFragment2 fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onError(Throwable throwable) {
    fragment.loadingDialog.dismiss();
    ToastUtils.showLong(AppUtils.getString(R.string.auto_not_working));
    Log.e("EMOJI_PHOTOE_DITOR", "MLAutoBackgroundRemover throw error : " + throwable.getMessage());
  }

  @Override
  public void onSuccess(Object result) {
    // The cast throws ClassCastException if the task delivers anything other than a Bitmap.
    Bitmap bitmap = (Bitmap) result;
    fragment.loadingDialog.dismiss();
    // A successful task can still deliver null. It gets the same toast as an error, but nothing is
    // logged.
    if (bitmap == null) {
      ToastUtils.showLong(AppUtils.getString(R.string.auto_not_working));
    } else {
      ImageUtilKt.showTapTarget(
        fragment.getLifecycleActivity(),
        fragment.saveButton,
        AppUtils.getString(R.string.auto_save_msg),
        "SAVE_AUTO_ID");

      // Assigned before the post, so resultBitmap is already set when ApplyResultRunnable later
      // runs from mainLayout's UI-thread queue.
      fragment.resultBitmap = bitmap;
      fragment.mainLayout.post(new ApplyResultRunnable(this));
    }
  }
}
