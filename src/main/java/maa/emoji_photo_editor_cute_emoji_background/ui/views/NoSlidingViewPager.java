/*
 * Turns off swiping by refusing touch events in both hooks; the views inside the pages still
 * receive their own touches.
 */
package maa.emoji_photo_editor_cute_emoji_background.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager the user cannot swipe; pages change only through setCurrentItem.
 */
public class NoSlidingViewPager extends ViewPager {

    public NoSlidingViewPager(Context context) {
        super(context);
    }

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because the down is refused, the rest of the gesture never reaches the pager, so a drag
        // never starts.
        return false;
    }
}
