/*
 * A touch-driven view that stamps square emoji stickers onto itself. onTouch picks a source by
 * mode, then addEmoji or addBitmap scales the picture to the current size, centres it on the touch
 * point and appends it to the sticker list that onDraw paints. The setters choose the mode and
 * source before touches arrive. The size in effect when a sticker is added fixes that sticker's
 * dimensions.
 */
package app.pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.editor.StickerItem;
import app.imageutil.ImageUtilKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import maa.emoji_photo_editor_cute_emoji_background.R;

public class DrawView extends View implements View.OnTouchListener {
    public Bitmap currentBitmap;
    public String[] emojiArray;
    public Bitmap emojiBitmap;
    public int emojiHeight = 100;
    public Paint paint = new Paint();
    public Bitmap scaledBitmap;
    public List<StickerItem> stickers = new ArrayList();
    public String mode;
    public int emojiWidth = 100;
    public Boolean locked = false;

    @SuppressLint({"CommitPrefEdits"})
    public DrawView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);
        this.paint.setColor(0);
        this.paint.setAntiAlias(true);
    }

    public void addEmoji(MotionEvent e, String[] emoj, boolean fromGen) {
        // The emoji is picked at random from the given array; an empty array makes nextInt throw
        // IllegalArgumentException.
        String strEmo = emoj[new Random().nextInt(emoj.length)];
        String textBitmap = "";
        if (!fromGen) {
            String strUni = strEmo.toLowerCase();
            try {
                // Group entries skip their first two characters and parse the rest as a base-16
                // code point, which becomes the one- or two-char string that is drawn.
                textBitmap = new String(Character.toChars(Integer.parseInt(strUni.substring(2), 16)));
            } catch (NumberFormatException er) {
                // not a hex code point: an empty text is drawn
            }
            this.currentBitmap = ImageUtilKt.textToBitmap(textBitmap);
        } else {
            // Generated entries are drawn as their lowercase text, without parsing.
            this.currentBitmap = ImageUtilKt.textToBitmap(strEmo.toLowerCase());
        }

        this.scaledBitmap = Bitmap.createScaledBitmap(this.currentBitmap, this.emojiWidth, this.emojiHeight, true);
        StickerItem sticker = new StickerItem();

        // Half the scaled size is subtracted with integer division to centre the sticker: size 100
        // at touch (300, 200) gives top-left (250, 150).
        sticker.x = e.getX() - (this.scaledBitmap.getWidth() / 2);
        sticker.y = e.getY() - (this.scaledBitmap.getHeight() / 2);
        sticker.bitmap = this.scaledBitmap;
        stickers.add(sticker);
        invalidate();
    }

    public void addBitmap(MotionEvent e, Bitmap bitmap) {
        this.currentBitmap = bitmap;

            this.scaledBitmap = Bitmap.createScaledBitmap(this.currentBitmap, this.emojiWidth, this.emojiHeight, true);

        StickerItem sticker = new StickerItem();

        sticker.x = e.getX() - (this.scaledBitmap.getWidth() / 2);
        sticker.y = e.getY() - (this.scaledBitmap.getHeight() / 2);
        sticker.bitmap = this.scaledBitmap;
        stickers.add(sticker);
        invalidate();
    }

    @Override
    public void onDraw(Canvas c) {
        getHeight();
        getWidth();
        // Stickers paint in insertion order, so later ones cover earlier ones.
        for (StickerItem s : stickers) {
            c.drawBitmap(s.bitmap, s.x, s.y, null);
        }
    }

    // the mode decides whether a random group emoji, a generated emoji or the single bitmap is placed
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent e) {
        String str = this.mode;
        if (!this.locked) {
            // When unlocked, a sticker is placed only on release and only when y is above 0.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                e.getX();
                e.getY();
            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                e.getX();
                if (e.getY() > 0.0f && str != null) {
                    if (str.equals("grpEmoji")) {
                        addEmoji(e, getResources().getStringArray(R.array.photo_editor_emoji), false);
                    } else if (str.equals("generatedEmoji")) {
                        addEmoji(e, this.emojiArray, true);
                    } else if (this.emojiBitmap != null) {
                        // Any mode other than the two named ones, such as the one setEmoji sets,
                        // falls through to the single bitmap; nothing is placed while that bitmap
                        // is null.
                        addBitmap(e, this.emojiBitmap);
                    }

                }
            }
        } else if (str != null) {
            // When locked, the action type is not checked, so down, each move and up all add a
            // sticker, and a drag leaves a trail.
            if (str.equals("grpEmoji")) {
                addEmoji(e, getResources().getStringArray(R.array.photo_editor_emoji), false);
            } else if (str.equals("generatedEmoji")) {
                addEmoji(e, this.emojiArray, true);
            } else if (this.emojiBitmap != null) {
                addBitmap(e, this.emojiBitmap);
            }
        }
        // The event is always consumed.
        return true;
    }

    public void setArrayEmoji(String[] array) {
        this.emojiArray = array;
        this.mode = "generatedEmoji";
    }

    public void setEmoji(Bitmap bit) {
        this.mode = "SingleEmoji";
        this.emojiBitmap = bit;
    }

    /**
     * Width and height are set together, so stickers stay square; stickers already placed keep
     * their size.
     */
    public void setSize(int size) {
        this.emojiWidth = size;
        this.emojiHeight = size;
    }

    @Override
    public String getTag() {
        return "DrawView";
    }
}
