/*
 * Checks ImageLoader against the app's real assets under Robolectric. It covers which names come
 * back double size and how GIFs lose their transparent colour. It also covers how decodeGif
 * rewrites bytes of the array it is given and how names map to resource ids.
 */
package jp.ralrerel.hearts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @Before
    public void setContext() {
        // This is set before every test, since every asset read goes through this context.
        AppContextHolder.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void loadImageMarksDoubleSizeByTheI2xName() {
        // AndUp-i2x.png resolves, so AndUp.png is double size, and its bitmap is 64 pixels wide
        // against the 32 of AndBase.png.
        Image up = ImageLoader.loadImage("AndUp.png").image;
        assertTrue(up.doubleSize);
        assertEquals(64, up.bitmap.getWidth());
        Image base = ImageLoader.loadImage("AndBase.png").image;
        assertFalse(base.doubleSize);
        assertEquals(32, base.bitmap.getWidth());
        Image title = ImageLoader.loadImage("Title.gif").image;
        assertFalse(title.doubleSize);
        assertEquals(96, title.bitmap.getWidth());
    }

    @Test
    public void loadImageReadsGifsFromTheAssetsWithTheirTransparentColourCleared() {
        Image finger = ImageLoader.loadImage("Finger.gif").image;
        // The 32-pixel asset, marked double size since Finger-i2x.gif resolves.
        assertTrue(finger.doubleSize);
        assertEquals(32, finger.bitmap.getWidth());
        // A corner pixel of 0 means fully transparent, and a top byte of 255 at the centre means
        // fully opaque.
        assertEquals(0, finger.bitmap.getPixel(0, 0));
        assertEquals(255, finger.bitmap.getPixel(16, 16) >>> 24);
    }

    private static byte[] fingerGif() throws Exception {
        try (InputStream in = AssetStreams.openStream("Finger.gif")) {
            // Each test gets its own copy of the bytes, since decodeGif can change the array it
            // receives.
            return in.readAllBytes();
        }
    }

    @Test
    public void decodeGifClearsEveryPixelOfTheTransparentColour() throws Exception {
        byte[] data = fingerGif();
        // Both entries of the global colour table become 10 20 30; entry 0 stays the transparent
        // one, and the shape drawn with entry 1 is cleared too, being of the same colour.
        for (int i = 13; i < 19; i++) {
            data[i] = (byte) (10 + (i - 13) % 3 * 10);
        }
        Bitmap bitmap = ImageLoader.decodeGif(data).image.bitmap;
        assertEquals(0, bitmap.getPixel(0, 0));
        assertEquals(0, bitmap.getPixel(16, 16));
        // Decoding left the edited table entry as it was set above.
        assertEquals(10, data[13]);
    }

    @Test
    public void decodeGifRewritesAWhiteTransparentColour() throws Exception {
        byte[] data = fingerGif();
        Bitmap bitmap = ImageLoader.decodeGif(data).image.bitmap;
        // These asserts read data after decodeGif, so they pin the bytes it wrote over the white
        // entry in the caller's own array.
        assertArrayEquals(new byte[] {1, -2, 2}, new byte[] {data[13], data[14], data[15]});
        assertEquals(0, bitmap.getPixel(0, 0));
        assertEquals(255, bitmap.getPixel(16, 16) >>> 24);
    }

    @Test
    public void decodeGifWithoutTheTransparencyFlagKeepsEveryPixel() throws Exception {
        byte[] data = fingerGif();
        // Flags of the graphic control extension after the 2-entry table (13 + 6 + 3).
        data[22] = 0;
        Bitmap bitmap = ImageLoader.decodeGif(data).image.bitmap;
        // Without the flag, the corner stays opaque white and the table entry keeps its 255, so
        // both the clearing and the rewrite depend on the flag.
        assertEquals(0xFFFFFFFF, bitmap.getPixel(0, 0));
        assertEquals(255, data[13] & 255);
    }

    @Test
    public void loadResourceIdResolvesEveryKind() {
        // This pins the name mapping: an .mld name goes to R.raw, a png goes to R.drawable
        // (AndUp-i2x.png becomes andup_i2x), and an unknown name gives -1.
        assertEquals(R.raw.main, ImageLoader.loadResourceId("Main.mld").getResourceId());
        assertEquals(R.drawable.andup_i2x, ImageLoader.loadResourceId("AndUp-i2x.png").getResourceId());
        assertEquals(-1, ImageLoader.loadResourceId("Missing.png").getResourceId());
    }
}
