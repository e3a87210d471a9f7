/*
 * Drives the BackgroundRemover activity under Robolectric. Each test writes a picture to a PNG,
 * starts the activity with its path, and then waits with TestSupport.idleUntil for the
 * asynchronous loading, erasing or saving to finish before it asserts. Pixels are read from each
 * eraser view's final bitmap, using photo coordinates scaled from 200x150. Touches are built as
 * MotionEvents at view coordinates found through the image matrix, and moved down by OFFSET
 * because the eraser works above the finger. The save tests check the intent that starts
 * BaseActivity and decode the cutout file it names.
 */
package maa.emoji_photo_editor_cute_emoji_background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.pattern.PhotoEditorView;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BackgroundRemover;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;

/**
 * The background remover: its manual page (page 0) and automatic page (page 1) on the 200x150
 * photo of TestSupport. Points are given in that photo's pixels; each page shows it scaled.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundRemoverTest {
    /**
     * These are indexes into both the bottom bar's children and the view pager's children, so the
     * bar's order must match the page order.
     */
    private static final int MANUAL = 0;
    private static final int AUTO = 1;
    // How far above the finger the eraser works with its offset slider where it starts (500).
    private static final int OFFSET = 200;

    /**
     * The PNG that was written as input; save checks that the editor gets this same path back as
     * "path".
     */
    private File photo;
    /**
     * Kept so that a test can drive the lifecycle itself, with pause, stop and destroy.
     */
    private ActivityController<BackgroundRemover> controller;
    private BackgroundRemover activity;

    @Test
    public void theBottomBarSwitchesBetweenTheManualAndTheAutomaticPage() throws IOException {
        open(TestSupport.photo(false));
        assertEquals(View.VISIBLE, page(MANUAL).getVisibility());
        // The hidden page is INVISIBLE rather than GONE, so it stays laid out, which shown()
        // relies on when it waits for both pages.
        assertEquals(View.INVISIBLE, page(AUTO).getVisibility());

        selectPage(AUTO);
        assertEquals(View.INVISIBLE, page(MANUAL).getVisibility());
        assertEquals(View.VISIBLE, page(AUTO).getVisibility());

        selectPage(MANUAL);
        assertEquals(View.VISIBLE, page(MANUAL).getVisibility());
        assertEquals(View.INVISIBLE, page(AUTO).getVisibility());
    }

    @Test
    public void theManualPageShowsThePhotoToErase() throws IOException {
        open(TestSupport.photo(false));
        PhotoEditorView eraser = eraser(MANUAL);
        // (5, 5) lies in the background field, and the centre (100, 75) lies in the subject.
        assertEquals(TestSupport.PHOTO_BACKGROUND, pixel(eraser, 5, 5));
        assertEquals(TestSupport.PHOTO_SUBJECT, pixel(eraser, 100, 75));
        // Also checks what is actually drawn, by capturing the view at the corner's position on
        // screen rather than reading the bitmap.
        float[] corner = toView(eraser, 5, 5);
        assertEquals(TestSupport.PHOTO_BACKGROUND, TestSupport.capture(eraser).getPixel((int) corner[0], (int) corner[1]));
    }

    @Test
    public void theAutomaticPageRemovesTheBackgroundByItself() throws IOException {
        open(TestSupport.photo(false));
        PhotoEditorView cutout = eraser(AUTO);
        // Both opposite corners become transparent, while the centre keeps the subject colour.
        assertEquals(Color.TRANSPARENT, pixel(cutout, 5, 5));
        assertEquals(Color.TRANSPARENT, pixel(cutout, 195, 145));
        assertEquals(TestSupport.PHOTO_SUBJECT, pixel(cutout, 100, 75));
    }

    @Test
    public void aPictureWithNothingToKeepSaysAutomaticRemovalDidNotWork() throws IOException {
        Bitmap plain = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        plain.eraseColor(TestSupport.PHOTO_BACKGROUND);
        // Uses start rather than open, because open would wait for an automatic eraser that never
        // appears.
        start(plain);
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.auto_not_working), ShadowToast.getTextOfLatestToast());
        // The automatic page's main_rel never receives an eraser child.
        assertEquals(null, eraser(AUTO));
    }

    @Test
    public void touchErasesAStrokeAboveTheFingerAndUndoRedoReplayIt() throws IOException {
        open(TestSupport.photo(false));
        PhotoEditorView eraser = eraser(MANUAL);
        // The default brush: radius 28 px on screen, about 24 px of the photo.
        stroke(eraser, 25, 20, 55, 20);
        // (40, 38) lies 18 below the stroke, inside the 24 px reach, so it is cleared. (40, 50)
        // lies 30 below and (90, 20) lies 35 past the end, so both keep their colour.
        assertEquals(Color.TRANSPARENT, pixel(eraser, 25, 20));
        assertEquals(Color.TRANSPARENT, pixel(eraser, 55, 20));
        assertEquals(Color.TRANSPARENT, pixel(eraser, 40, 38));
        assertEquals(TestSupport.PHOTO_BACKGROUND, pixel(eraser, 40, 50));
        assertEquals(TestSupport.PHOTO_BACKGROUND, pixel(eraser, 90, 20));
        // A single stroke is enough to enable undo.
        assertTrue(page(MANUAL).findViewById(R.id.undo).isEnabled());

        // The stroke is one undo step: undoing it restores the pixels and disables undo again.
        click(MANUAL, R.id.undo);
        assertEquals(TestSupport.PHOTO_BACKGROUND, pixel(eraser, 25, 20));
        assertFalse(page(MANUAL).findViewById(R.id.undo).isEnabled());
        click(MANUAL, R.id.redo);
        // Redo replays only the stroke, so (40, 50) is still untouched.
        assertEquals(Color.TRANSPARENT, pixel(eraser, 25, 20));
        assertEquals(TestSupport.PHOTO_BACKGROUND, pixel(eraser, 40, 50));
    }

    @Test
    public void magicErasesTheTouchedColourAndUndoRedoReplayIt() throws IOException {
        open(TestSupport.photo(false));
        PhotoEditorView eraser = eraser(MANUAL);
        // Switches the page to the magic tool; click waits until the page reports that its work is
        // done.
        click(MANUAL, R.id.magic);
        tap(MANUAL, eraser, 20, 20);
        assertEquals(Color.TRANSPARENT, pixel(eraser, 20, 20));
        // The far corner (195, 145) goes as well, so the erase reaches well beyond the brush.
        assertEquals(Color.TRANSPARENT, pixel(eraser, 195, 145));
        assertEquals(TestSupport.PHOTO_SUBJECT, pixel(eraser, 100, 75));

        click(MANUAL, R.id.undo);
        // Undo brings back the whole magic erase, including the far corner.
        assertEquals(TestSupport.PHOTO_BACKGROUND, pixel(eraser, 195, 145));
        click(MANUAL, R.id.redo);
        assertEquals(Color.TRANSPARENT, pixel(eraser, 195, 145));
        assertEquals(TestSupport.PHOTO_SUBJECT, pixel(eraser, 100, 75));
    }

    @Test
    public void theThresholdDecidesHowCloseAColourMustBeToGoWithTheTouchedOne() throws IOException {
        // The field's right half is a shade 20 lighter in each channel.
        Bitmap picture = TestSupport.photo(false);
        int shade = Color.rgb(50, 180, 80);
        // Only background pixels in the right half, x 100 to 199, are repainted, so the subject
        // keeps its colour.
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 150; y++) {
                if (picture.getPixel(x, y) == TestSupport.PHOTO_BACKGROUND) {
                    picture.setPixel(x, y, shade);
                }
            }
        }
        open(picture);
        PhotoEditorView eraser = eraser(MANUAL);
        click(MANUAL, R.id.magic);
        tap(MANUAL, eraser, 20, 20);
        // At the starting threshold the lighter shade counts as close enough, so (180, 20) on the
        // right half is cleared too.
        assertEquals(Color.TRANSPARENT, pixel(eraser, 180, 20));

        // Undo restores the field before the slider is moved to its lowest value.
        click(MANUAL, R.id.undo);
        slideToStart(MANUAL, R.id.threshold_seekbar);
        tap(MANUAL, eraser, 20, 20);
        assertEquals(Color.TRANSPARENT, pixel(eraser, 20, 20));
        // At the lowest threshold only the touched colour goes, and the shade at (180, 20) stays.
        assertEquals(shade, pixel(eraser, 180, 20));
    }

    @Test
    public void zoomDragsAndPinchesThePhotoWithoutErasingIt() throws IOException {
        open(TestSupport.photo(false));
        PhotoEditorView eraser = eraser(MANUAL);
        click(MANUAL, R.id.zoom);
        // A one-finger drag of (30, 20) moves the view by exactly that amount, in zoom mode.
        touch(eraser, MotionEvent.ACTION_DOWN, 100, 80);
        touch(eraser, MotionEvent.ACTION_MOVE, 130, 100);
        touch(eraser, MotionEvent.ACTION_UP, 130, 100);
        assertEquals(30, eraser.getTranslationX(), 0.01);
        assertEquals(20, eraser.getTranslationY(), 0.01);

        // Two fingers 40 px apart spread to 80 px around the same middle, which stays in place.
        touch(eraser, MotionEvent.ACTION_DOWN, 100, 80);
        // The second finger's index, 1, is packed into the action with ACTION_POINTER_INDEX_SHIFT.
        // Both fingers are listed, 40 px apart at x 100 and 140.
        touch(eraser, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 80, 140, 80);
        // The middle of the fingers is mapped through the view's current matrix, which already
        // holds the drag, to find where it sits before the pinch.
        float[] middle = {120, 80};
        eraser.getMatrix().mapPoints(middle);
        // Each finger moves 20 px outward, so the spacing grows from 40 to 80, which gives scale
        // 2.
        touch(eraser, MotionEvent.ACTION_MOVE, 80, 80, 160, 80);
        assertEquals(2, eraser.getScaleX(), 0.01);
        assertEquals(2, eraser.getScaleY(), 0.01);
        float[] middleAfter = {120, 80};
        eraser.getMatrix().mapPoints(middleAfter);
        assertEquals(middle[0], middleAfter[0], 0.5);
        assertEquals(middle[1], middleAfter[1], 0.5);
        // Zoom gestures erase nothing: (20, 20) still has the background colour.
        assertEquals(TestSupport.PHOTO_BACKGROUND, pixel(eraser, 20, 20));
    }

    @Test
    public void theAutomaticPageErasesTheCutoutFurtherByHand() throws IOException {
        open(TestSupport.photo(false));
        selectPage(AUTO);
        PhotoEditorView cutout = eraser(AUTO);
        // A stroke of zero length, a down and an up on the centre, still erases at that point.
        stroke(cutout, 100, 75, 100, 75);
        assertEquals(Color.TRANSPARENT, pixel(cutout, 100, 75));
        // (100, 35) is 40 above the centre, outside the brush, so it keeps the subject colour.
        assertEquals(TestSupport.PHOTO_SUBJECT, pixel(cutout, 100, 35));

        // Here the magic tool's threshold takes effect once its slider is let go.
        click(AUTO, R.id.magic);
        slideToStart(AUTO, R.id.threshold_seekbar);
        // With the threshold at its lowest, the tap on (100, 35) still clears subject pixels as
        // far away as (140, 75).
        tap(AUTO, cutout, 100, 35);
        assertEquals(Color.TRANSPARENT, pixel(cutout, 100, 35));
        assertEquals(Color.TRANSPARENT, pixel(cutout, 140, 75));

        // Undo takes back only the magic step; the hand stroke's erase at the centre stays.
        click(AUTO, R.id.undo);
        assertEquals(TestSupport.PHOTO_SUBJECT, pixel(cutout, 100, 35));
        assertEquals(Color.TRANSPARENT, pixel(cutout, 100, 75));
        click(AUTO, R.id.redo);
        assertEquals(Color.TRANSPARENT, pixel(cutout, 100, 35));
    }

    @Test
    public void saveWritesTheCutoutAndOpensTheEditorWithIt() throws IOException {
        open(TestSupport.photo(false));
        // A single point stroke at (25, 20) is made before the manual save.
        stroke(eraser(MANUAL), 25, 20, 25, 20);
        Bitmap manual = save(MANUAL);
        assertEquals(Color.TRANSPARENT, pixel(manual, 25, 20));
        // (25, 50) lies 30 below the stroke, outside the brush, so the manual cutout keeps the
        // background there.
        assertEquals(TestSupport.PHOTO_BACKGROUND, pixel(manual, 25, 50));
        assertEquals(TestSupport.PHOTO_SUBJECT, pixel(manual, 100, 75));

        selectPage(AUTO);
        Bitmap automatic = save(AUTO);
        // At the same point, the automatic cutout has already lost its background.
        assertEquals(Color.TRANSPARENT, pixel(automatic, 25, 50));
        assertEquals(TestSupport.PHOTO_SUBJECT, pixel(automatic, 100, 75));
    }

    @Test
    public void aPhotoSmallerThanThePageIsScaledToFitIt() throws IOException {
        // Slightly taller than wide: it grows until it meets the page's height.
        open(Bitmap.createScaledBitmap(TestSupport.photo(false), 100, 120, true));
        for (int index : new int[]{MANUAL, AUTO}) {
            Bitmap shown = eraser(index).getFinalBitmap();
            View main = page(index).findViewById(R.id.main_rel);
            assertEquals(main.getHeight(), shown.getHeight());
            // The width follows the 100:120 ratio: a page 600 tall gives 600 * 100 / 120 = 500
            // wide, with 1 px allowed for rounding.
            assertEquals(main.getHeight() * 100 / 120, shown.getWidth(), 1);
        }
    }

    /** The folder the cutouts go to. */
    private static File cutoutFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/.emoji_photo_editorNoBg");
    }

    @Test
    public void aCutoutThatCannotBeWrittenSaysSoAndOpensNoEditor() throws IOException {
        open(TestSupport.photo(false));
        // Writes are refused before the loop, so both pages fail the same way.
        TestSupport.refuseWritesTo(".emoji_photo_editorNoBg");
        for (int index : new int[]{MANUAL, AUTO}) {
            selectPage(index);
            // Cleared so that the wait below sees this page's toast and not the previous page's.
            ShadowToast.reset();
            page(index).findViewById(R.id.save).performClick();
            TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
            // After the failure, the latest dialog is no longer showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // Neither page started the editor.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingWhileTheCutoutIsSavedOpensNoEditor() throws Exception {
        // Each round opens a new activity, but the folder keeps earlier files, so round index
        // expects index + 1 files.
        for (int index : new int[]{MANUAL, AUTO}) {
            open(TestSupport.photo(false));
            page(index).findViewById(R.id.save).performClick();
            // The activity is destroyed right after the click, while the save is still running.
            controller.pause().stop().destroy();
            int saved = index + 1;
            TestSupport.idleUntil(() -> cutoutFolder().list() != null && cutoutFolder().list().length == saved);
            // The result is handed over once the file is written.
            Thread.sleep(200);
            // Runs whatever the save posted to the main thread after the destroy.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    /** Starts the remover on the picture and waits until both pages show their eraser. */
    private void open(Bitmap picture) throws IOException {
        start(picture);
        TestSupport.idleUntil(() -> shown(MANUAL) && shown(AUTO));
    }

    private boolean shown(int index) {
        // isLaidOut means the view has been measured and placed, so toView can map points with its
        // size known.
        return eraser(index) != null && eraser(index).isLaidOut();
    }

    /** Starts the remover with the intent the home screen sends. */
    private void start(Bitmap picture) throws IOException {
        photo = TestSupport.writePng(picture, "photo.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundRemover.class).putExtra("path", photo.getPath());
        // setup takes the activity from create through resume and makes it visible, so layout can
        // run.
        controller = Robolectric.buildActivity(BackgroundRemover.class, intent).setup();
        activity = controller.get();
    }

    /**
     * Clicks the bar's child at the same index as the page.
     */
    private void selectPage(int index) {
        ((ViewGroup) activity.findViewById(R.id.smoothBottomBar)).getChildAt(index).performClick();
    }

    private ViewGroup page(int index) {
        // Relies on the pager keeping both pages as children, in index order.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.view_pager_intro)).getChildAt(index);
    }

    /** The page's eraser view, once the page has put it in place. */
    private PhotoEditorView eraser(int index) {
        ViewGroup main = page(index).findViewById(R.id.main_rel);
        // Null until the page adds its eraser as the first child of main_rel.
        return main.getChildCount() > 0 ? (PhotoEditorView) main.getChildAt(0) : null;
    }

    /** Clicks a button of the page and waits until the eraser's work is done. */
    private void click(int index, int id) {
        page(index).findViewById(id).performClick();
        waitForEraser(index);
    }

    private void waitForEraser(int index) {
        // A page signals finished work by setting the wave animation to GONE, and the helpers wait
        // for exactly that.
        TestSupport.idleUntil(() -> page(index).findViewById(R.id.waveAnimation).getVisibility() == View.GONE);
    }

    /** Taps the start of one of the page's sliders, once it is laid out. */
    private void slideToStart(int index, int id) {
        View slider = page(index).findViewById(id);
        TestSupport.idleUntil(() -> slider.getWidth() > 0);
        // x 0 is the bar's left edge, so a down and an up there set the slider to its lowest
        // value.
        touch(slider, MotionEvent.ACTION_DOWN, 0, slider.getHeight() / 2f);
        touch(slider, MotionEvent.ACTION_UP, 0, slider.getHeight() / 2f);
    }

    /** A finger stroke whose erase point goes from photo point (x1, y1) to (x2, y2). */
    private static void stroke(PhotoEditorView eraser, int x1, int y1, int x2, int y2) {
        float[] from = toView(eraser, x1, y1);
        float[] to = toView(eraser, x2, y2);
        // Each point is moved down by OFFSET, so the erase point, which sits OFFSET above the
        // finger, lands on the photo point.
        touch(eraser, MotionEvent.ACTION_DOWN, from[0], from[1] + OFFSET);
        touch(eraser, MotionEvent.ACTION_MOVE, to[0], to[1] + OFFSET);
        touch(eraser, MotionEvent.ACTION_UP, to[0], to[1] + OFFSET);
    }

    /** A tap whose erase point is photo point (x, y); waits for the erase. */
    private void tap(int index, PhotoEditorView eraser, int x, int y) {
        float[] point = toView(eraser, x, y);
        touch(eraser, MotionEvent.ACTION_DOWN, point[0], point[1] + OFFSET);
        touch(eraser, MotionEvent.ACTION_UP, point[0], point[1] + OFFSET);
        // Magic erasing finishes asynchronously, so the tap waits for the page before returning.
        waitForEraser(index);
    }

    /** Taps the page's save button; returns the PNG that the editor is started with. */
    private Bitmap save(int index) {
        page(index).findViewById(R.id.save).performClick();
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the original photo under "path" and the written cutout under
        // "no_bg".
        assertEquals(photo.getPath(), editor.getStringExtra("path"));
        String cutout = editor.getStringExtra("no_bg");
        assertTrue(cutout.endsWith(".png"));
        return BitmapFactory.decodeFile(cutout);
    }

    private static int pixel(PhotoEditorView eraser, int x, int y) {
        return pixel(eraser.getFinalBitmap(), x, y);
    }

    /** The pixel at photo point (x, y) of the photo scaled into bitmap. */
    private static int pixel(Bitmap bitmap, int x, int y) {
        // Scales photo coordinates into the bitmap, truncating: on a 400x300 bitmap, point (100,
        // 75) reads pixel (200, 150).
        return bitmap.getPixel(x * bitmap.getWidth() / 200, y * bitmap.getHeight() / 150);
    }

    /** Where photo point (x, y) is shown in the eraser view. */
    private static float[] toView(PhotoEditorView eraser, float x, float y) {
        Bitmap bitmap = eraser.getFinalBitmap();
        // Uses the same scaling as pixel, but in floats; getImageMatrix then maps the result from
        // bitmap to view coordinates.
        float[] point = {x * bitmap.getWidth() / 200, y * bitmap.getHeight() / 150};
        eraser.getImageMatrix().mapPoints(point);
        return point;
    }

    /** Sends the view a touch event with one finger per x, y pair, in its own coordinates. */
    private static void touch(View view, int action, float... xy) {
        // The number of fingers is the number of x, y pairs passed in.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids match their index, so index 1 in an ACTION_POINTER_DOWN refers to the
            // second pair.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The trailing arguments are meta state, button
        // state, x and y precision, device id, edge flags, source and flags.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        // dispatchTouchEvent sends the event through the view's own touch path, as a real touch
        // would.
        view.dispatchTouchEvent(event);
        // After dispatch the event is returned to the pool, so the view must not keep a reference
        // to it.
        event.recycle();
    }
}
