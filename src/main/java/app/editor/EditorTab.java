/*
 * Editor panels; the ordinals are 0 for BACKGROUND, 1 for TEXT and 2 for GRID.
 */
package app.editor;

public enum EditorTab {
    BACKGROUND,
    TEXT,
    GRID
}
