/*
 * Sends messages to Log.d under one tag only while enabled is true, and measures intervals from
 * one static start mark.
 */
package lib.android.base.core.utils.common;

import android.os.SystemClock;
import android.util.Log;

/**
 * Debug log that can be switched off, with a simple stopwatch for start-up timing.
 */
public class Logger {

    public static final String TAG = "PureWeather";

    public static boolean enabled = true;

    public static long startTime;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void log(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void startTiming() {
        startTime = SystemClock.elapsedRealtime();
    }

    public static void logElapsed(String label) {
        // Uses the elapsed real-time clock, which counts deep sleep; before any startTiming call
        // the mark is 0 and the figure is time since boot.
        log(label + ": " + (SystemClock.elapsedRealtime() - startTime) + "ms");
    }
}
