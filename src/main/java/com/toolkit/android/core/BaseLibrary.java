/*
 * Keeps the application context passed to init. getContext returns null until init has run, so
 * every class that calls it depends on init happening first.
 */
package com.toolkit.android.core;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the library classes that need one.
 */
public class BaseLibrary {

    public static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
