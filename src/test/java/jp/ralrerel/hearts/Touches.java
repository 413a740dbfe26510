/*
 * Builds MotionEvents by hand so tests can choose pointer ids, positions and the acting index.
 */
package jp.ralrerel.hearts;

import android.view.MotionEvent;

/** Builds touch events for the tests. */
class Touches {
    /**
     * Each pointer is {id, x, y}; for a pointer down or up, index is the acting pointer's index.
     */
    static MotionEvent event(int action, int index, float[]... pointers) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers.length];
        for (int i = 0; i < pointers.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // The id is stored as given, so tests pick ids freely.
            properties[i].id = (int) pointers[i][0];
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = pointers[i][1];
            coords[i].y = pointers[i][2];
        }
        // The acting pointer's index is packed above the action bits, so ACTION_POINTER_DOWN with
        // index 2 becomes 5 | 2 << 8. Times, meta and button state, device, edge flags, source and
        // flags are all 0, and both precisions are 1.
        return MotionEvent.obtain(0, 0, action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT), pointers.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
