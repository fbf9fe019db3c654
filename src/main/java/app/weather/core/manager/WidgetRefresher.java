/*
 * Broadcasts the system widget-update action limited to this app's own package, so only its widget
 * providers get it. Callers share the one static instance.
 */
package app.weather.core.manager;

import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.toolkit.android.core.BaseLibrary;

/**
 * Asks this app's home-screen widgets to redraw.
 */
public class WidgetRefresher {

    public static final WidgetRefresher instance = new WidgetRefresher();

    public static WidgetRefresher getInstance() {
        return instance;
    }

    public void refresh() {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setPackage(BaseLibrary.getContext().getPackageName());
        BaseLibrary.getContext().sendBroadcast(intent);
    }
}
