/*
 * Single-method listener that a lambda can implement.
 */
package app.pattern.colorpicker;

/**
 * Told the colour that was picked in a LineColorPicker.
 */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
