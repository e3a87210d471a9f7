/*
 * Opens the app's store page from the info screen when the bound view is tapped, through
 * ImageUtilKt.openStorePage.
 */
package app.editor.listeners;

import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.InfoActivity;

import app.imageutil.ImageUtilKt;

public final class InfoActivityClickListener implements View.OnClickListener {
   public final InfoActivity activity;

   @Override
   public final void onClick(View view) {
      ImageUtilKt.openStorePage(this.activity);
   }

   public InfoActivityClickListener(InfoActivity activity) {
      super();
      this.activity = activity;
   }
}
