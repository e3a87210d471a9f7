/*
 * Keeps a two-finger gesture's state between touch events. lastEvent is held from the start of the
 * gesture, and update compares each new event with it to get the vector, span and midpoint of both
 * finger pairs. Pointers are found by id, so a change in pointer indices between events does not
 * swap them. reset recycles lastEvent and clears the ids and cached values before the next
 * gesture.
 */
package app.editor;

import android.view.MotionEvent;
import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.utils.Vector2D;

/**
 * Two-finger state that GestureTouchListener drives. lastEvent is the event the gesture (re)started
 * with; update measures the current event against it, so in view-local coordinates the values
 * say how far the view still has to follow the fingers.
 */
public class GestureTracker {
    public GestureCallback callback;
    public MotionEvent lastEvent;
    /**
     * -1 matches no pointer, so findPointerIndex finds nothing and pointerIndices falls back to
     * index 0 or 1.
     */
    public int primaryPointerId = -1;
    public int secondaryPointerId = -1;
    public boolean primaryActive;
    public boolean tracking;
    public boolean locked;
    public float focusX;
    public float focusY;
    public float currentSpan;
    public float previousSpan;
    public Vector2D currentVector = new Vector2D();
    // Vectors run from the primary to the secondary pointer.
    public float vectorX;
    public float vectorY;
    public float prevVectorX;
    public float prevVectorY;
    // -1 marks a value the listener has not computed yet for this event.
    public float vectorLength = -1.0f;
    public float prevVectorLength = -1.0f;
    public float scaleRatio = -1.0f;

    /** Told when a two-finger gesture starts; GestureTouchListener's GestureState extends it. */
    public static class GestureCallback {
        public boolean onGestureStart(View view, GestureTracker gestureTracker) {
            return true;
        }
    }

    public GestureTracker(GestureCallback callback) {
        this.callback = callback;
    }

    public void reset() {
        if (lastEvent != null) {
            // The tracker owns lastEvent and recycles it here, so that event must not be used
            // after reset.
            lastEvent.recycle();
            lastEvent = null;
        }
        vectorLength = -1.0f;
        prevVectorLength = -1.0f;
        scaleRatio = -1.0f;
        tracking = false;
        primaryPointerId = -1;
        secondaryPointerId = -1;
        primaryActive = false;
    }

    public void update(View view, MotionEvent current) {
        // lastEvent must be set before update, since its pointer count and coordinates are read.
        // Example: primary at (0,0) and secondary at (3,4) now gives vector (3,4), currentSpan 5
        // and focus (1.5,2).
        MotionEvent previous = lastEvent;
        int[] prev = pointerIndices(previous);
        int[] cur = pointerIndices(current);
        int primary = cur[0];
        int secondary = cur[1];
        prevVectorX = previous.getX(prev[1]) - previous.getX(prev[0]);
        prevVectorY = previous.getY(prev[1]) - previous.getY(prev[0]);
        vectorX = current.getX(secondary) - current.getX(primary);
        vectorY = current.getY(secondary) - current.getY(primary);
        currentVector.set(vectorX, vectorY);
        focusX = (current.getX(primary) + current.getX(secondary)) / 2.0f;
        focusY = (current.getY(primary) + current.getY(secondary)) / 2.0f;
        previousSpan = (float) Math.hypot(prevVectorX, prevVectorY);
        currentSpan = (float) Math.hypot(vectorX, vectorY);
        // Values cached from the previous pair of events are stale once the vectors change.
        vectorLength = -1.0f;
        prevVectorLength = -1.0f;
        scaleRatio = -1.0f;
    }

    /** Index of a pointer that has neither the excluded id nor the excluded index, or -1. */
    public int findOtherPointer(MotionEvent event, int excludedPointerId, int excludedIndex) {
        // Example: with ids 5 and 7 at indices 0 and 1, excluding id 5 and index 0 returns 1; with
        // only one pointer it returns -1.
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != excludedIndex && event.getPointerId(i) != excludedPointerId) {
                return i;
            }
        }
        return -1;
    }

    // Indices of the primary and secondary pointers; one missing from the event takes whichever of
    // index 0 and 1 the other does not hold (with a single pointer both use it).
    private int[] pointerIndices(MotionEvent event) {
        int last = event.getPointerCount() - 1;
        int primary = event.findPointerIndex(primaryPointerId);
        int secondary = event.findPointerIndex(secondaryPointerId);
        // Example: with two pointers, a vanished primary id and the secondary at index 0 give
        // primary index 1. With one pointer, last is 0, so both indices become 0 and the vector
        // and span are zero.
        if (primary < 0) {
            primary = Math.min(secondary == 0 ? 1 : 0, last);
        }
        if (secondary < 0) {
            secondary = Math.min(primary == 0 ? 1 : 0, last);
        }
        return new int[]{primary, secondary};
    }
}
