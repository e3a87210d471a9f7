/*
 * Lets the user move, pinch-scale and twist a view by touch. Each event first goes through a
 * GestureTracker: one finger records a primary pointer, and a second finger pairs with it and
 * starts a gesture. While tracking, each move translates the view by the focus shift, scales it by
 * the span ratio and rotates it by the change in finger angle, all measured from the values
 * GestureState saved at gesture start. Extra fingers re-pair the tracker, and lifting back to one
 * finger ends the gesture. A separate single-pointer drag then moves the view whenever no
 * two-finger gesture is tracking.
 */
package app.editor;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

import maa.emoji_photo_editor_cute_emoji_background.utils.Vector2D;

public class GestureTouchListener implements View.OnTouchListener {
    /**
     * The tracker is built around a GestureState and onTouch casts its callback back to that type,
     * so the callback must stay a GestureState.
     */
    public GestureTracker gestureTracker = new GestureTracker(new GestureState());
    public float lastX;
    public float lastY;
    /**
     * -1 means no pointer is followed; findPointerIndex(-1) then returns -1, so moves are ignored.
     */
    public int activePointerId = -1;

    /**
     * Snapshot of the focus point and the finger-to-finger vector, taken each time a two-finger
     * gesture starts or re-pairs. Later moves measure translation and rotation from this snapshot,
     * not from the previous move.
     */
    public class GestureState extends GestureTracker.GestureCallback {
        public Vector2D startVector = new Vector2D();
        public float startX;
        public float startY;

        public GestureState() {
        }

        @Override
        public boolean onGestureStart(View view, GestureTracker gestureTracker) {
            this.startX = gestureTracker.focusX;
            this.startY = gestureTracker.focusY;
            this.startVector.set(gestureTracker.currentVector);
            return true;
        }
    }

    /**
     * Maps a delta in the view's own coordinates through its matrix. mapVectors ignores
     * translation, so only scale and rotation apply; for example, at scale 2 with no rotation,
     * (10, 0) adds (20, 0) to the translation.
     */
    public static void translateView(View view, float dx, float dy) {
        float[] vector = {dx, dy};
        view.getMatrix().mapVectors(vector);
        view.setTranslationX(view.getTranslationX() + vector[0]);
        view.setTranslationY(view.getTranslationY() + vector[1]);
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        GestureTracker gestureTracker = this.gestureTracker;
        Objects.requireNonNull(gestureTracker);
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // This runs before the locked check, so every new touch starts from a cleared tracker,
            // even when the tracker is locked.
            gestureTracker.reset();
        }
        // While locked, the two-finger logic is skipped, but the single-pointer drag below still
        // runs.
        if (!gestureTracker.locked) {
            if (!gestureTracker.tracking) {
                if (actionMasked != MotionEvent.ACTION_DOWN) {
                    if (actionMasked != MotionEvent.ACTION_UP) {
                        if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                            MotionEvent previousEvent = gestureTracker.lastEvent;
                            if (previousEvent != null) {
                                previousEvent.recycle();
                            }
                            gestureTracker.lastEvent = MotionEvent.obtain(motionEvent);
                            int actionIndex = motionEvent.getActionIndex();
                            int primaryIndex = motionEvent.findPointerIndex(gestureTracker.primaryPointerId);
                            int pointerId = motionEvent.getPointerId(actionIndex);
                            gestureTracker.secondaryPointerId = pointerId;
                            // A negative index means the primary id is not in this event; an equal
                            // index means the new finger carries the primary's id. Either way,
                            // another pointer, excluding the new one, becomes primary.
                            if (primaryIndex < 0 || primaryIndex == actionIndex) {
                                gestureTracker.primaryPointerId = motionEvent.getPointerId(gestureTracker.findOtherPointer(motionEvent, pointerId, -1));
                            }
                            // primaryActive is false once a pair exists; the POINTER_DOWN case
                            // below reads it to decide which id to keep.
                            gestureTracker.primaryActive = false;
                            gestureTracker.update(view, motionEvent);
                            ((GestureState) gestureTracker.callback).onGestureStart(view, gestureTracker);
                            gestureTracker.tracking = true;
                        }
                    } else {
                        gestureTracker.reset();
                    }
                } else {
                    gestureTracker.primaryPointerId = motionEvent.getPointerId(0);
                    gestureTracker.primaryActive = true;
                }
            } else {
                switch (actionMasked) {
                    case MotionEvent.ACTION_UP:
                        gestureTracker.reset();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        gestureTracker.update(view, motionEvent);
                        // Moves apply only while the span stays above 0.67 of the previous one:
                        // 300 to 250 (0.83) applies, 300 to 150 (0.5) is skipped. A previous span
                        // of 0 gives Infinity, which applies, or NaN when both spans are 0, which
                        // is skipped.
                        if (gestureTracker.currentSpan / gestureTracker.previousSpan > 0.67f) {
                            GestureState gestureState = (GestureState) gestureTracker.callback;
                            // -1 marks a length or ratio not yet computed, and each is computed
                            // from its components only while it holds -1. For a current vector (3,
                            // 4) the length is 5, and with a previous length of 4 the ratio is
                            // 1.25.
                            if (gestureTracker.scaleRatio == -1.0f) {
                                if (gestureTracker.vectorLength == -1.0f) {
                                    float vectorX = gestureTracker.vectorX;
                                    float vectorY = gestureTracker.vectorY;
                                    gestureTracker.vectorLength = (float) Math.sqrt((vectorY * vectorY) + (vectorX * vectorX));
                                }
                                float vectorLength = gestureTracker.vectorLength;
                                if (gestureTracker.prevVectorLength == -1.0f) {
                                    float prevVectorX = gestureTracker.prevVectorX;
                                    float prevVectorY = gestureTracker.prevVectorY;
                                    gestureTracker.prevVectorLength = (float) Math.sqrt((prevVectorY * prevVectorY) + (prevVectorX * prevVectorX));
                                }
                                gestureTracker.scaleRatio = vectorLength / gestureTracker.prevVectorLength;
                            }
                            float scaleRatio = gestureTracker.scaleRatio;
                            Vector2D startVector = gestureState.startVector;
                            Vector2D currentVector = gestureTracker.currentVector;
                            startVector.normalize();
                            currentVector.normalize();
                            // atan2 gives each vector's direction, so the difference is the turn
                            // since gesture start; for example, start (1, 0) and current (0, 1)
                            // give 90 degrees.
                            float degrees = (float) Math.toDegrees(Math.atan2(currentVector.y, currentVector.x) - Math.atan2(startVector.y, startVector.x));
                            float deltaX = gestureTracker.focusX - gestureState.startX;
                            float deltaY = gestureTracker.focusY - gestureState.startY;
                            float pivotX = gestureState.startX;
                            float pivotY = gestureState.startY;
                            // Move the pivot while keeping the view where it is on screen
                            if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                                // Mapping the local origin through the matrix before and after the
                                // pivot change shows how far that change moved the view, and
                                // subtracting the shift from the translation cancels it. If the
                                // origin moves by (12, -5), the translation drops by (12, -5).
                                float[] before = {0.0f, 0.0f};
                                view.getMatrix().mapPoints(before);
                                view.setPivotX(pivotX);
                                view.setPivotY(pivotY);
                                float[] after = {0.0f, 0.0f};
                                view.getMatrix().mapPoints(after);
                                float shiftX = after[0] - before[0];
                                float shiftY = after[1] - before[1];
                                view.setTranslationX(view.getTranslationX() - shiftX);
                                view.setTranslationY(view.getTranslationY() - shiftY);
                            }
                            translateView(view, deltaX, deltaY);
                            // Scale is clamped to 0.5..10, so 8 x 1.5 = 12 becomes 10 and 0.6 x
                            // 0.5 = 0.3 becomes 0.5. Y copies X, which keeps scaling uniform.
                            float scale = Math.max(0.5f, Math.min(10.0f, view.getScaleX() * scaleRatio));
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            float rotation = view.getRotation() + degrees;
                            // Keeps rotation within -180..180 with one wrap; for example, 170 + 20
                            // = 190 becomes -170.
                            if (rotation > 180.0f) {
                                rotation -= 360.0f;
                            } else if (rotation < -180.0f) {
                                rotation += 360.0f;
                            }
                            view.setRotation(rotation);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        gestureTracker.reset();
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A further finger restarts the gesture. The old ids are read before
                        // reset(), and the previous secondary becomes primary unless primaryActive
                        // is set; the new finger becomes secondary.
                        int primaryId = gestureTracker.primaryPointerId;
                        int secondaryId = gestureTracker.secondaryPointerId;
                        gestureTracker.reset();
                        gestureTracker.lastEvent = MotionEvent.obtain(motionEvent);
                        if (!gestureTracker.primaryActive) {
                            primaryId = secondaryId;
                        }
                        gestureTracker.primaryPointerId = primaryId;
                        gestureTracker.secondaryPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                        gestureTracker.primaryActive = false;
                        if (motionEvent.findPointerIndex(gestureTracker.primaryPointerId) < 0 || gestureTracker.primaryPointerId == gestureTracker.secondaryPointerId) {
                            gestureTracker.primaryPointerId = motionEvent.getPointerId(gestureTracker.findOtherPointer(motionEvent, gestureTracker.secondaryPointerId, -1));
                        }
                        gestureTracker.update(view, motionEvent);
                        ((GestureState) gestureTracker.callback).onGestureStart(view, gestureTracker);
                        gestureTracker.tracking = true;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // The count still includes the lifting finger, so more than 2 means at
                        // least two fingers remain to keep a pair.
                        int pointerCount = motionEvent.getPointerCount();
                        int upIndex = motionEvent.getActionIndex();
                        int upPointerId = motionEvent.getPointerId(upIndex);
                        boolean endGesture;
                        if (pointerCount > 2) {
                            int currentPrimaryId = gestureTracker.primaryPointerId;
                            // When the primary lifts, another pointer (skipping the secondary and
                            // the lifting index) takes its place and the gesture restarts from the
                            // new pair. If none is found, the gesture ends.
                            if (upPointerId == currentPrimaryId) {
                                int otherIndex = gestureTracker.findOtherPointer(motionEvent, gestureTracker.secondaryPointerId, upIndex);
                                if (otherIndex >= 0) {
                                    gestureTracker.primaryPointerId = motionEvent.getPointerId(otherIndex);
                                    gestureTracker.primaryActive = true;
                                    gestureTracker.lastEvent.recycle();
                                    gestureTracker.lastEvent = MotionEvent.obtain(motionEvent);
                                    gestureTracker.update(view, motionEvent);
                                    ((GestureState) gestureTracker.callback).onGestureStart(view, gestureTracker);
                                    gestureTracker.tracking = true;
                                    endGesture = false;
                                } else {
                                    endGesture = true;
                                }
                            } else if (upPointerId != gestureTracker.secondaryPointerId) {
                                endGesture = false;
                            } else {
                                // When the secondary lifts, a replacement is sought the same way
                                // and the primary is kept.
                                int otherIndex = gestureTracker.findOtherPointer(motionEvent, currentPrimaryId, upIndex);
                                if (otherIndex >= 0) {
                                    gestureTracker.secondaryPointerId = motionEvent.getPointerId(otherIndex);
                                    gestureTracker.primaryActive = false;
                                    gestureTracker.lastEvent.recycle();
                                    gestureTracker.lastEvent = MotionEvent.obtain(motionEvent);
                                    gestureTracker.update(view, motionEvent);
                                    ((GestureState) gestureTracker.callback).onGestureStart(view, gestureTracker);
                                    gestureTracker.tracking = true;
                                    endGesture = false;
                                } else {
                                    endGesture = true;
                                }
                            }
                            gestureTracker.lastEvent.recycle();
                            gestureTracker.lastEvent = MotionEvent.obtain(motionEvent);
                            gestureTracker.update(view, motionEvent);
                        } else {
                            // With only two pointers, one lifting leaves a single finger, so the
                            // gesture ends.
                            endGesture = true;
                        }
                        if (endGesture) {
                            gestureTracker.update(view, motionEvent);
                            // Whichever finger of the pair did not lift stays. It becomes primary
                            // after reset() with primaryActive true, so a new second finger can
                            // start the next gesture.
                            int remainingId = gestureTracker.primaryPointerId;
                            if (upPointerId == remainingId) {
                                remainingId = gestureTracker.secondaryPointerId;
                            }
                            int remainingIndex = motionEvent.findPointerIndex(remainingId);
                            gestureTracker.focusX = motionEvent.getX(remainingIndex);
                            gestureTracker.focusY = motionEvent.getY(remainingIndex);
                            gestureTracker.reset();
                            gestureTracker.primaryPointerId = remainingId;
                            gestureTracker.primaryActive = true;
                        }
                        break;
                }
            }
        }
        int action = motionEvent.getAction();
        // ACTION_MASK keeps only the action code.
        int maskedAction = action & MotionEvent.ACTION_MASK;
        if (maskedAction == MotionEvent.ACTION_UP) {
            this.activePointerId = -1;
        } else if (maskedAction == MotionEvent.ACTION_MOVE) {
            int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
            if (pointerIndex != -1) {
                float x = motionEvent.getX(pointerIndex);
                float y = motionEvent.getY(pointerIndex);
                // The drag applies only when no two-finger gesture is tracking. lastX and lastY
                // are not advanced because touch coordinates are local to the view: once the view
                // has moved under the finger, the difference shrinks back toward zero.
                if (!this.gestureTracker.tracking) {
                    translateView(view, x - this.lastX, y - this.lastY);
                }
            }
        } else if (maskedAction == MotionEvent.ACTION_CANCEL) {
            this.activePointerId = -1;
        } else if (maskedAction == MotionEvent.ACTION_DOWN || maskedAction == MotionEvent.ACTION_POINTER_DOWN) {
            // Any down, including a further finger, restarts the drag from pointer index 0 of this
            // event.
            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();
            new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            this.activePointerId = motionEvent.getPointerId(0);
        } else if (maskedAction == MotionEvent.ACTION_POINTER_UP) {
            // ACTION_POINTER_INDEX_MASK (0xFF00) holds the pointer index. For example, action
            // 0x0106 gives index 1.
            int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            // When the tracked pointer goes up, continue with another one
            if (motionEvent.getPointerId(pointerIndex) == this.activePointerId) {
                // Lifting index 0 hands over to index 1, and lifting any other index hands over to
                // index 0. lastX and lastY move to that finger so the next move does not jump.
                int newIndex = pointerIndex == 0 ? 1 : 0;
                this.lastX = motionEvent.getX(newIndex);
                this.lastY = motionEvent.getY(newIndex);
                this.activePointerId = motionEvent.getPointerId(newIndex);
            }
        }
        return true;
    }
}
