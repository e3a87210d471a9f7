package g.a.b.d.k;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for a tap-target prompt (builder and view in one): a small box with a title and a
 * button text, laid over the activity's content next to the target view. The static setters
 * a..f fill its options; k(activity) shows it.
 */
public class i_2 extends LinearLayout {
    /** Show only once per key L. */
    public boolean K;
    public j_2 L;
    /** Background shape, made from corner radius g and filled with background colour m. */
    public g.a.b.d.k.m.a_2 h;
    public float g;
    public int m;
    public e_2 D;
    /** Set to keep the plain fade even where the newer animation is available. */
    public boolean F;

    private g.a.b.d.k.n.b_2 target;
    private String title;
    private String buttonText;
    private int textColor;
    private boolean dismissOnTap;
    private int duration;

    public i_2(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        g = 8 * getResources().getDisplayMetrics().density;
    }

    public void setTarget(g.a.b.d.k.n.b_2 target) {
        this.target = target;
    }

    public void setShape(g.a.b.d.k.m.a_2 shape) {
        this.h = shape;
    }

    public void setAnimationFactory(e_2 factory) {
        this.D = factory;
    }

    /** Whether a tap on the prompt removes it. */
    public static void a(i_2 prompt, boolean dismissOnTap) {
        prompt.dismissOnTap = dismissOnTap;
    }

    public static void b(i_2 prompt, int backgroundColor) {
        prompt.m = backgroundColor;
    }

    public static void c(i_2 prompt, int textColor) {
        prompt.textColor = textColor;
    }

    /** Length of the entrance animation in ms. */
    public static void d(i_2 prompt, int duration) {
        prompt.duration = duration;
    }

    public static void e(i_2 prompt, String buttonText) {
        prompt.buttonText = buttonText;
    }

    public static void f(i_2 prompt, String title) {
        prompt.title = title;
    }

    public void k(Activity activity) {
        if (K && L.a()) {
            return;
        }
        int padding = (int) g;
        setPadding(padding, padding, padding, padding);
        setBackground(h);
        addView(text(title, Typeface.DEFAULT));
        TextView button = text(buttonText, Typeface.DEFAULT_BOLD);
        button.setGravity(Gravity.END);
        addView(button);
        if (dismissOnTap) {
            setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
        }

        // Centred across the content, below the target when it sits in the upper half, else above it.
        FrameLayout content = activity.findViewById(android.R.id.content);
        View anchor = target.a;
        int[] contentPos = new int[2];
        int[] anchorPos = new int[2];
        content.getLocationInWindow(contentPos);
        anchor.getLocationInWindow(anchorPos);
        int top = anchorPos[1] - contentPos[1];
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (top + anchor.getHeight() / 2 < content.getHeight() / 2) {
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.topMargin = top + anchor.getHeight();
        } else {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.bottomMargin = content.getHeight() - top;
        }
        content.addView(this, params);
        D.a(this).setDuration(duration).start();
        if (K) {
            L.b();
        }
    }

    private TextView text(String s, Typeface typeface) {
        TextView view = new TextView(getContext());
        view.setText(s);
        view.setTextColor(textColor);
        view.setTypeface(typeface);
        return view;
    }
}
