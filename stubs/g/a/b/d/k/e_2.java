package g.a.b.d.k;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/** Stand-in for the tap-target prompt's animation factory: the prompt fades in. */
public class e_2 {
    public Animator a(View prompt) {
        return ObjectAnimator.ofFloat(prompt, View.ALPHA, 0f, 1f);
    }
}
