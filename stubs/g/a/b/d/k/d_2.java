package g.a.b.d.k;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/** Stand-in for the tap-target prompt's newer animation factory: the prompt grows in while fading in. */
public class d_2 extends e_2 {
    @Override
    public Animator a(View prompt) {
        return ObjectAnimator.ofPropertyValuesHolder(prompt,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1f));
    }
}
