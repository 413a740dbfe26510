/*
 * Feeds hand-built touch events to a TouchTracker and checks three things: the slot each pointer
 * gets, the action each event is reported as, and the coordinates copied into slot order. Slots go
 * to pointers as they touch down, lowest free slot first, and pointer ids play no part.
 */
package jp.ralrerel.hearts;

import static jp.ralrerel.hearts.Touches.event;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchTrackerTest {
    /**
     * JUnit builds a new test instance per method, so each test starts with an empty tracker.
     */
    private final TouchTracker tracker = new TouchTracker();
    private final float[] xs = new float[4];
    private final float[] ys = new float[4];

    /** Runs one event through the tracker as the class comment says; returns the tracked slot. */
    private int touch(int expectedAction, MotionEvent event) {
        assertEquals(expectedAction, tracker.processEvent(event));
        int index = tracker.getTrackedIndex();
        tracker.fillCoordinates(xs, ys);
        return index;
    }

    @Test
    public void twoPointersDownMoveAndUp() {
        float[] a = {7, 10, 20};
        float[] b = {9, 30, 40};
        // A pointer going down or up comes back as ACTION_DOWN (0) or ACTION_UP (1), and a move
        // comes back as 2.
        assertEquals(0, touch(0, event(MotionEvent.ACTION_DOWN, 0, a)));
        assertEquals(1, touch(0, event(MotionEvent.ACTION_POINTER_DOWN, 1, a, b)));
        assertArrayEquals(new float[] {10, 30}, new float[] {xs[0], xs[1]}, 0);
        // Coordinates come in slot order, whatever the pointers' order in the event.
        touch(2, event(MotionEvent.ACTION_MOVE, 0, new float[] {9, 31, 41}, new float[] {7, 11, 21}));
        assertArrayEquals(new float[] {11, 31, 21, 41}, new float[] {xs[0], xs[1], ys[0], ys[1]}, 0);
        // Lifting a: its slot is freed, so the next new pointer takes slot 0.
        assertEquals(0, touch(1, event(MotionEvent.ACTION_POINTER_UP, 0, a, b)));
        // b, alone now but still in slot 1, moves: its slot gets the new coordinates.
        assertEquals(1, touch(2, event(MotionEvent.ACTION_MOVE, 0, new float[] {9, 32, 42})));
        assertArrayEquals(new float[] {32, 42}, new float[] {xs[1], ys[1]}, 0);
        // The new pointer with id 3 takes the freed slot 0, while b keeps slot 1.
        assertEquals(0, touch(0, event(MotionEvent.ACTION_POINTER_DOWN, 1, b, new float[] {3, 50, 60})));
        assertEquals(2, tracker.getPointerCount());
        // Both up: the next pointer down takes slot 0 again.
        touch(1, event(MotionEvent.ACTION_POINTER_UP, 1, b, new float[] {3, 50, 60}));
        // The final up reports b's slot, 1.
        assertEquals(1, touch(1, event(MotionEvent.ACTION_UP, 0, b)));
        assertEquals(0, touch(0, event(MotionEvent.ACTION_DOWN, 0, new float[] {4, 1, 2})));
    }

    @Test
    public void liftingAPointerFreesItsSlotBeyondThePointerCount() {
        // Pointers a, b and c take slots 0, 1 and 2.
        float[] a = {0, 1, 1};
        float[] b = {1, 2, 2};
        float[] c = {2, 3, 3};
        touch(0, event(MotionEvent.ACTION_DOWN, 0, a));
        touch(0, event(MotionEvent.ACTION_POINTER_DOWN, 1, a, b));
        touch(0, event(MotionEvent.ACTION_POINTER_DOWN, 2, a, b, c));
        // Lifting a frees slot 0.
        touch(1, event(MotionEvent.ACTION_POINTER_UP, 0, a, b, c));
        // c sits in slot 2, past the two pointers of the event that lifts it.
        assertEquals(2, touch(1, event(MotionEvent.ACTION_POINTER_UP, 1, b, c)));
        float[] d = {3, 4, 4};
        // d takes the lowest free slot, 0, and the next pointer takes slot 2, since b still holds
        // slot 1.
        assertEquals(0, touch(0, event(MotionEvent.ACTION_POINTER_DOWN, 1, b, d)));
        assertEquals(2, touch(0, event(MotionEvent.ACTION_POINTER_DOWN, 2, b, d, new float[] {4, 5, 5})));
    }

    @Test
    public void aFifthPointerChangesNothingAndTheLastUpFreesEverySlot() {
        float[][] pointers = new float[5][];
        for (int i = 0; i < 5; i++) {
            // Pointer i has id i and sits at (10i, 10i).
            pointers[i] = new float[] {i, i * 10, i * 10};
        }
        touch(0, event(MotionEvent.ACTION_DOWN, 0, pointers[0]));
        for (int i = 1; i < 4; i++) {
            touch(0, event(MotionEvent.ACTION_POINTER_DOWN, i, java.util.Arrays.copyOf(pointers, i + 1)));
        }
        // With all four slots full, the fifth pointer is reported as ACTION_CANCEL (3), and the
        // count and tracked slot stay at 4 and 3.
        assertEquals(3, tracker.processEvent(event(MotionEvent.ACTION_POINTER_DOWN, 4, pointers)));
        assertEquals(4, tracker.getPointerCount());
        assertEquals(3, tracker.getTrackedIndex());
        // Pointer 4 was never tracked; when it is the last one lifted, every slot is freed all the same.
        touch(1, event(MotionEvent.ACTION_UP, 0, pointers[4]));
        // Pointer 3, which held slot 3 before, now gets slot 0.
        assertEquals(0, touch(0, event(MotionEvent.ACTION_DOWN, 0, pointers[3])));
    }
}
