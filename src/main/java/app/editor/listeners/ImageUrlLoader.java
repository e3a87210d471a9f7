/*
 * Loads an image from a string source into the editor when a StringListener result arrives. Glide
 * decodes it as a bitmap and delivers it to an ImageTargetBitmap bound to the activity.
 */
package app.editor.listeners;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

import app.editor.StringListener;
import com.bumptech.glide.Glide;

public final class ImageUrlLoader implements StringListener {
   public final BaseActivity activity;

   @Override
   public void onResult(String it) {
      BaseActivity activity = this.activity;
      // Using the application context ties the Glide request to the app's lifecycle rather than to
      // this activity's.
      Glide.with(activity.getApplicationContext()).asBitmap().load(it).into(new ImageTargetBitmap(activity));
   }

   public ImageUrlLoader(BaseActivity activity) {
      super();
      this.activity = activity;
   }
}
