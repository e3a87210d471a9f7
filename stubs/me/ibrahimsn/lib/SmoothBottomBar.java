package me.ibrahimsn.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for SmoothBottomBar: its child TextViews, declared in the layout, are the items. A tap
 * selects (highlights) an item and tells the listener; item 0 is selected at the start.
 */
public class SmoothBottomBar extends LinearLayout {
    private OnItemSelectedListener listener;
    /** Each item's text colour from the layout; the highlight is derived from it. */
    private int[] colors;

    public SmoothBottomBar(Context context) {
        super(context);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The items are the layout's child TextViews here, while SmoothBottomBar builds its items
        // from a menu resource and draws them itself.
        colors = new int[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            colors[i] = ((TextView) getChildAt(i)).getCurrentTextColor();
            final int index = i;
            getChildAt(i).setOnClickListener(v -> {
                select(index);
                if (listener != null) {
                    listener.onItemSelect(index);
                }
            });
        }
        select(0);
    }

    public void setItemFontFamily(int fontResId) {
        Typeface typeface = getResources().getFont(fontResId);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(typeface);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            int rgb = colors[i] & 0xFFFFFF;
            // Selected: full text colour on a faint tint of it; others: half-transparent text.
            item.setTextColor(i == index ? colors[i] : 0x80000000 | rgb);
            item.setBackgroundColor(i == index ? 0x2D000000 | rgb : Color.TRANSPARENT);
        }
    }
}
