/*
 * Each setBitmap builds a fresh Image whose doubleSize starts false, so any earlier flag is lost.
 */
package jp.ralrerel.hearts;

import android.graphics.Bitmap;

/**
 * What ImageLoader hands out; setBitmap replaces image with a new one holding the bitmap.
 */
class ImageHolder {
    Image image;

    public void setBitmap(Bitmap bitmap) {
        image = new Image();
        image.bitmap = bitmap;
    }
}
