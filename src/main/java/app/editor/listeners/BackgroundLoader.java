/*
 * Builds the editor's default background and sizes the canvas container once a bitmap is ready. It
 * renders a bundled drawable to a bitmap, crops it to the edit area, shows it in the background
 * view, and then gives the container the passed bitmap's size. It ends by pointing a tap target at
 * the add-background button.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

import app.imageutil.ImageUtilKt;
import app.common.AppUtils;

public final class BackgroundLoader implements Runnable {
   /**
    * The holder supplies the activity whose views are changed.
    */
   public final BitmapTarget holder;
   public final Bitmap bitmap;

   @Override
   public final void run() {
      Bitmap bitmap = this.bitmap;
      BaseActivity activity = this.holder.activity;
      // getDrawable returns null for a missing resource, and the branch below handles that case.
      Drawable drawable = ContextCompat.getDrawable(AppUtils.getAppContext(), R.drawable.emoji_bg_test);

      // Render the default background drawable into a bitmap
      Bitmap bmp;
      if (drawable == null) {
         // A null drawable leaves bmp null, and that null is handed on to cropCenter.
         bmp = null;
      } else {
         Canvas canvas = new Canvas();
         bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
         canvas.setBitmap(bmp);
         // Bounds must be set before draw, because a Drawable's bounds start empty and nothing
         // would be painted.
         drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
         drawable.draw(canvas);
      }

      // The edit area's current width and height are read here, so this runnable is meant to run
      // after layout; before layout they would be 0.
      activity.backgroundBitmap = ImageUtilKt.cropCenter(bmp, activity.editArea.getWidth(), activity.editArea.getHeight());
      activity.backgroundView.setImageBitmap(activity.backgroundBitmap);
      activity.backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // The container takes the passed bitmap's size, not the background's.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
      params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
      params.setMargins(0, 0, 0, 0);
      // The background view is added first, then the container gets the new centred, margin-free
      // params.
      activity.canvasContainer.addView(activity.backgroundView);
      activity.canvasContainer.setLayoutParams(params);
      String message = AppUtils.getString(R.string.addBg_msg);
      // The string passed to showTapTarget is an id that tells this tap target apart from others.
      ImageUtilKt.showTapTarget(activity, activity.addBackgroundButton, message, "ADDBG_ID");
   }

   public BackgroundLoader(BitmapTarget holder, Bitmap bitmap) {
      super();
      this.holder = holder;
      this.bitmap = bitmap;
   }
}
