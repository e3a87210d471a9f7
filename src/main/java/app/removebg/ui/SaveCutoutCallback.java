package app.removebg.ui;

import android.graphics.Bitmap;

import java.io.IOException;

import app.common.AppUtils;
import app.imageutil.ImageUtilKt;
import app.tasks.BackgroundTask;
import app.tasks.ResultCallback;

/** Saves the final cutout bitmap as a PNG and reports its path. */
public final class SaveCutoutCallback implements BackgroundTask.Work {
  public final BackgroundRemoverFragment2 fragment;

  public SaveCutoutCallback(BackgroundRemoverFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doWork(ResultCallback callback) {
    try {
      // The millisecond timestamp gives each save a new file name, unless two saves fall in the
      // same millisecond.
      String path =
          ImageUtilKt.getPicturePath(
              "NoBg" + System.currentTimeMillis() + ".png", "/.emoji_photo_editorNoBg");

      if (!AppUtils.saveBitmap(fragment.cutoutView.getFinalBitmap(), path, Bitmap.CompressFormat.PNG)) {
        throw new IOException("Cannot write " + path);
      }

      callback.onSuccess(path);
    } catch (Exception e) {
      // Any exception from building the path, getting the bitmap or writing the file goes to
      // callback.onError. In that case callback.onSuccess never runs.
      callback.onError(e);
    }
  }
}
