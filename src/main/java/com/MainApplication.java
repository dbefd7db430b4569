/*
 * Publishes the application context in a static field once onCreate runs; getAppContext returns
 * null until then, so no caller may run earlier.
 */
package com;

import android.app.Application;
import android.content.Context;

/**
 * The application (named in the manifest). It keeps the application context for code that has no
 * Context of its own: preferences, the database and the global service.
 */
public class MainApplication extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
