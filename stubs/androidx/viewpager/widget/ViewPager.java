package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidX's ViewPager (not served here): one FrameLayout page per adapter item, all built
 * when the adapter is set; only the current page is shown, filling the pager. No swiping.
 */
public class ViewPager extends ViewGroup {
    private PagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        // A null adapter throws here; AndroidX accepts null and clears the pages.
        removeAllViews();
        this.adapter = adapter;
        currentItem = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            // Added before instantiating, so the item's view is inflated inside the pager's hierarchy.
            addView(page);
            adapter.instantiateItem(page, i);
        }
        showCurrentPage();
    }

    /** Stored only: every page stays alive anyway. */
    public void setOffscreenPageLimit(int limit) {
        // AndroidX raises a limit below one to one; this keeps it as given.
        offscreenPageLimit = limit;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** smoothScroll has no effect: pages switch at once. Out-of-range items are clamped as in AndroidX. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        currentItem = Math.max(0, Math.min(item, adapter.getCount() - 1));
        showCurrentPage();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void showCurrentPage() {
        for (int i = 0; i < getChildCount(); i++) {
            // Pages off screen stay laid out, as in a real pager, but are not shown.
            getChildAt(i).setVisibility(i == currentItem ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every page lands in the same spot; AndroidX lays pages side by side and scrolls
            // between them.
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
