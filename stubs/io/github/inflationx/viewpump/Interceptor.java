package io.github.inflationx.viewpump;

import android.util.AttributeSet;
import android.view.View;

/** Stand-in for ViewPump's Interceptor: sees each view right after the inflater created it. */
public interface Interceptor {
    /**
     * ViewPump's Interceptor takes a Chain and returns an InflateResult.
     */
    void intercept(View view, AttributeSet attrs);
}
