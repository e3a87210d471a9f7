package androidx.viewpager.widget;

import android.view.ViewGroup;

/** Stand-in for AndroidX's PagerAdapter (not served here): the page count and how a page is put into its container. */
public abstract class PagerAdapter {
    public abstract int getCount();

    /**
     * AndroidX also makes isViewFromObject abstract.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
