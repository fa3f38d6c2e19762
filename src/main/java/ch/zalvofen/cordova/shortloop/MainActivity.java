/*
 * Opens the configured start page when the activity is created.
 */
package ch.zalvofen.cordova.shortloop;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 * The app's launcher: Cordova's activity, which reads res/xml/config.xml and loads the page.
 */
public class MainActivity extends CordovaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: it reads the config that sets launchUrl.
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
    }
}
