/*
 * Drives the real activity through Robolectric and sends multi-touch events to its view. It then
 * reads the drawn pixels back to see where finger images appear and where they have left.
 */
package jp.ralrerel.hearts;

import static jp.ralrerel.hearts.Touches.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as a user does; the README names this class. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static Bitmap screen(View view) {
        // Renders the view as it is now into a fresh ARGB bitmap, so single pixels can be compared
        // with the finger's colour.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void fingersFollowTheTouchesAndLeaveWhenTheyLift() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // onCreate stored the application context, which is the Application object itself.
        assertSame(activity.getApplication(), AppContextHolder.context);
        // The content frame's child is the MainView passed to setContentView.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The finger's centre pixel is opaque, and drawCentred puts that centre on the touch
        // point, so this colour marks a drawn finger.
        int fingerColour = ImageLoader.loadImage("Finger.gif").image.bitmap.getPixel(16, 16);
        float[] a = {0, 60, 60};
        float[] b = {1, 200, 300};
        float[] c = {2, 260, 100};
        // Three pointers, with ids 0 to 2, take slots 0 to 2.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, a));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN, 1, a, b));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN, 2, a, b, c));
        assertEquals(fingerColour, screen(view).getPixel(60, 60));
        assertEquals(fingerColour, screen(view).getPixel(200, 300));
        // Lifting a frees slot 0, so nothing is drawn at its point any more.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP, 0, a, b, c));
        assertNotEquals(fingerColour, screen(view).getPixel(60, 60));
        float[] movedB = {1, 150, 350};
        // Only b's point changes, but the coordinates of every slot are refreshed.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 0, movedB, c));
        assertNotEquals(fingerColour, screen(view).getPixel(200, 300));
        assertEquals(fingerColour, screen(view).getPixel(150, 350));
        // c sits in slot 2, past the two pointers still down.
        assertEquals(fingerColour, screen(view).getPixel(260, 100));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP, 1, movedB, c));
        // After this last up no slot is down, so neither remaining finger is drawn.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 0, movedB));
        assertNotEquals(fingerColour, screen(view).getPixel(150, 350));
        assertNotEquals(fingerColour, screen(view).getPixel(260, 100));
    }
}
