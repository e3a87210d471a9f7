package app.editor;

/**
 * Declares no methods. EmojiPickListener casts it to EmojiMakerHolder.
 */
public interface MakerHost {
}
