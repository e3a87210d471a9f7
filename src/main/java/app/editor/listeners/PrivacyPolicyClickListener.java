/*
 * Opens the privacy policy page from the info screen by sending an ACTION_VIEW intent for a fixed
 * web address, leaving the system to pick the app that shows it.
 */
package app.editor.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.InfoActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
   public final InfoActivity activity;

   @Override
   public final void onClick(View view) {
      InfoActivity activity = this.activity;
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://developer.example/privacypolicy.html"));
      activity.startActivity(intent);
   }

   public PrivacyPolicyClickListener(InfoActivity activity) {
      super();
      this.activity = activity;
   }
}
