/*
 * Image eraser in which touches edit a mutable copy while originalBitmap keeps the source pixels.
 * A mode 1 stroke becomes a Path drawn with a CLEAR paint, and a mode 2 tap starts EraseTask from
 * a seed point. Each erase adds a step to five parallel history lists, and currentIndex marks the
 * last applied step. undo and redo start BackStep and ForwardStep on a worker. While progressView
 * is visible, touches, undo and redo are refused.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import app.tasks.BackgroundTask;
import app.tasks.ResultCallback;
import app.tasks.schedulers.TaskSchedulers;

/**
 * Eraser view. It shows a mutable copy of the image and erases it by mode: 0 hands touches to the
 * zoom/pan listener, 1 erases a round brush under a cursor drawn `offset` px above the finger,
 * 2 erases the area of similar colour under that cursor (EraseTask); other modes let touches
 * through. Every erase is a history step that undo/redo replay from the original on a worker.
 */
public class PhotoEditorView extends ImageView {
    public interface HistoryListener {
        void onUndoStateChanged(boolean enabled);

        void onRedoStateChanged(boolean enabled);
    }

    /**
     * Never drawn on here; the shown copy is reset from its pixels.
     */
    public Bitmap originalBitmap;
    /**
     * The ARGB_8888 copy can be erased even when the given image is immutable. The shown drawable
     * wraps it, so erased pixels appear after a redraw.
     */
    public Bitmap bitmap;
    // History: the five lists are indexed together; steps after currentIndex are the redo steps.
    public int currentIndex = -1;
    public ArrayList<Path> paths = new ArrayList<>();
    public ArrayList<Integer> brushSizes = new ArrayList<>();
    public ArrayList<Integer> actionTypes = new ArrayList<>();
    /**
     * Holds the Points a mode 2 step cleared; stroke steps store null.
     */
    public ArrayList<Vector> erasedPointSets = new ArrayList<>();
    public ArrayList<Boolean> stateFlags = new ArrayList<>();
    /**
     * In view pixels; each stroke converts it to bitmap pixels at ACTION_DOWN, so changing it
     * mid-stroke leaves that stroke's width alone.
     */
    public int brushSize;
    public boolean stateFlag;
    public boolean changed;
    public Point erasePoint;
    public HistoryListener historyListener;
    public View progressView;

    public int mode;
    public int offset;
    /**
     * Tolerance for each channel's difference from 0 to 255; 0 keeps only the exact seed colour.
     */
    public int threshold;
    public OnTouchListener touchListener;
    // The stroke being drawn, in bitmap coordinates, and its radius there.
    public Path strokePath;
    public int strokeRadius;
    public boolean touching;
    public float cursorX;
    public float cursorY;
    public Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PhotoEditorView(Context context) {
        super(context);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3.0f);
        cursorPaint.setColor(Color.RED);
    }

    /**
     * A new image becomes the original and a mutable copy of it is shown. The current original
     * (undo/redo pass it from a worker) resets the shown copy in place, so no UI-thread call.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        if (bm != null && bm == originalBitmap && bitmap != null) {
            // drawBitmap blends over what is already there, so without this clear, pixels of the
            // previous state would survive where the original is transparent.
            bitmap.eraseColor(Color.TRANSPARENT);
            new Canvas(bitmap).drawBitmap(originalBitmap, 0.0f, 0.0f, null);
            postInvalidate();
            return;
        }
        originalBitmap = bm;
        bitmap = bm == null ? null : bm.copy(Bitmap.Config.ARGB_8888, true);
        super.setImageBitmap(bitmap);
    }

    // Kept here rather than in View, so that it only gets touches in mode 0.
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }

    public void setMODE(int mode) {
        this.mode = mode;
        touching = false;
        invalidate();
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRadius(int radius) {
        brushSize = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setEditingEnabled(boolean enabled) {
        stateFlag = enabled;
    }

    public void setUndoRedoListener(HistoryListener listener) {
        historyListener = listener;
    }

    public void setAnimationView(ProgressBar progressBar) {
        progressView = progressBar;
    }

    public Bitmap getFinalBitmap() {
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == 0) {
            // With no listener set, the event is not consumed.
            return touchListener != null && touchListener.onTouch(this, event);
        }
        // Returning false on ACTION_DOWN means the view gets no more events of that gesture.
        if ((mode != 1 && mode != 2) || !stateFlag || bitmap == null || isBusy()) {
            return false;
        }
        int action = event.getActionMasked();
        cursorX = event.getX();
        // The cursor is the finger moved up by offset. A touch at y 500 with offset 100 works at
        // view y 400 before mapping to the bitmap.
        cursorY = event.getY() - offset;
        Matrix toBitmap = viewToBitmap();
        float[] point = {cursorX, cursorY};
        toBitmap.mapPoints(point);
        if (mode == 2) {
            int x = (int) point[0];
            int y = (int) point[1];
            // Only the lift counts, and only inside the bitmap. A tap on empty space around the
            // image maps outside the bitmap's bounds and is consumed without effect.
            if (action == MotionEvent.ACTION_UP && x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
                erasePoint = new Point(x, y);
                // Redo steps are dropped before the task starts; no step is recorded here.
                beginStep();
                run(new EraseTask(this, threshold), new RemoverCallback(this));
            }
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            // mapRadius applies the view-to-bitmap scale. A 2000 px bitmap shown 500 px wide
            // scales by 4, so brushSize 20 becomes radius 80.
            strokeRadius = Math.round(toBitmap.mapRadius(brushSize));
            strokePath = new Path();
            strokePath.moveTo(point[0], point[1]);
        }
        // Without an ACTION_DOWN seen in mode 1 there is no stroke, so a gesture that started
        // otherwise is ignored.
        if (strokePath == null) {
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            strokePath.lineTo(point[0], point[1]);
            // Redrawing the whole stroke clears the same pixels the replay in redrawHistory does.
            new Canvas(bitmap).drawPath(strokePath, erasePaint(strokeRadius));
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Each of the five lists gets one entry before currentIndex moves onto it, which keeps
            // them indexed together.
            beginStep();
            paths.add(strokePath);
            brushSizes.add(strokeRadius);
            actionTypes.add(1);
            erasedPointSets.add(null);
            stateFlags.add(stateFlag);
            currentIndex++;
            changed = true;
            strokePath = null;
            touching = false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mode == 1 && touching) {
            // The ring uses brushSize in view pixels at the shifted cursor, so it matches the
            // erased width on screen.
            canvas.drawCircle(cursorX, cursorY, brushSize, cursorPaint);
        }
    }

    public void undo() {
        // Undo needs at least one applied step.
        if (currentIndex >= 0 && !isBusy()) {
            run(new BackStep(this), new RemoverCallbackAlt(this));
        }
    }

    public void redo() {
        // Redo needs a recorded step after currentIndex.
        if (currentIndex + 1 < paths.size() && !isBusy()) {
            run(new ForwardStep(this), new RemoverCallbackQuiet(this));
        }
    }

    /** Back to the original pixels with an empty history. */
    public void refresh() {
        // Passing the current original takes the in-place reset in setImageBitmap, so the view
        // keeps the same bitmap object.
        setImageBitmap(originalBitmap);
        currentIndex = -1;
        dropStepsFrom(0);
        if (historyListener != null) {
            historyListener.onUndoStateChanged(false);
            historyListener.onRedoStateChanged(false);
        }
    }

    /** Replays steps 0..currentIndex onto bitmap, which the caller has reset to the original. */
    public void redrawHistory() {
        Canvas canvas = new Canvas(bitmap);
        // Type 1 steps redraw their path with the saved radius. Any other type clears its saved
        // Points one by one, so its point set must not be null.
        for (int i = 0; i <= currentIndex; i++) {
            if (actionTypes.get(i) == 1) {
                canvas.drawPath(paths.get(i), erasePaint(brushSizes.get(i)));
            } else {
                for (Object p : erasedPointSets.get(i)) {
                    bitmap.setPixel(((Point) p).x, ((Point) p).y, Color.TRANSPARENT);
                }
            }
        }
        refreshBitmap();
    }

    // The shown drawable wraps bitmap, so changed pixels only need a redraw (from any thread).
    public void refreshBitmap() {
        postInvalidate();
    }

    /**
     * 4-neighbour flood fill from seed over pixels that are not transparent and whose A, R, G and B
     * each differ from the seed's by at most threshold; adds each as a Point to out.
     */
    public void collectErasePoints(Bitmap source, Point seed, int threshold, Vector out) {
        int width = source.getWidth();
        int height = source.getHeight();
        // The whole image is read into one int array. A boolean array and an int stack of the same
        // length come with it, so memory grows with width times height.
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int seedColor = pixels[seed.y * width + seed.x];
        boolean[] seen = new boolean[pixels.length];
        // seen is set when an index is pushed, so each index is pushed at most once and a stack
        // the length of the pixel array cannot overflow.
        int[] stack = new int[pixels.length];
        int size = 0;
        stack[size++] = seed.y * width + seed.x;
        seen[stack[0]] = true;
        while (size > 0) {
            int i = stack[--size];
            // A transparent seed yields no points. A rejected pixel stays marked seen, so it is
            // checked only once.
            if (Color.alpha(pixels[i]) == 0 || !isSimilar(pixels[i], seedColor, threshold)) {
                continue;
            }
            int x = i % width;
            int y = i / width;
            out.add(new Point(x, y));
            // Off-edge neighbours are -1, so the fill never wraps from the end of one row to the
            // start of the next.
            int[] neighbours = {x > 0 ? i - 1 : -1, x < width - 1 ? i + 1 : -1, y > 0 ? i - width : -1, y < height - 1 ? i + width : -1};
            for (int n : neighbours) {
                if (n >= 0 && !seen[n]) {
                    seen[n] = true;
                    stack[size++] = n;
                }
            }
        }
    }

    private static boolean isSimilar(int color, int seedColor, int threshold) {
        // Compares blue, green, red and alpha, 8 bits at a time. Example with threshold 10 and
        // seed 0xFF808080: red 0x8A differs by 10 and passes, while 0x8B differs by 11 and fails.
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((color >>> shift & 0xFF) - (seedColor >>> shift & 0xFF)) > threshold) {
                return false;
            }
        }
        return true;
    }

    private static Paint erasePaint(int radius) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR makes covered pixels fully transparent. The stroke width is the diameter, twice
        // the radius.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius * 2.0f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    // Inverse of the image matrix (FIT_CENTER or CENTER_CROP), then drawable units to bitmap pixels.
    private Matrix viewToBitmap() {
        Matrix matrix = new Matrix();
        // Example: if the image matrix scales by 0.25 and moves the image 40 px down, view y 140
        // maps to drawable y 400.
        getImageMatrix().invert(matrix);
        Drawable drawable = getDrawable();
        matrix.postScale(bitmap.getWidth() / (float) drawable.getIntrinsicWidth(), bitmap.getHeight() / (float) drawable.getIntrinsicHeight());
        return matrix;
    }

    // A new step replaces the redo steps; undo becomes possible and redo not.
    private void beginStep() {
        // Steps after currentIndex are the undone ones, so redo cannot restore them once a new
        // step starts.
        dropStepsFrom(currentIndex + 1);
        if (historyListener != null) {
            historyListener.onUndoStateChanged(true);
            historyListener.onRedoStateChanged(false);
        }
    }

    private void dropStepsFrom(int index) {
        for (List<?> list : new List<?>[]{paths, brushSizes, actionTypes, erasedPointSets, stateFlags}) {
            // Clearing the tail sublist removes the entries in place. Index 0 empties every list,
            // and an index equal to the size removes nothing.
            list.subList(index, list.size()).clear();
        }
    }

    // While a task runs the progress view shows; erasing and undo/redo wait for it.
    private boolean isBusy() {
        // run makes the progress view visible, and erasing and history calls are refused for as
        // long as it stays so.
        return progressView != null && progressView.getVisibility() == VISIBLE;
    }

    private void run(BackgroundTask.Work work, ResultCallback callback) {
        if (progressView != null) {
            progressView.setVisibility(VISIBLE);
        }
        BackgroundTask<Boolean> task = new BackgroundTask<>(work);
        // The work runs on the shared worker pool, and the callback runs on the main thread.
        task.workScheduler = TaskSchedulers.worker();
        task.resultScheduler = TaskSchedulers.ui();
        task.start(callback);
    }
}
