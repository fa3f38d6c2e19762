package com.callebex.sdk;

import android.app.Application;

/**
 * The CALLEBEX SDK's application class: the host app extends it.
 */
public class CalleBexApplication extends Application {

    public CalleBexApplication() {
    }
}
