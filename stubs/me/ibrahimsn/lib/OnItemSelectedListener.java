package me.ibrahimsn.lib;

/** Stand-in for SmoothBottomBar's OnItemSelectedListener: told the index of the tapped item. */
public interface OnItemSelectedListener {
    boolean onItemSelect(int pos);
}
