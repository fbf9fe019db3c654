/*
 * Each init call adds one to the open count kept by WidgetSettingsStore; the Application argument
 * is not used.
 */
package weather.app.core.setup;

import android.app.Application;

import app.weather.core.support.WidgetSettingsStore;

/**
 * Start-up work beyond App itself: counts this open for the rate prompt.
 */
public class AppInitializer {

    public static void init(Application app) {
        WidgetSettingsStore.increaseAppOpenCount();
    }
}
