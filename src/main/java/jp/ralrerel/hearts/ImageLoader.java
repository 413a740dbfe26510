/*
 * Loads images as bitmaps wrapped in ImageHolder, preferring a double-size "-i2x" resource and
 * recording that choice on the image. GIFs other than the title are read from assets and decoded
 * by hand so that their transparent color becomes real alpha. Everything else, and any GIF whose
 * asset read fails, is decoded from the resolved resource id. The static gifDoubleSize flag
 * carries the choice into decodeGif, so it must be set before decodeGif runs.
 */
package jp.ralrerel.hearts;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

class ImageLoader {
    public static boolean gifDoubleSize;

    /**
     * Reads the source pixels and writes them into a mutable ARGB_8888 copy, setting each pixel
     * exactly equal to color, alpha included, to 0.
     */
    private static Bitmap makeColorTransparent(Bitmap image, int color) {
        int sourceWidth = image.getWidth();
        int sourceHeight = image.getHeight();
        Bitmap resultBitmap = image.copy(Bitmap.Config.ARGB_8888, true);
        resultBitmap.setHasAlpha(true);
        int pixelCount = sourceWidth * sourceHeight;
        int[] pixels = new int[pixelCount];
        image.getPixels(pixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        for (int i = 0; i < pixelCount; i++) {
            if (pixels[i] == color) {
                pixels[i] = 0;
            }
        }
        resultBitmap.setPixels(pixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        return resultBitmap;
    }

    public static ImageHolder loadImage(String name) {
        ImageHolder imageHolder = new ImageHolder();
        // Every dot gets the suffix, so "Finger.gif" becomes "Finger-i2x.gif"; if that name
        // resolves, the double-size resource is used.
        String doubleSizeName = name.replaceAll("\\.", "-i2x\\.");
        boolean isTitle = doubleSizeName.equals("Title-i2x.gif");
        int resId = DrawableResolver.resolveDrawable(doubleSizeName);
        boolean doubleSize;
        if (resId != -1) {
            doubleSize = true;
        } else {
            resId = DrawableResolver.resolveDrawable(name);
            doubleSize = false;
        }
        // The asset is opened under the original name, not the -i2x one, and any exception is
        // swallowed so that decoding falls through to resId.
        if (name.contains(".gif") && !isTitle) {
            try {
                InputStream inputStream = AssetStreams.openStream(name);
                byte[] data = new byte[524288];
                inputStream.read(data);
                inputStream.close();
                gifDoubleSize = doubleSize;
                return decodeGif(data);
            } catch (Exception e) {
            }
        }
        imageHolder.setBitmap(BitmapFactory.decodeResource(AppContextHolder.context.getResources(), resId));
        imageHolder.image.doubleSize = doubleSize;
        return imageHolder;
    }

    public static ImageHolder decodeGif(byte[] data) {
        ImageHolder imageHolder = new ImageHolder();
        int[] unsignedData = new int[data.length];
        int index = 0;
        while (true) {
            if (index >= data.length) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // Size of the global color table from the logical screen descriptor
                int tableEntries = 2;
                // The low three bits n of the screen descriptor's packed byte give a table of
                // 2^(n+1) entries: n = 7 gives 256.
                int tableBits = unsignedData[10] & 7;
                for (int j = 0; j < tableBits; j++) {
                    tableEntries *= 2;
                }
                // 13 bytes of header and screen descriptor plus 3 bytes per color, so 256 entries
                // put the next block at 781.
                int extensionOffset = (tableEntries * 3) + 13;
                // Graphic control extension with the transparency flag set
                if (unsignedData[extensionOffset] == 33 && unsignedData[extensionOffset + 1] == 249 && (unsignedData[extensionOffset + 3] & 1) != 0) {
                    // Byte 6 of the extension is the transparent color index into the global
                    // table.
                    int colorOffset = unsignedData[extensionOffset + 6] * 3 + 13;
                    int color = (unsignedData[colorOffset] << 16) | (unsignedData[colorOffset + 1] << 8) | unsignedData[colorOffset + 2];
                    // A white or black transparent color is replaced by a distinct one
                    if (color == 16777215 || color == 0) {
                        data[colorOffset] = 1;
                        data[colorOffset + 1] = -2;
                        data[colorOffset + 2] = 2;
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        // 1<<16 | 254<<8 | 2 = 130562, the bytes written above, so genuinely white
                        // or black opaque pixels stay visible.
                        color = 130562;
                    }
                    bitmap = makeColorTransparent(bitmap, -16777216 | color);
                }
                imageHolder.setBitmap(bitmap);
                imageHolder.image.doubleSize = gifDoubleSize;
                return imageHolder;
            }
            // Java bytes are signed, so adding 256 maps -2 to 254 and keeps each entry in 0..255.
            unsignedData[index] = data[index];
            if (unsignedData[index] < 0) {
                unsignedData[index] += 256;
            }
            index++;
        }
    }

    public static ResourceId loadResourceId(String name) {
        int resId = DrawableResolver.resolveDrawable(name);
        ResourceId resourceId = new ResourceId();
        resourceId.setResourceId(resId);
        return resourceId;
    }
}
