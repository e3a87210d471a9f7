package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for AndroidX's GridLayoutManager (not served here): tells the RecyclerView how many equal columns to use. */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // Unlike AndroidX, accepts span counts below one.
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
