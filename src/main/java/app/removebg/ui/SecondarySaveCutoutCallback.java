package app.removebg.ui;

import android.graphics.Bitmap;

import java.io.IOException;

import app.common.AppUtils;
import app.imageutil.ImageUtilKt;
import app.tasks.BackgroundTask;
import app.tasks.ResultCallback;

/** Saves the final cutout bitmap of {@link BackgroundRemoverFragment} as a PNG and reports its path. */
public final class SecondarySaveCutoutCallback implements BackgroundTask.Work {
  public final BackgroundRemoverFragment owner;

  public SecondarySaveCutoutCallback(BackgroundRemoverFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void doWork(ResultCallback callback) {
    try {
      // The timestamp makes names distinct per millisecond. Saves within the same millisecond get
      // the same path.
      String path =
        ImageUtilKt.getPicturePath(
          "NoBg" + System.currentTimeMillis() + ".png", "/.emoji_photo_editorNoBg");

      if (!AppUtils.saveBitmap(owner.removerView.getFinalBitmap(), path, Bitmap.CompressFormat.PNG)) {
        throw new IOException("Cannot write " + path);
      }

      callback.onSuccess(path);
    } catch (Exception e) {
      // Exceptions from the path, the bitmap or the write go to callback.onError, and callback.onSuccess is
      // skipped.
      callback.onError(e);
    }
  }
}
