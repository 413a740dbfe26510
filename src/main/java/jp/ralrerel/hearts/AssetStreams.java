/*
 * Opens asset files through AppContextHolder.context, which must already be set, or the call fails
 * with a NullPointerException.
 */
package jp.ralrerel.hearts;

import java.io.IOException;
import java.io.InputStream;

class AssetStreams {
    /**
     * Opens the named file of the app's assets; the caller closes it.
     */
    public static InputStream openStream(String name) throws IOException {
        return AppContextHolder.context.getAssets().open(name);
    }
}
