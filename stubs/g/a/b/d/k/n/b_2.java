package g.a.b.d.k.n;

import android.view.View;

/** Stand-in for the tap-target prompt's view target: the view the prompt points at. */
public final class b_2 {
    public final View a;

    public b_2(View view) {
        this.a = view;
    }
}
