package h.a.a;

/** Stand-in for SmoothBottomBar's OnItemSelectedListener: told the index of the tapped item. */
public interface d_2 {
    boolean a(int index);
}
