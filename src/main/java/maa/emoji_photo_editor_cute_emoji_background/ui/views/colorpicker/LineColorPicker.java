/*
 * The colour array and selectedIndex are the only state. setColors and setSelectedColor change
 * that state without notifying anyone, while a tap recomputes the index from x and reports the new
 * colour. onDraw gets each cell's width from the view width, and the height of unselected cells
 * from an inset of one fifth of the view height.
 */
package maa.emoji_photo_editor_cute_emoji_background.ui.views.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.pattern.colorpicker.ColorChangeListener;

/**
 * A row of equal colour cells. A tap selects the cell under the finger and reports its colour;
 * the selected cell is drawn at full height, the others are shorter.
 */
public class LineColorPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts empty, so nothing is drawn and taps are ignored until setColors is called.
     */
    private int[] colors = new int[0];
    /**
     * -1 means no cell is selected, and every cell is then drawn inset.
     */
    private int selectedIndex = -1;
    private ColorChangeListener listener;

    public LineColorPicker(Context context) {
        super(context);
    }

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the cells; no cell is selected afterwards. */
    public void setColors(int[] colors) {
        // The array is kept as given, not copied, so later writes to it show on the next draw.
        this.colors = colors;
        selectedIndex = -1;
        invalidate();
    }

    /** Marks the first cell of this colour (none if absent) without calling the listener. */
    public void setSelectedColor(int color) {
        selectedIndex = -1;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) {
                selectedIndex = i;
                break;
            }
        }
        invalidate();
    }

    public void setOnColorChangedListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Float division spreads any leftover pixels: 300 px for 7 colours gives cells about 42.86
        // px wide. With no colours the result is infinite, but the loop does not run.
        float cellWidth = (float) getWidth() / colors.length;
        // On a 50 px tall view, an unselected cell spans y 10 to 40 and the selected one spans 0
        // to 50.
        float inset = getHeight() / 5f;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            float margin = i == selectedIndex ? 0 : inset;
            canvas.drawRect(i * cellWidth, margin, (i + 1) * cellWidth, getHeight() - margin, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The down is taken so that the up of the same tap arrives.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && colors.length > 0) {
            float x = event.getX();
            if (x >= 0 && x < getWidth()) {
                // For a width of 300 with 6 colours, x 149 gives 149 * 6 / 300 = 2.98, which
                // truncates to cell 2. The x < getWidth check keeps the index below colors.length.
                selectedIndex = (int) (x * colors.length / getWidth());
                invalidate();
                if (listener != null) {
                    // Called even when the tapped cell was already the selected one.
                    listener.onColorChanged(colors[selectedIndex]);
                }
            }
        }
        // Every action is reported as handled, including downs and moves, so the gesture stays
        // with this view.
        return true;
    }
}
