/*
 * Wraps an EmojiBackgroundMaker as a MakerHost; it only stores that reference.
 */
package app.editor.listeners;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;

import app.editor.MakerHost;

public final class EmojiMakerHolder implements MakerHost {
   public final EmojiBackgroundMaker maker;

   public EmojiMakerHolder(EmojiBackgroundMaker maker) {
      super();
      this.maker = maker;
   }
}
