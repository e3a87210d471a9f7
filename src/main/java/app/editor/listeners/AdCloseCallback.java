/*
 * Lets the emoji background maker carry on once an ad is finished. Closing the ad and failing to
 * show it both call EmojiBackgroundMaker.startLoading, so a failed ad takes the same path as a
 * closed one.
 */
package app.editor.listeners;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;

import app.editor.AdManager;

public class AdCloseCallback implements AdManager.AdCallback {
   public final EmojiBackgroundMaker maker;

   @Override
   public void onAdClosed() {
      EmojiBackgroundMaker.startLoading(maker);
   }

   @Override
   public void onFailed() {
      EmojiBackgroundMaker.startLoading(maker);
   }

   public AdCloseCallback(EmojiBackgroundMaker maker) {
      super();
      this.maker = maker;
   }
}
