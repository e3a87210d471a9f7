package me.ibrahimsn.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import h.a.a.d_2;

/**
 * Stand-in for SmoothBottomBar: its child TextViews, declared in the layout, are the items. A tap
 * selects (highlights) an item and tells the listener; item 0 is selected at the start.
 */
public class SmoothBottomBar extends LinearLayout {
    private static final int ACTIVE_TEXT = Color.WHITE;
    private static final int INACTIVE_TEXT = 0xC8FFFFFF;
    private static final int INDICATOR = 0x2DFFFFFF;

    private d_2 listener;

    public SmoothBottomBar(Context context) {
        super(context);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> {
                select(index);
                if (listener != null) {
                    listener.a(index);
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

    public void setOnItemSelectedListener(d_2 listener) {
        this.listener = listener;
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setTextColor(i == index ? ACTIVE_TEXT : INACTIVE_TEXT);
            item.setBackgroundColor(i == index ? INDICATOR : Color.TRANSPARENT);
        }
    }
}
