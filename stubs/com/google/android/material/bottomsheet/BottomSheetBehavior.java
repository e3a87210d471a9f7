package com.google.android.material.bottomsheet;

import android.view.View;

/** Stand-in for Material's BottomSheetBehavior (not served here): sets how tall a sheet shows at least. */
public class BottomSheetBehavior<V extends View> {
    private final V sheet;

    private BottomSheetBehavior(V sheet) {
        this.sheet = sheet;
    }

    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        // Takes any view here, while Material's from throws unless the view has this behavior in a
        // CoordinatorLayout.
        return new BottomSheetBehavior<>(view);
    }

    /** The sheet measures at least this tall (setMinimumHeight also requests a layout); the window's height still caps it. */
    public void setPeekHeight(int peekHeight) {
        sheet.setMinimumHeight(peekHeight);
    }
}
