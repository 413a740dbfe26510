/*
 * A bitmap plus the flag MainView reads to double its drawn size.
 */
package jp.ralrerel.hearts;

import android.graphics.Bitmap;

/**
 * A loaded bitmap. doubleSize is set when a "-i2x" name resolved, and the image is then drawn at
 * twice its size.
 */
class Image {
    Bitmap bitmap;
    boolean doubleSize;
}
