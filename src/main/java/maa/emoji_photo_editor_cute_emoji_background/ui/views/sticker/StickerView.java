/*
 * Stickers are kept in a list in drawing order, with the last one drawn on top. dispatchDraw
 * paints the children first, then every sticker through its own matrix, then the border of the
 * selected sticker. On each down, onInterceptTouchEvent chooses the selection and records the
 * start point. onTouchEvent then shifts the selected sticker's matrix by the distance between
 * successive points. addSticker scales and places a new sticker and selects it.
 */
package maa.emoji_photo_editor_cute_emoji_background.ui.views.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import app.photos.urls.StickerTextDrawable;

/**
 * The editor's sticker layer: holds the canvas as its children and draws the stickers over them.
 * A sticker can be selected and dragged; touches that miss every sticker go to the children.
 */
public class StickerView extends RelativeLayout {

    public interface Callback {
    }

    /** The selected sticker's border is drawn only while this is true. */
    public boolean showHandles;
    /** When true, touches pass to the views below and no border is drawn. */
    public boolean locked;
    /**
     * Replaced on every down, with the hit sticker or null; addSticker also sets it to the new
     * sticker.
     */
    public StickerTextDrawable selectedSticker;
    /**
     * Later entries are drawn above earlier ones and are hit first by findSticker.
     */
    public List<StickerTextDrawable> stickers = new ArrayList<>();
    public Callback callback;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The previous touch point in this view's coordinates: each move translates by the distance
     * from it and then replaces it.
     */
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        // Goes through the two-argument constructor, so the border paint is set up in one place.
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // 2 dp, so on a screen of density 3 the border is 6 px wide.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Shrinks the sticker to at most half the layer in each direction; position 1 centres it,
     * any other value leaves it at the top left.
     */
    public void addSticker(StickerTextDrawable sticker, int position) {
        // For a 1000x400 sticker on a 600x800 layer: min(300 / 1000, 400 / 400) = 0.3, so the
        // sticker is drawn 300x120. A sticker already within half the layer keeps scale 1.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight()));
        // setScale replaces any earlier transform, so the sticker starts from a clean matrix.
        sticker.matrix.setScale(scale, scale);
        if (position == 1) {
            // Continuing the example above, the sticker is moved (600 - 300) / 2 = 150 across and
            // (800 - 120) / 2 = 340 down.
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                    (getHeight() - sticker.getHeight() * scale) / 2f);
        }
        // A new sticker goes to the end of the list, so it is drawn on top and is already
        // selected.
        stickers.add(sticker);
        selectedSticker = sticker;
        showHandles = true;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so stickers always appear above them.
        super.dispatchDraw(canvas);
        for (StickerTextDrawable sticker : stickers) {
            sticker.draw(canvas);
        }
        if (showHandles && !locked && selectedSticker != null) {
            // Copied so that mapping leaves the sticker's realBounds unchanged. mapRect gives the
            // axis-aligned box around the transformed bounds.
            RectF border = new RectF(selectedSticker.realBounds);
            selectedSticker.matrix.mapRect(border);
            canvas.drawRect(border, borderPaint);
        }
    }

    /**
     * Every down passes here first, also when a child takes it, so the selection is made here:
     * a hit selects the topmost sticker under the finger and takes the gesture, a miss clears it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        selectedSticker = findSticker(event.getX(), event.getY());
        showHandles = selectedSticker != null;
        // Recorded on every down, so the first move is measured from here.
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        // Returning true takes the gesture away from the children, and onTouchEvent receives the
        // rest of it.
        return selectedSticker != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Reached only after onInterceptTouchEvent; a miss is left to the views below.
            return selectedSticker != null;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && selectedSticker != null) {
            // postTranslate adds the move after the scale, in view pixels, so a 10 px drag moves
            // the sticker 10 px at any scale.
            selectedSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            lastX = event.getX();
            lastY = event.getY();
            invalidate();
        }
        // Once the down has been taken, moves and ups are consumed, even without a selection.
        return true;
    }

    /** The topmost sticker under (x, y), or null. */
    private StickerTextDrawable findSticker(float x, float y) {
        // Walks from the end, so where stickers overlap the one drawn on top wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
