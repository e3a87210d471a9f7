package app.removebg.ui;

import android.graphics.Bitmap;

/** Saves the final cutout bitmap as a PNG and reports its path. */
public final class SaveCutoutCallback implements c.g.a.a.c_2.a_2 {
  public final BackgroundRemoverFragment2 fragment;

  public SaveCutoutCallback(BackgroundRemoverFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(c.g.a.a.d_2 callback) {
    try {
      // The millisecond timestamp gives each save a new file name, unless two saves fall in the
      // same millisecond.
      String path =
          c.f.a.f_2.b(
              "NoBg" + System.currentTimeMillis() + ".png", "/.emoji_photo_editorNoBg");

      b.r.s.c_2.X(fragment.cutoutView.getFinalBitmap(), path, Bitmap.CompressFormat.PNG);

      callback.b(path);
    } catch (Exception e) {
      // Any exception from building the path, getting the bitmap or writing the file goes to
      // callback.a. In that case callback.b never runs.
      callback.a(e);
    }
  }
}
