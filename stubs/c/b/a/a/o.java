package c.b.a.a;

import android.view.View;

/** Stand-in for a utilcode callback: told that a view has been laid out. */
public interface o {
    void a(View view);
}
