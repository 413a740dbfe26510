/*
 * Maps up to four Android touch pointers onto fixed slots 0..3 so that callers see stable
 * per-finger coordinates. processEvent must run first for each event: it folds secondary downs and
 * ups into ACTION_DOWN and ACTION_UP and claims a free slot on a down. fillCoordinates then reads
 * every slot and frees the released one, so getTrackedIndex must be called before it to find an up
 * pointer's slot.
 */
package jp.ralrerel.hearts;

import android.view.MotionEvent;

class TouchTracker {
    private MotionEvent event;
    private int actionIndex, actionType, pointerCount, pointerId;
    /**
     * -1 marks a free slot; otherwise the slot holds a pointer id.
     */
    private int[] activePointerIds = new int[4];

    public TouchTracker() {
        for (int i = 0; i < 4; i++) {
            activePointerIds[i] = -1;
        }
    }

    private int findPointerIndex(int slot) {
        for (int i = 0; i < pointerCount; i++) {
            if (this.event.getPointerId(i) == activePointerIds[slot]) {
                return i;
            }
        }
        // Free or vanished slots fall back to pointer index 0, so they report the first pointer's
        // position.
        return 0;
    }

    public int processEvent(MotionEvent me) {
        this.event = me;
        // Secondary down and up are folded into ACTION_DOWN and ACTION_UP.
        actionIndex = (this.event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        actionType = this.event.getAction() & MotionEvent.ACTION_MASK;
        switch (actionType) {
            case MotionEvent.ACTION_POINTER_DOWN:
                actionType = MotionEvent.ACTION_DOWN;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                actionType = MotionEvent.ACTION_UP;
                break;
        }
        // More than four pointers yields ACTION_CANCEL and leaves all state unchanged.
        if (this.event.getPointerCount() <= 4) {
            pointerCount = this.event.getPointerCount();
            // For ACTION_MOVE the index bits are 0, so pointerId is the first pointer's id.
            pointerId = this.event.getPointerId(actionIndex);
            if (actionType == MotionEvent.ACTION_DOWN) {
                for (int i = 0; i < 4; i++) {
                    // A down with all four slots taken is not stored, and getTrackedIndex then
                    // returns 0 for it.
                    if (activePointerIds[i] == -1) {
                        activePointerIds[i] = pointerId;
                        break;
                    }
                }
            }
            return actionType;
        }
        return MotionEvent.ACTION_CANCEL;
    }

    /**
     * xs and ys need room for four entries, which are filled in slot order. A released slot is
     * cleared only here, after its coordinates are read.
     */
    public void fillCoordinates(float[] xs, float[] ys) {
        int i = 0;
        while (i < 4) {
            xs[i] = event.getX(findPointerIndex(i));
            ys[i] = event.getY(findPointerIndex(i));
            i++;
        }
        if (actionType == MotionEvent.ACTION_UP) {
            for (int j = 0; j < 4; j++) {
                if (activePointerIds[j] == pointerId) {
                    activePointerIds[j] = -1;
                    break;
                }
            }
            // The last finger lifting clears every slot, so no stale id survives past the gesture.
            if (pointerCount == 1) {
                for (int j = 0; j < 4; j++) {
                    activePointerIds[j] = -1;
                }
            }
        }
    }

    public int getTrackedIndex() {
        for (int i = 0; i < 4; i++) {
            if (pointerId == activePointerIds[i]) {
                return i;
            }
        }
        return 0;
    }

    public int getPointerCount() {
        return pointerCount;
    }
}
