/*
 * Holds the one static Context through which the app reaches its assets.
 */
package jp.ralrerel.hearts;

import android.content.Context;

/**
 * The app's Context, set by MainActivity.onCreate before any image is loaded.
 */
class AppContextHolder {
    static Context context;
}
