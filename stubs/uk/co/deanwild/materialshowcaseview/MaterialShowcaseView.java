package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import uk.co.deanwild.materialshowcaseview.shape.RoundedRectangleShape;
import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

/**
 * Stand-in for MaterialShowcaseView (not served here): a small box with the content text and a
 * dismiss text, laid over the activity's content next to the target view. The setters fill its
 * options; show(activity) shows it.
 */
public class MaterialShowcaseView extends LinearLayout {
    /** Show only once per prefsManager key. */
    public boolean singleUse;
    public PrefsManager prefsManager;
    /** Background shape, made from cornerRadius and filled with maskColour. */
    public RoundedRectangleShape shape;
    public float cornerRadius;
    public int maskColour;
    public IAnimationFactory animationFactory;
    /** Set to keep the plain fade even where the newer animation is available. */
    public boolean renderOverNav;

    private ViewTarget target;
    private String contentText;
    private String dismissText;
    private int contentTextColor;
    private boolean dismissOnTouch;
    private int fadeDuration;

    public MaterialShowcaseView(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        cornerRadius = 8 * getResources().getDisplayMetrics().density;
    }

    public void setTarget(ViewTarget target) {
        this.target = target;
    }

    public void setShape(RoundedRectangleShape shape) {
        this.shape = shape;
    }

    public void setAnimationFactory(IAnimationFactory factory) {
        this.animationFactory = factory;
    }

    /** Whether a tap on the prompt removes it. */
    public void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
    }

    public void setMaskColour(int maskColour) {
        this.maskColour = maskColour;
    }

    /** The colour of both texts. */
    public void setContentTextColor(int textColor) {
        this.contentTextColor = textColor;
    }

    /** Length of the entrance animation in ms. */
    public void setFadeDuration(int duration) {
        this.fadeDuration = duration;
    }

    public void setDismissText(String dismissText) {
        this.dismissText = dismissText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void show(Activity activity) {
        if (singleUse && prefsManager.hasFired()) {
            return;
        }
        int padding = (int) cornerRadius;
        setPadding(padding, padding, padding, padding);
        setBackground(shape);
        addView(text(contentText, Typeface.DEFAULT));
        TextView button = text(dismissText, Typeface.DEFAULT_BOLD);
        button.setGravity(Gravity.END);
        addView(button);
        // The dismiss text is not a button here, so only dismissOnTouch removes the prompt, while
        // the library's dismiss button always closes it.
        if (dismissOnTouch) {
            setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
        }

        // Centred across the content, below the target when it sits in the upper half, else above it.
        FrameLayout content = activity.findViewById(android.R.id.content);
        View anchor = target.view;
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
        // Only the box is added, over part of the content; MaterialShowcaseView covers the whole
        // window with maskColour and cuts the shape out around the target.
        content.addView(this, params);
        animationFactory.animateInView(this).setDuration(fadeDuration).start();
        if (singleUse) {
            prefsManager.setFired();
        }
    }

    private TextView text(String s, Typeface typeface) {
        TextView view = new TextView(getContext());
        view.setText(s);
        view.setTextColor(contentTextColor);
        view.setTypeface(typeface);
        return view;
    }
}
