package uk.co.deanwild.materialshowcaseview.target;

import android.view.View;

/** Stand-in for the showcase view's view target: the view the prompt points at. */
public final class ViewTarget {
    public final View view;

    public ViewTarget(View view) {
        this.view = view;
    }
}
