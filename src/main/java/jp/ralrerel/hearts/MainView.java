/*
 * Keeps up to four finger slots fed by TouchTracker. Each touch event updates the slot coordinates
 * and down flags, then invalidates the view. onDraw then paints the title and one finger per down
 * slot. xs, ys and down are indexed by the tracker's slot number, not by pointer id.
 */
package jp.ralrerel.hearts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * Draws Title.gif in the middle, and Finger.gif centred on each pointer that TouchTracker reports
 * down.
 */
class MainView extends View {
    /**
     * These images load while the view is constructed, so AppContextHolder.context must already be
     * set.
     */
    private final Image title = ImageLoader.loadImage("Title.gif").image;
    private final Image finger = ImageLoader.loadImage("Finger.gif").image;
    private final TouchTracker touchTracker = new TouchTracker();
    private final float[] xs = new float[4];
    private final float[] ys = new float[4];
    // The slots whose pointers are down.
    private final boolean[] down = new boolean[4];

    MainView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // processEvent also reports further pointers going down or up as ACTION_DOWN or ACTION_UP,
        // and reports a pointer it does not track as ACTION_CANCEL, as TouchTrackerTest shows.
        int action = touchTracker.processEvent(event);
        // ACTION_CANCEL leaves the tracker's state and the fingers as they were.
        if (action != MotionEvent.ACTION_CANCEL) {
            int trackedIndex = touchTracker.getTrackedIndex();
            // Every slot's coordinates are refreshed, so a move of any pointer is drawn without
            // its down flag changing.
            touchTracker.fillCoordinates(xs, ys);
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                down[trackedIndex] = action == MotionEvent.ACTION_DOWN;
            }
            // The last up frees every slot.
            if (action == MotionEvent.ACTION_UP && touchTracker.getPointerCount() == 1) {
                Arrays.fill(down, false);
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The title is drawn first so that the fingers appear over it.
        drawCentred(canvas, title, getWidth() / 2f, getHeight() / 2f);
        for (int i = 0; i < 4; i++) {
            if (down[i]) {
                drawCentred(canvas, finger, xs[i], ys[i]);
            }
        }
    }

    private static void drawCentred(Canvas canvas, Image image, float x, float y) {
        // For example, Finger is 32 pixels wide and double size, so halfWidth is 32 and it covers
        // 64 pixels centred on the touch; Title, at 96 wide and single size, gets a halfWidth of
        // 48.
        float scale = image.doubleSize ? 2 : 1;
        float halfWidth = image.bitmap.getWidth() * scale / 2;
        float halfHeight = image.bitmap.getHeight() * scale / 2;
        canvas.drawBitmap(image.bitmap, null, new RectF(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight), null);
    }
}
