package app.removebg.ui;

import android.graphics.Bitmap;

/** Saves the final cutout bitmap of {@link BackgroundRemoverFragment} as a PNG and reports its path. */
public final class SecondarySaveCutoutCallback implements c.g.a.a.c_2.a_2 {
  public final BackgroundRemoverFragment owner;

  public SecondarySaveCutoutCallback(BackgroundRemoverFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void a(c.g.a.a.d_2 callback) {
    try {
      // The timestamp makes names distinct per millisecond. Saves within the same millisecond get
      // the same path.
      String path =
        c.f.a.f_2.b(
          "NoBg" + System.currentTimeMillis() + ".png", "/.emoji_photo_editorNoBg");

      Bitmap bitmap = owner.removerView.getFinalBitmap();

      b.r.s.c_2.X(bitmap, path, Bitmap.CompressFormat.PNG);

      callback.b(path);
    } catch (Exception e) {
      // Exceptions from the path, the bitmap or the write go to callback.a, and callback.b is
      // skipped.
      callback.a(e);
    }
  }
}
