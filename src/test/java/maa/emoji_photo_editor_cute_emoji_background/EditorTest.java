/*
 * Drives the editor screen end to end under Robolectric and checks it by reading pixels back. Each
 * test starts BaseActivity with a cutout and a source photo saved as PNG files, waits for the
 * canvas to be laid out, then clicks buttons, taps dialogs or sends touch events. Pixels are read
 * from a capture of stickerView. Helpers build the intent (startEditor), wait for the newest
 * showing dialog (latestDialog), send down/move/up events (touch, tapCell, drag) and save with a
 * toast wait (save). Maker activities never run: the test checks their request code and class,
 * then plays their reply with receiveResult.
 */
package maa.emoji_photo_editor_cute_emoji_background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;


import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.imageutil.ImageUtilKt;
import app.photos.urls.StickerTextDrawable;
import app.preferences.PreferenceStore;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BaseActivity;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BubbleMaker;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.EmojiBackgroundMaker;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.PatternBackgroundMaker;

/**
 * The editor's jobs, each driven from BaseActivity started as the remover starts it, with a real
 * cutout PNG: the red disc of TestSupport.photo(true), 200x150, so the canvas is 200x150 with the
 * disc in the middle and the background at the corners; its source photo, TestSupport.photo(false),
 * lies under the background.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Pixel expected at the canvas corners before any background is chosen; every other colour
     * check compares against the captured canvas, not against resources.
     */
    private static final int DEFAULT_BACKGROUND = 0xFFFFE0B2;

    /**
     * Uses the opaque source photo, so only the cutout's see-through corners show the editor's own
     * background.
     */
    private static BaseActivity startEditor() throws Exception {
        return startEditor(TestSupport.photo(false));
    }

    /**
     * Both images reach the activity as file paths in the no_bg and path extras, and setup runs
     * create, start and resume. The wait afterwards is needed because layout happens on the
     * looper: a pixel read before backgroundView is attached and laid out would capture an unsized
     * canvas.
     */
    private static BaseActivity startEditor(Bitmap photo) throws Exception {
        String cutout = TestSupport.writePng(TestSupport.photo(true), "cutout.png").getAbsolutePath();
        String source = TestSupport.writePng(photo, "photo.png").getAbsolutePath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra("no_bg", cutout).putExtra("path", source);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        TestSupport.idleUntil(() -> activity.backgroundView.getParent() != null && activity.backgroundView.isLaidOut());
        return activity;
    }

    /**
     * Writes a single-colour ARGB_8888 PNG and returns its absolute path, the form the activities
     * take in their result extras; solidPng(Color.BLUE, 40, 40, ...) gives a 40x40 sticker file.
     */
    private static String solidPng(int color, int width, int height, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return TestSupport.writePng(bitmap, name).getAbsolutePath();
    }

    /**
     * Dialogs appear after the click returns, so this waits until the newest dialog exists and is
     * showing; the isShowing check keeps it from returning an earlier dialog that was already
     * dismissed.
     */
    private static Dialog latestDialog() {
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now and meta state is 0; the event is recycled after
        // dispatch because obtain takes it from a shared pool.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps the middle of cell index of a laid-out LineColorPicker with cells colours. */
    private static void tapCell(View picker, int index, int cells) {
        // Centre of the chosen cell: with 20 cells across 400 pixels, index 5 gives x = 5.5 * 400
        // / 20 = 110.
        float x = (index + 0.5f) * picker.getWidth() / cells;
        // A down and an up at the same point, so the picker gets both halves of a tap on that
        // cell.
        touch(picker, MotionEvent.ACTION_DOWN, x, picker.getHeight() / 2f);
        touch(picker, MotionEvent.ACTION_UP, x, picker.getHeight() / 2f);
    }

    /**
     * Takes a fresh capture of stickerView on every call, so background, cutout and stickers are
     * read as drawn together; the tests use (100,75) for the disc centre and points near the
     * corners for the background.
     */
    private static int shownAt(BaseActivity activity, int x, int y) {
        return TestSupport.capture(activity.stickerView).getPixel(x, y);
    }

    @Test
    public void theCutoutShowsOverTheDefaultBackground() throws Exception {
        BaseActivity activity = startEditor();
        // The canvas takes the cutout's 200x150 size, so capture coordinates line up with the
        // cutout's pixels.
        assertEquals(200, activity.stickerView.getWidth());
        assertEquals(150, activity.stickerView.getHeight());
        assertEquals(TestSupport.PHOTO_SUBJECT, shownAt(activity, 100, 75));
        assertEquals(DEFAULT_BACKGROUND, shownAt(activity, 5, 5));
        assertEquals(DEFAULT_BACKGROUND, shownAt(activity, 195, 145));
    }

    @Test
    public void aColourFromThePickerBecomesTheBackground() throws Exception {
        BaseActivity activity = startEditor();
        // Opens the background chooser; its colour option then swaps it for the picker dialog.
        activity.addBackgroundButton.performClick();
        latestDialog().findViewById(R.id.colors).performClick();
        Dialog picker = latestDialog();
        // Rebuilds the palettes the picker uses so the expected colour is known: cell 5 of the
        // main row selects the shade row for colors[5], and the first cell of that row should
        // become the background.
        int[] colors = ImageUtilKt.getMaterialColors(activity);
        int[] shades = ImageUtilKt.getColorShades(activity, colors[5]);
        tapCell(picker.findViewById(R.id.picker), 5, colors.length);
        tapCell(picker.findViewById(R.id.colorPalette), 0, shades.length);
        picker.findViewById(R.id.done).performClick();

        assertFalse(picker.isShowing());
        assertEquals(shades[0], shownAt(activity, 5, 5));
        assertEquals(shades[0], shownAt(activity, 195, 145));
        assertEquals(TestSupport.PHOTO_SUBJECT, shownAt(activity, 100, 75));

        // Confirmed as it opens again, the picker gives the colour it shows selected: the last.
        activity.addBackgroundButton.performClick();
        // Done without tapping: as the test expects, the reopened picker confirms the last main
        // colour, not the shade chosen before.
        latestDialog().findViewById(R.id.colors).performClick();
        latestDialog().findViewById(R.id.done).performClick();
        assertEquals(colors[colors.length - 1], shownAt(activity, 5, 5));
    }

    @Test
    public void theMakersResultsBecomeTheBackground() throws Exception {
        BaseActivity activity = startEditor();
        ShadowActivity shadow = shadowOf(activity);

        activity.addBackgroundButton.performClick();
        // The emoji option starts EmojiBackgroundMaker for result. Its reply is a blue PNG of
        // 320x244, larger than the canvas, and the test waits for the corner to turn blue because
        // the file is not applied at once.
        latestDialog().findViewById(R.id.emoji).performClick();
        ShadowActivity.IntentForResult emoji = shadow.getNextStartedActivityForResult();
        assertEquals(102, emoji.requestCode);
        assertEquals(EmojiBackgroundMaker.class.getName(), emoji.intent.getComponent().getClassName());
        shadow.receiveResult(emoji.intent, Activity.RESULT_OK,
                new Intent().putExtra("emojiCreatedBg", solidPng(Color.BLUE, 320, 244, "emoji-bg.png")));
        TestSupport.idleUntil(() -> shownAt(activity, 5, 5) == Color.BLUE);

        activity.addBackgroundButton.performClick();
        // A second background replaces the first. Checking both corners and the disc shows the
        // pattern fills the canvas under the cutout.
        latestDialog().findViewById(R.id.pattern).performClick();
        ShadowActivity.IntentForResult pattern = shadow.getNextStartedActivityForResult();
        assertEquals(103, pattern.requestCode);
        assertEquals(PatternBackgroundMaker.class.getName(), pattern.intent.getComponent().getClassName());
        shadow.receiveResult(pattern.intent, Activity.RESULT_OK,
                new Intent().putExtra("patternCreatedBg", solidPng(Color.MAGENTA, 320, 244, "pattern-bg.png")));
        TestSupport.idleUntil(() -> shownAt(activity, 5, 5) == Color.MAGENTA);
        assertEquals(Color.MAGENTA, shownAt(activity, 195, 145));
        assertEquals(TestSupport.PHOTO_SUBJECT, shownAt(activity, 100, 75));
    }

    /** Picks a 40x40 sticker of the colour from the picker's animal tab and waits for it. */
    private static void pickSticker(BaseActivity activity, int color) throws Exception {
        // The count taken before the pick gives each sticker's PNG a distinct file name and is the
        // target the wait compares against.
        int count = activity.stickerView.stickers.size();
        activity.findViewById(R.id.stickers).performClick();
        latestDialog();
        // The first entry of the animal tab's list is replaced with a local file before the tab
        // opens, so the tab's first item loads that solid square.
        activity.emojiPickerDialog.stickers.photoUrlsSet3[0] = solidPng(color, 40, 40, "sticker" + count + ".png");
        activity.emojiPickerDialog.animalTab.performClick();
        // Clicking the first item adds the sticker; the add is awaited through the sticker count,
        // not the dialog closing.
        activity.emojiPickerDialog.recyclerView.getChildAt(0).performClick();
        TestSupport.idleUntil(() -> activity.stickerView.stickers.size() == count + 1);
    }

    @Test
    public void aStickerFromThePickerIsAddedInTheMiddle() throws Exception {
        BaseActivity activity = startEditor();
        pickSticker(activity, Color.BLUE);
        // The selected tab is drawn in the colorstar colour and the other tabs in grey.
        assertEquals(activity.getColor(R.color.colorstar), activity.emojiPickerDialog.animalTab.getCurrentTextColor());
        assertEquals(Color.GRAY, activity.emojiPickerDialog.recentTab.getCurrentTextColor());
        assertFalse(activity.emojiPickerDialog.isShowing());
        // A 40x40 sticker centred on the 200x150 canvas covers x 80..120 and y 55..95, so (100,75)
        // is blue while (100,50) still shows the disc.
        assertEquals(Color.BLUE, shownAt(activity, 100, 75));
        assertEquals(TestSupport.PHOTO_SUBJECT, shownAt(activity, 100, 50));
        assertEquals(DEFAULT_BACKGROUND, shownAt(activity, 5, 5));
    }

    @Test
    public void aTextStickerTakesTheTextFontAndColour() throws Exception {
        BaseActivity activity = startEditor();
        activity.findViewById(R.id.text).performClick();
        Dialog sheet = latestDialog();
        ((EditText) sheet.findViewById(com.karumi.dexter.R.id.edit_query)).setText("Hi");
        MaterialSpinner fonts = sheet.findViewById(R.id.fontsSpinner);
        // The typeface is read before the pick so the test can see that choosing a font changes
        // it.
        Typeface before = activity.fontDialogHelper.typeface;
        fonts.expand();
        // expand opens the spinner's list, and clicking position 1 chooses the second font.
        fonts.getListView().performItemClick(null, 1, 1);
        int[] colors = ImageUtilKt.getMaterialColors(activity);
        tapCell(sheet.findViewById(R.id.picker), 0, colors.length);
        sheet.findViewById(R.id.done).performClick();

        TestSupport.idleUntil(() -> activity.stickerView.stickers.size() == 1);
        assertFalse(sheet.isShowing());
        StickerTextDrawable sticker = activity.stickerView.stickers.get(0);
        assertEquals("Hi", sticker.text);
        assertEquals(colors[0], sticker.textPaint.getColor());
        assertNotEquals(before, sticker.textPaint.getTypeface());
        // The sticker shares the helper's typeface object, and a layout has already been built for
        // its text.
        assertSame(activity.fontDialogHelper.typeface, sticker.textPaint.getTypeface());
        assertNotNull(sticker.staticLayout);
    }

    @Test
    public void emptyTextAddsNoStickerAndSaysSo() throws Exception {
        BaseActivity activity = startEditor();
        activity.findViewById(R.id.text).performClick();
        Dialog sheet = latestDialog();
        // Done is tapped with the text field left empty.
        sheet.findViewById(R.id.done).performClick();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.empty_edit), ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
        assertEquals(0, activity.stickerView.stickers.size());
    }

    @Test
    public void aSpeechBubbleFromTheMakerBecomesASticker() throws Exception {
        BaseActivity activity = startEditor();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.bubble).performClick();
        // The bubble button starts BubbleMaker for result. The reply is a 60x40 white PNG which,
        // centred, covers (100,75) and leaves the corners alone.
        ShadowActivity.IntentForResult bubble = shadow.getNextStartedActivityForResult();
        assertEquals(104, bubble.requestCode);
        assertEquals(BubbleMaker.class.getName(), bubble.intent.getComponent().getClassName());
        shadow.receiveResult(bubble.intent, Activity.RESULT_OK,
                new Intent().putExtra("bubbleCreated", solidPng(Color.WHITE, 60, 40, "bubble.png")));
        TestSupport.idleUntil(() -> activity.stickerView.stickers.size() == 1);
        assertEquals(Color.WHITE, shownAt(activity, 100, 75));
        assertEquals(DEFAULT_BACKGROUND, shownAt(activity, 5, 5));
    }

    @Test
    public void starModeUncoversThePhotoWithUndoAndRedoAndFreesTheStickersAfter() throws Exception {
        BaseActivity activity = startEditor();
        // Two stickers are stacked in the middle; the yellow one, added last, lies on top.
        pickSticker(activity, Color.BLUE);
        pickSticker(activity, Color.YELLOW);
        activity.secondaryToolIcon.performClick();
        assertEquals(View.VISIBLE, activity.secondaryToolPanel.getVisibility());
        // The seek bar is raised to 300 before the stroke. The erased band then reaches the row
        // sampled at (20,75), while (35,140) stays outside it.
        activity.seekBar.setProgress(300);
        // From the stickers in the middle leftwards: the background goes, the stickers stay.
        drag(activity, 100, 75, 10, 75);
        int erased = shownAt(activity, 20, 75);
        // Erasing the editor's background uncovers the source photo lying under it, so the erased
        // pixel is the photo's background colour.
        assertEquals(TestSupport.PHOTO_BACKGROUND, erased);
        assertEquals(Color.YELLOW, shownAt(activity, 100, 75));
        assertEquals(DEFAULT_BACKGROUND, shownAt(activity, 35, 140));
        View undo = activity.findViewById(R.id.undo);
        View redo = activity.findViewById(R.id.redo);
        // Undo becomes enabled only once the stroke has been recorded, so the test waits for it.
        TestSupport.idleUntil(undo::isEnabled);

        undo.performClick();
        // Undo shows progressBar while it restores; the wait ends when the bar is gone and redo
        // has become available.
        TestSupport.idleUntil(() -> activity.progressBar.getVisibility() == View.GONE && redo.isEnabled());
        assertEquals(DEFAULT_BACKGROUND, shownAt(activity, 20, 75));
        redo.performClick();
        // After redo there is nothing left to redo, so the redo button turns disabled again.
        TestSupport.idleUntil(() -> activity.progressBar.getVisibility() == View.GONE && !redo.isEnabled());
        assertEquals(erased, shownAt(activity, 20, 75));

        // Back on the Edit tab (mode 99) a stroke erases nothing, and each sticker follows a drag.
        activity.primaryToolIcon.performClick();
        // On the Edit tab the same kind of stroke along the bottom leaves the background
        // untouched.
        drag(activity, 10, 140, 60, 140);
        assertEquals(DEFAULT_BACKGROUND, shownAt(activity, 35, 140));
        // Each drag from the centre moves the topmost sticker there: first yellow to x=160, then
        // blue, now on top at the centre, to x=40. This leaves the disc uncovered.
        drag(activity, 100, 75, 160, 75);
        drag(activity, 100, 75, 40, 75);
        assertEquals(Color.YELLOW, shownAt(activity, 160, 75));
        assertEquals(Color.BLUE, shownAt(activity, 40, 75));
        assertEquals(TestSupport.PHOTO_SUBJECT, shownAt(activity, 100, 75));
    }

    @Test
    public void touchingUpASeeThroughPhotoLeavesItSeeThrough() throws Exception {
        // The picked picture is itself see-through around the disc.
        BaseActivity activity = startEditor(TestSupport.photo(true));
        pickSticker(activity, Color.BLUE);
        activity.secondaryToolIcon.performClick();
        activity.seekBar.setProgress(300);
        drag(activity, 100, 75, 10, 75);
        assertEquals(Color.TRANSPARENT, shownAt(activity, 20, 75));
        assertEquals(DEFAULT_BACKGROUND, shownAt(activity, 35, 140));
    }

    /** A finger drawn across the canvas from one point to another. */
    private static void drag(BaseActivity activity, float fromX, float fromY, float toX, float toY) {
        // A single move goes straight to the end point, so the stroke is the segment between the
        // down and the up.
        touch(activity.stickerView, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(activity.stickerView, MotionEvent.ACTION_MOVE, toX, toY);
        touch(activity.stickerView, MotionEvent.ACTION_UP, toX, toY);
    }

    private static File gallery() {
        // Subfolder of the public pictures directory where saved pictures are expected.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/emoji_photo_editor");
    }

    /** Taps save and waits for the "saved" toast. */
    private static void save(BaseActivity activity) {
        // Clearing toasts first keeps a "saved" toast from an earlier save from ending the wait.
        ShadowToast.reset();
        activity.findViewById(R.id.save).performClick();
        TestSupport.idleUntil(() -> activity.getString(R.string.saved).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void saveWritesTheGalleryPictureThenAsksForARating() throws Exception {
        BaseActivity activity = startEditor();
        // A second tap while the first save runs leaves no loading sheet behind.
        activity.findViewById(R.id.save).performClick();
        Dialog firstLoading = ShadowDialog.getLatestDialog();
        save(activity);
        assertFalse(firstLoading.isShowing());
        assertFalse(activity.loadingDialog.isShowing());

        // A save ends with a media-scanner broadcast whose data is the saved file, so the last
        // broadcast names the new picture.
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(scan.getData().getPath());
        assertEquals(gallery(), saved.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture has the canvas size and the same pixels the screen showed.
        assertEquals(200, picture.getWidth());
        assertEquals(150, picture.getHeight());
        assertEquals(TestSupport.PHOTO_SUBJECT, picture.getPixel(100, 75));
        assertEquals(DEFAULT_BACKGROUND, picture.getPixel(5, 5));

        // The rating dialog appears after the save.
        Dialog rate = latestDialog();
        assertNotNull(rate.findViewById(R.id.rate));
        rate.findViewById(R.id.not_now).performClick();
        assertFalse(rate.isShowing());
        // Not now leaves the isRated flag false in the preference store.
        assertFalse(PreferenceStore.getInstance("", 0).sharedPreferences.getBoolean("isRated", false));
    }

    @Test
    public void rateOpensTheStoreAndIsAskedOnce() throws Exception {
        BaseActivity activity = startEditor();
        save(activity);
        Dialog rate = latestDialog();
        rate.findViewById(R.id.rate).performClick();
        assertFalse(rate.isShowing());
        // Rating sets isRated and opens the app's store page with a view intent for the package.
        assertTrue(PreferenceStore.getInstance("", 0).sharedPreferences.getBoolean("isRated", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=maa.emoji_photo_editor_cute_emoji_background", store.getData().toString());

        // A further save after rating still completes, and the test checks that shareDialogHelper
        // reports no dialog showing.
        save(activity);
        assertFalse(activity.shareDialogHelper.isDialogShowing());
    }
}
