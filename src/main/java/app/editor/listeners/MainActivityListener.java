/*
 * Stores a MainActivity as an ImagePicker.PickerCallback; the shown class declares nothing beyond
 * that reference.
 */
package app.editor.listeners;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.MainActivity;

import app.editor.ImagePicker;

public final class MainActivityListener implements ImagePicker.PickerCallback {
   public final MainActivity activity;

   public MainActivityListener(MainActivity activity) {
      super();
      this.activity = activity;
   }
}
