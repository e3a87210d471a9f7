package app.editor.listeners;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

import app.editor.StringListener;

public final class ImageUrlLoader implements StringListener {
   public final BaseActivity activity;

   @Override
   public void onResult(String it) {
      BaseActivity activity = this.activity;
      // The request is built on the application context. Its result goes to BackgroundBitmapTarget
      // for this activity.
      c.c.a.h_2 request = c.c.a.b_2.d(activity.getApplicationContext()).i().C(it);
      request.y(new BackgroundBitmapTarget(activity), null, request, c.c.a.r.e_2.a);
   }

   public ImageUrlLoader(BaseActivity activity) {
      super();
      this.activity = activity;
   }
}
