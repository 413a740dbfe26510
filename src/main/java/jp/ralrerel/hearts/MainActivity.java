/*
 * Starts the app by recording the application context and then showing the touch-drawing view.
 */
package jp.ralrerel.hearts;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: sets AppContextHolder.context, then shows a MainView.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before MainView is built, since MainView's field initializers load images
        // from the assets.
        AppContextHolder.context = getApplicationContext();
        setContentView(new MainView(this));
    }
}
