/*
 * Drives the emoji background, pattern background and bubble makers in Robolectric the way a user
 * would. start launches a maker with a 200 x 150 target in its intent, taps and drags reach views
 * as raw MotionEvents, and dialogs are reached as the latest one shown. save clicks the save
 * button, runs the main looper until the result is RESULT_OK, and decodes the PNG whose path comes
 * back under the maker's key. Expected pictures are drawn with the same textToBitmap and passed
 * through a PNG encode and decode, so sameAs compares like with like. The last test makes the
 * picture folder refuse files and checks that no maker then finishes with a result.
 */
package maa.emoji_photo_editor_cute_emoji_background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.imageutil.ImageUtilKt;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BubbleMaker;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.PatternBackgroundMaker;

/**
 * The three makers as the editor starts them: the emoji background (102), the pattern
 * background (103) and the speech bubble (104).
 */
@RunWith(RobolectricTestRunner.class)
public class MakersTest {

    @Test
    public void randomModeTapPlacesAnEmojiAndSaveReturnsItsPicture() throws Exception {
        EmojiBackgroundMaker maker = start(EmojiBackgroundMaker.class);
        // start() has already run the main looper once, so the toast the maker shows on launch is
        // the latest one.
        assertEquals(maker.getString(R.string.random_mode), ShadowToast.getTextOfLatestToast());
        // (100, 75) is the middle of the 200 x 150 target that start() passes.
        tap(maker.emojiRenderer, 100, 75);

        Bitmap saved = save(maker, maker.saveButton, "emojiCreatedBg");
        // The saved size follows the targetWidth and targetHeight extras, 200 and 150.
        assertEquals(200, saved.getWidth());
        assertEquals(150, saved.getHeight());
        // One sticker of the default 100 px, centred on the tap, on transparent pixels.
        Rect bounds = opaqueBounds(saved);
        // A 100 px square centred on (100, 75) spans x 50 to 150 and y 25 to 125. The glyph need
        // not fill its square, so the test only asks for a width over 60, which also fails on
        // empty bounds.
        assertTrue(bounds.toString(), new Rect(50, 25, 150, 125).contains(bounds) && bounds.width() > 60);
    }

    @Test
    public void theListPlacesTheChosenEmoji() throws Exception {
        EmojiBackgroundMaker maker = start(EmojiBackgroundMaker.class);
        maker.listButton.performClick();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadowList = shadowOf(list);
        // Checks U+1F600 and U+1F603, then unchecks U+1F600.
        shadowList.clickOnItem(0);
        shadowList.clickOnItem(3);
        shadowList.clickOnItem(0);
        // The positive button closes the list with the checks as they stand, and idleUntil waits
        // until the list is gone before the taps.
        list.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> !list.isShowing());
        tap(maker.emojiRenderer, 50, 50);
        tap(maker.emojiRenderer, 150, 100);
        // The third sticker overlaps both earlier ones: (50, 50) covers 0 to 100, (150, 100)
        // covers 100 to 200 across, and (100, 75) covers 50 to 150.
        tap(maker.emojiRenderer, 100, 75);

        // Character.toChars gives a surrogate pair for a code point above U+FFFF, so chosen is two
        // Java chars.
        String chosen = new String(Character.toChars(0x1F603));
        // stickers() draws the three in tap order, so where they overlap the later sticker covers
        // the earlier, and the saved canvas must match that.
        assertTrue(stickers(chosen, 100, 50, 50, 150, 100, 100, 75).sameAs(save(maker, maker.saveButton, "emojiCreatedBg")));
    }

    @Test
    public void thePickerPlacesTheTappedEmoji() throws Exception {
        EmojiBackgroundMaker maker = start(EmojiBackgroundMaker.class);
        // The expected emoji is read back from the tapped picker item, so the test does not hang
        // on the picker's order.
        String emoji = pick(maker.emojiButton, 5);
        tap(maker.emojiRenderer, 60, 50);

        // The default 100 px sticker centred on (60, 50) spans x 10 to 110 and y 0 to 100.
        assertTrue(stickers(emoji, 100, 60, 50).sameAs(save(maker, maker.saveButton, "emojiCreatedBg")));
    }

    @Test
    public void theSizeSliderSizesTheNextEmoji() throws Exception {
        EmojiBackgroundMaker maker = start(EmojiBackgroundMaker.class);
        SeekBar slider = maker.sizeSeekBar;
        // Dragged to the second of five stops: (1 + 1) * 20 = 40 px.
        drag(slider, slider.getPaddingLeft() + (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight()) / 4f);
        // With progress 0 to 4 the track has four equal steps, so a quarter of its width past the
        // left padding is progress 1. drag() presses at x 0 first, which is progress 0.
        assertEquals(1, slider.getProgress());
        tap(maker.emojiRenderer, 100, 75);

        Rect bounds = opaqueBounds(save(maker, maker.saveButton, "emojiCreatedBg"));
        // A 40 px sticker centred on (100, 75) spans x 80 to 120 and y 55 to 95. The default 100
        // px one would not fit in that box, and a width over 20 shows that a sticker was drawn.
        assertTrue(bounds.toString(), new Rect(80, 55, 120, 95).contains(bounds) && bounds.width() > 20);
    }

    @Test
    public void thePatternTilesThePickedEmoji() throws Exception {
        PatternBackgroundMaker maker = start(PatternBackgroundMaker.class);
        String emoji = pick(maker.emojiButton, 2);
        // This is read before save(), because saving finishes the maker. The test takes cropRect
        // as the rectangle the tile's emoji fills on the 200 x 150 canvas.
        Rect centreTile = maker.patternRenderer.tiles[10][15].cropRect;

        Bitmap saved = save(maker, maker.saveButton, "patternCreatedBg");
        // The middle tile, as far as it lies in the picture, shows the emoji.
        Bitmap expected = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        // drawBitmap with a null source rectangle scales the whole emoji bitmap into centreTile,
        // which may reach past the canvas edges.
        new Canvas(expected).drawBitmap(ImageUtilKt.textToBitmap(emoji), null, centreTile, null);
        Rect shown = new Rect(centreTile);
        // intersect clips shown to the picture and returns false if the tile lies wholly outside
        // it. A width over 100 keeps the compared area large.
        assertTrue(shown.intersect(0, 0, 200, 150) && shown.width() > 100);
        // expected goes through a PNG before cropping, so both sides have been encoded the same
        // way.
        assertTrue(crop(throughPng(expected), shown).sameAs(crop(saved, shown)));
    }

    @Test
    public void eachToolSliderReshapesThePatternAndIsKept() throws Exception {
        PatternBackgroundMaker maker = start(PatternBackgroundMaker.class);
        pick(maker.emojiButton, 2);
        maker.settingButton.performClick();
        Dialog tools = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.seekbar_scale, R.id.seekbar_angle, R.id.seekbar_rotation, R.id.seekbar_shearx, R.id.seekbar_sheary};
        // Each bar's default progress is in start and its new value is in moved, index for index
        // with ids. Every moved value differs from its start.
        int[] start = {37, 0, 50, 50, 50};
        int[] moved = {0, 25, 80, 70, 35};
        // Each capture is compared with the one just before, so every bar must change the drawing
        // on its own.
        Bitmap before = TestSupport.capture(maker.patternRenderer);
        for (int i = 0; i < ids.length; i++) {
            SeekBar bar = tools.findViewById(ids[i]);
            assertEquals(start[i], bar.getProgress());
            // setProgress from code still calls the bar's OnSeekBarChangeListener, with fromUser
            // false, so no touch is needed.
            bar.setProgress(moved[i]);
            Bitmap after = TestSupport.capture(maker.patternRenderer);
            assertFalse("bar " + i, after.sameAs(before));
            before = after;
        }
        tools.dismiss();

        // A freshly opened dialog must show the moved values rather than the defaults.
        maker.settingButton.performClick();
        Dialog reopened = ShadowDialog.getLatestDialog();
        for (int i = 0; i < ids.length; i++) {
            assertEquals(moved[i], ((SeekBar) reopened.findViewById(ids[i])).getProgress());
        }
        reopened.dismiss();
        // sameAs also needs equal sizes, so the renderer's capture must be 200 x 150 like the
        // saved picture, and it holds the last slider state.
        assertTrue(throughPng(before).sameAs(save(maker, maker.saveButton, "patternCreatedBg")));
    }

    @Test
    public void typedTextMakesABubbleThatSaveWrites() throws Exception {
        BubbleMaker maker = Robolectric.buildActivity(BubbleMaker.class).setup().get();
        // Save is visible only while the text is not empty: hidden at first, shown after Hi,
        // hidden again once cleared.
        assertEquals(View.INVISIBLE, maker.saveButton.getVisibility());
        maker.editText.setText("Hi");
        assertEquals(View.VISIBLE, maker.saveButton.getVisibility());
        maker.editText.setText("");
        assertEquals(View.INVISIBLE, maker.saveButton.getVisibility());
        maker.editText.setText("Hello");
        // stickerLayout has a width only after the looper has run layout, and both save and
        // capture need that width.
        TestSupport.idleUntil(() -> maker.stickerLayout.getWidth() > 0);
        TestSupport.writeWindowPng(maker, "bubble-maker.png");

        Bitmap saved = save(maker, maker.saveButton, "bubbleCreated");
        // The file is BUBBLE.png whatever text was typed.
        assertTrue(shadowOf(maker).getResultIntent().getStringExtra("bubbleCreated").endsWith("/BUBBLE.png"));
        assertEquals(maker.stickerLayout.getWidth(), saved.getWidth());
        // Six pixels down in the middle lies the bubble fill, E3F2FD, the colour before any flip.
        assertEquals(Color.parseColor("#E3F2FD"), saved.getPixel(saved.getWidth() / 2, 6));
        // More than 50 pure black pixels stand for the typed text. countPixels matches the whole
        // colour, alpha included.
        assertTrue(countPixels(saved, Color.BLACK) > 50);
    }

    @Test
    public void thePickedColourColoursTheTextAndWhiteShowsAsBlack() {
        BubbleMaker maker = Robolectric.buildActivity(BubbleMaker.class).setup().get();
        int blue = maker.getColor(R.color.md_blue_500);
        // Colour 5 of the 19 top-row cells, with no shade, gives md_blue_500.
        pickColour(maker, 5, -1);
        assertEquals(blue, maker.editText.getCurrentTextColor());
        // Grey's shades start with white.
        pickColour(maker, 18, 0);
        assertEquals(Color.BLACK, maker.editText.getCurrentTextColor());
    }

    @Test
    public void flipTurnsTheBubbleAndShowsTheKeyboard() {
        BubbleMaker maker = Robolectric.buildActivity(BubbleMaker.class).setup().get();
        maker.editText.setText("Hello");
        TestSupport.idleUntil(() -> maker.stickerLayout.getWidth() > 0);
        // Each flip swaps the fill at the top middle between FFF9C4 and E3F2FD.
        maker.flipButton.performClick();
        // idleUntil(() -> true) just runs once whatever is queued on the main looper.
        TestSupport.idleUntil(() -> true);
        assertEquals(Color.parseColor("#FFF9C4"), TestSupport.capture(maker.stickerLayout).getPixel(maker.stickerLayout.getWidth() / 2, 6));
        assertTrue(shadowOf(maker.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        maker.flipButton.performClick();
        TestSupport.idleUntil(() -> true);
        assertEquals(Color.parseColor("#E3F2FD"), TestSupport.capture(maker.stickerLayout).getPixel(maker.stickerLayout.getWidth() / 2, 6));
    }

    @Test
    public void aTapTogglesTheKeyboard() {
        BubbleMaker maker = Robolectric.buildActivity(BubbleMaker.class).setup().get();
        InputMethodManager keyboard = maker.getSystemService(InputMethodManager.class);
        // The first click on the root both focuses the text field and shows the keyboard, and the
        // second hides the keyboard.
        maker.rootLayout.performClick();
        assertTrue(maker.editText.hasFocus());
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        maker.rootLayout.performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void aPictureThatCannotBeWrittenIsNotReturned() throws Exception {
        // This runs before any maker starts, because Files.createSymbolicLink fails if the folder
        // already exists.
        TestSupport.refuseWritesTo(".emoji_photo_editor");
        EmojiBackgroundMaker emoji = start(EmojiBackgroundMaker.class);
        // The tap and the typed Hi put something on each canvas. For the bubble, the text is also
        // what makes save visible.
        tap(emoji.emojiRenderer, 100, 75);
        PatternBackgroundMaker pattern = start(PatternBackgroundMaker.class);
        BubbleMaker bubble = Robolectric.buildActivity(BubbleMaker.class).setup().get();
        bubble.editText.setText("Hi");
        View[] saveButtons = {emoji.saveButton, pattern.saveButton, bubble.saveButton};
        Activity[] makers = {emoji, pattern, bubble};
        for (int i = 0; i < makers.length; i++) {
            Activity maker = makers[i];
            // Errors already logged under the tag are counted, so only a log made after this click
            // can end the wait.
            int errors = ShadowLog.getLogsForTag("EMOJI_PHOTOE_DITOR").size();
            saveButtons[i].performClick();
            // The wait ends on either outcome, so a maker that wrongly finishes is caught instead
            // of timing out.
            TestSupport.idleUntil(() -> maker.isFinishing()
                    || ShadowLog.getLogsForTag("EMOJI_PHOTOE_DITOR").stream().skip(errors).anyMatch(log -> log.type == Log.ERROR));
            assertFalse(maker.getClass().getSimpleName(), maker.isFinishing());
            // RESULT_CANCELED is an activity's default, so this shows that no result was set.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(maker).getResultCode());
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The looper is then run
     * once so that work posted on launch is done.
     */
    static <T extends Activity> T start(Class<T> maker) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), maker)
                .putExtra("targetWidth", 200).putExtra("targetHeight", 150);
        T activity = Robolectric.buildActivity(maker, intent).setup().get();
        TestSupport.idleUntil(() -> true);
        return activity;
    }

    /** Opens the emoji picker, taps its item at index and returns that emoji; the picker closes. */
    static String pick(View emojiButton, int index) {
        emojiButton.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // getChildAt gives only children the recycler has laid out. For an index past them, item
        // is null and performClick throws.
        TextView item = (TextView) ((ViewGroup) picker.findViewById(R.id.itemsRecyclerView)).getChildAt(index);
        item.performClick();
        // Tapping an item must close the picker by itself.
        assertFalse(picker.isShowing());
        return item.getText().toString();
    }

    /** Opens the colour sheet, taps a colour of the top row and, unless -1, a shade, then done. */
    static void pickColour(BubbleMaker maker, int colour, int shade) {
        maker.colorTextButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // tapCell works from the picker's width, which is 0 until the sheet is laid out.
        TestSupport.idleUntil(() -> sheet.findViewById(R.id.picker).getWidth() > 0);
        // The top row is treated as 19 equal cells and the shade row as 8.
        tapCell(sheet.findViewById(R.id.picker), colour, 19);
        if (shade >= 0) {
            tapCell(sheet.findViewById(R.id.colorPalette), shade, 8);
        }
        sheet.findViewById(R.id.done).performClick();
        assertFalse(sheet.isShowing());
    }

    /**
     * Taps the centre of cell index out of cells equal columns. For a width of 380 and 19 cells,
     * index 5 lands at x = 5.5 * 380 / 19 = 110.
     */
    static void tapCell(View picker, int index, int cells) {
        tap(picker, (index + 0.5f) * picker.getWidth() / cells, picker.getHeight() / 2f);
    }

    static int countPixels(Bitmap bitmap, int colour) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == colour) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Clicks save and reads the picture whose path comes back with RESULT_OK under key. */
    static Bitmap save(Activity maker, View saveButton, String key) {
        saveButton.performClick();
        // A maker that never sets RESULT_OK fails here when idleUntil runs out.
        TestSupport.idleUntil(() -> shadowOf(maker).getResultCode() == Activity.RESULT_OK);
        assertTrue(maker.isFinishing());
        String path = shadowOf(maker).getResultIntent().getStringExtra(key);
        assertTrue(path, path.endsWith(".png"));
        // decodeFile gives null for a file it cannot read, which the caller then meets as a null
        // pointer.
        return BitmapFactory.decodeFile(path);
    }

    /** What the emoji canvas shows with the emoji of size px centred on each (x, y), read back from a PNG. */
    static Bitmap stickers(String emoji, int size, int... centres) {
        Bitmap expected = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        Bitmap scaled = Bitmap.createScaledBitmap(ImageUtilKt.textToBitmap(emoji), size, size, true);
        for (int i = 0; i < centres.length; i += 2) {
            // centres holds x, y pairs, and an odd count throws. Halving rounds down, so a 100 px
            // sticker at centre (50, 50) has its top left at (0, 0).
            new Canvas(expected).drawBitmap(scaled, centres[i] - size / 2, centres[i + 1] - size / 2, null);
        }
        return throughPng(expected);
    }

    /**
     * Partly transparent pixels can come back from a PNG slightly changed, so expected pictures
     * take the same encode and decode as the saved file.
     */
    static Bitmap throughPng(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
    }

    /**
     * rect must lie inside bitmap, or createBitmap throws IllegalArgumentException. Callers clip
     * with intersect first.
     */
    static Bitmap crop(Bitmap bitmap, Rect rect) {
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    /**
     * Grows a rectangle over every pixel with nonzero alpha. union on an empty Rect takes the
     * first pixel as it is, and a fully transparent bitmap leaves the Rect empty at (0, 0).
     */
    static Rect opaqueBounds(Bitmap bitmap) {
        Rect bounds = new Rect();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    bounds.union(x, y, x + 1, y + 1);
                }
            }
        }
        return bounds;
    }

    /**
     * Down and up come at the same point 50 ms apart and share the down's time as downTime, so the
     * view sees a short tap. x and y are in the view's own coordinates.
     */
    static void tap(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Presses at the left edge, moves to x, and lifts there, all at half the view's height.
     */
    static void drag(View view, float x) {
        long time = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0));
    }
}
