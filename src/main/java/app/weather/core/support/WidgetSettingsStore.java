/*
 * Reads and writes settings in one named preference file through PreferenceUtils, with each value
 * under its own fixed key. The three hotspot apps are stored as Gson JSON of AppInfo and fall back
 * to a default when their key is absent. The update check both tests and stamps its timestamp in
 * the same call.
 */
package app.weather.core.support;

import android.content.Context;

import com.toolkit.android.core.BaseLibrary;
import com.toolkit.android.core.util.common.JsonUtils;
import com.velrimex.app.widget.model.AppInfo;

import dorvidor.app.pureweather.R;
import dorvidor.app.pureweather.module.MainActivity;

import java.util.AbstractMap;
import java.util.Map;

import lib.base.common.utils.android.tools.PreferenceUtils;

/**
 * The app's stored settings: the apps the widget hotspots open, update checks, open count, guide
 * and auto refresh flags, and the weather line type.
 */
public class WidgetSettingsStore {

    public static final String KEY_WEATHER_LINE_TYPE = "weather_line_type";

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public static final long UPDATE_CHECK_INTERVAL = 24 * 60 * 60 * 1000L;

    /**
     * Every accessor goes through here, so all keys live in the same "widget_settings" file.
     */
    public static PreferenceUtils prefs() {
        return PreferenceUtils.get(BaseLibrary.getContext(), "widget_settings");
    }

    /**
     * A missing key gives defaultApp. A stored string is parsed as AppInfo, so whatever wrote the
     * key must have used toJson, as the setters below do.
     */
    public static AppInfo getApp(String key, AppInfo defaultApp) {
        String json = prefs().getString(key, null);
        return json == null ? defaultApp : JsonUtils.fromJson(json, AppInfo.class);
    }

    /**
     * The time hotspot defaults to the DeskClock activity of com.android.deskclock, not to this
     * app's own screen.
     */
    public static AppInfo getDefaultTimeHotspotApp() {
        return new AppInfo("时钟", "com.android.deskclock", "com.android.deskclock.DeskClock");
    }

    /**
     * This app's own main screen.
     */
    public static AppInfo getDefaultHotspotApp() {
        Context context = BaseLibrary.getContext();
        return new AppInfo(context.getString(R.string.app_name), context.getPackageName(), MainActivity.class.getName());
    }

    public static AppInfo getHotspotTimeApp() {
        return getApp("hotspot_time_app", getDefaultTimeHotspotApp());
    }

    public static void setHotspotTimeApp(AppInfo appInfo) {
        prefs().putString("hotspot_time_app", JsonUtils.toJson(appInfo));
    }

    public static AppInfo getHotspotDateApp() {
        return getApp("hotspot_date_app", getDefaultHotspotApp());
    }

    public static void setHotspotDateApp(AppInfo appInfo) {
        prefs().putString("hotspot_date_app", JsonUtils.toJson(appInfo));
    }

    public static AppInfo getHotspotOtherApp() {
        return getApp("hotspot_other_app", getDefaultHotspotApp());
    }

    public static void setHotspotOtherApp(AppInfo appInfo) {
        prefs().putString("hotspot_other_app", JsonUtils.toJson(appInfo));
    }

    /**
     * True at most once a day; a true answer starts the next day.
     */
    public static boolean shouldCheckUpdate() {
        long now = System.currentTimeMillis();
        // With no stored stamp the default 0 makes the difference huge, so the first call returns
        // true. Example: a last check at 1,000 and now at 86,400,999 gives 86,399,999, below the
        // interval, so the call returns false.
        if (now - prefs().getLong("last_update_check", 0) < UPDATE_CHECK_INTERVAL) {
            return false;
        }
        // The stamp is written before returning true, so a second call at the same moment returns
        // false.
        prefs().putLong("last_update_check", now);
        return true;
    }

    public static long getAppOpenCount() {
        return prefs().getLong("app_open_count", 0);
    }

    public static void increaseAppOpenCount() {
        // A missing key reads as 0, so the first call stores 1.
        prefs().putLong("app_open_count", getAppOpenCount() + 1);
    }

    public static boolean isGuideShown() {
        return prefs().getBoolean("guide_shown", false);
    }

    public static void setGuideShown(boolean shown) {
        prefs().putBoolean("guide_shown", shown);
    }

    public static void setAutoRefreshEnabled(boolean enabled) {
        prefs().putBoolean("auto_refresh_enabled", enabled);
    }

    /**
     * 0 shows the daily temperatures as curves, 1 as straight lines.
     */
    public static Map.Entry<String, Integer> getWeatherLineType() {
        // Pairs the key with its stored value, which is 0 when the key was never written.
        return new AbstractMap.SimpleEntry<>(KEY_WEATHER_LINE_TYPE, prefs().getInt(KEY_WEATHER_LINE_TYPE, 0));
    }
}
