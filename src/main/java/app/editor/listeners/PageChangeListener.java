/*
 * Keeps the activity's selectedIndex in step with the bottom bar and switches the no-swipe view
 * pager to page 0 or 1 without a scroll animation.
 */
package app.editor.listeners;

import androidx.viewpager.widget.ViewPager;

import me.ibrahimsn.lib.OnItemSelectedListener;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BackgroundRemover;
import maa.emoji_photo_editor_cute_emoji_background.ui.views.NoSlidingViewPager;

public final class PageChangeListener implements OnItemSelectedListener {

    public final BackgroundRemover backgroundRemover;
    public final NoSlidingViewPager viewPager;

    public PageChangeListener(BackgroundRemover backgroundRemover, NoSlidingViewPager viewPager) {
        this.backgroundRemover = backgroundRemover;
        this.viewPager = viewPager;
    }

    @Override
    public final boolean onItemSelect(int index) {
        ViewPager pager = viewPager;
        // The index is stored for every selection, and values other than 0 and 1 leave the page as
        // it is.
        backgroundRemover.selectedIndex = index;
        if (index == 0) {
            pager.setCurrentItem(0, false);
        } else if (index == 1) {
            pager.setCurrentItem(1, false);
        }
        // Returns false for every index.
        return false;
    }
}
