/*
 * Erases pixels around the editor's erase point as background work and records the erase as one
 * history step, then refreshes the bitmap and marks the editor changed. With an erase size of 0
 * nothing is touched, yet success is still reported; any exception goes to onError.
 */
package app.pattern;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;

import app.tasks.BackgroundTask;
import app.tasks.ResultCallback;

import java.util.Objects;
import java.util.Vector;

public final class EraseTask implements BackgroundTask.Work {
    public final PhotoEditorView editor;
    public final int eraseSize;

    public EraseTask(PhotoEditorView editor, int eraseSize) {
        this.editor = editor;
        this.eraseSize = eraseSize;
    }

    @Override
    public final void doWork(ResultCallback result) {
        PhotoEditorView editor = this.editor;
        int eraseDistance = this.eraseSize;
        Objects.requireNonNull(editor);
        try {
            if (eraseDistance != 0) {
                Vector list = new Vector();
                // The editor fills the vector with the points to clear within eraseDistance of
                // erasePoint.
                editor.collectErasePoints(editor.bitmap, editor.erasePoint, eraseDistance, list);
                for (int i = 0; i < list.size(); ++i) {
                    Point point = (Point) list.get(i);
                    editor.bitmap.setPixel(point.x, point.y, Color.TRANSPARENT);
                }
                // record the erase as a new history step after the current one
                editor.paths.add(editor.currentIndex + 1, new Path());
                // All five lists get their entry at the same index so they stay aligned: with
                // currentIndex 2 they go in at 3 and the index becomes 3, while entries already
                // past it shift up instead of being dropped.
                editor.brushSizes.add(editor.currentIndex + 1, editor.brushSize);
                editor.actionTypes.add(editor.currentIndex + 1, 2);
                editor.erasedPointSets.add(editor.currentIndex + 1, new Vector(list));
                editor.stateFlags.add(editor.currentIndex + 1, editor.stateFlag);
                ++editor.currentIndex;
                editor.refreshBitmap();
                editor.changed = true;
            }
            result.onSuccess(true);
        } catch (Exception e) {
            result.onError(e);
        }
    }
}
