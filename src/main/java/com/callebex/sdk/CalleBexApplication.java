/*
 * Application subclass that sets up the ActiveAndroid database at process start and launches the
 * service; all three getters hand out that same service object.
 */
package com.callebex.sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.callebex.sdk.database.Key;
import com.callebex.sdk.database.LogAction;
import com.callebex.sdk.database.Vehicle;
import com.callebex.sdk.database.VehicleSynthesis;
import com.callebex.sdk.database.VirtualKey;
import com.callebex.sdk.service.CalleBexService;

/**
 * The CALLEBEX SDK's application class: the host app extends it. It opens the key store and
 * starts the SDK service, which it then hands out; the three getters return null until the
 * system has created the service.
 */
public class CalleBexApplication extends Application {

    public CalleBexApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The database is initialised before the service is started, so the model tables are ready
        // for whatever the service does first.
        ActiveAndroid.initialize(storeConfiguration(this));
        // startService returns before the service exists; the system creates it later on the main
        // thread.
        startService(new Intent(this, CalleBexService.class));
    }

    /** The key store: its database and the tables of the SDK's models. */
    public static Configuration storeConfiguration(Context context) {
        return new Configuration.Builder(context)
                .setDatabaseName("callebex.db")
                .addModelClasses(Vehicle.class, Key.class, VirtualKey.class, VehicleSynthesis.class, LogAction.class)
                .create();
    }

    /** Session, keys and key switching. */
    public CalleBexService getCore() {
        // The cast throws ClassCastException if getContext returns a non-null value that is not
        // the service.
        return (CalleBexService) CalleBexService.getContext();
    }

    /** Key server calls. */
    public CalleBexService getApi() {
        return getCore();
    }

    /** Bluetooth link to the vehicle. */
    public CalleBexService getBle() {
        return getCore();
    }
}
