/*
 * Robolectric tests for WidgetEventSettingsActivity, whose time, date and other items each show
 * the app that item is set to open and let the user change it. The tests write choices through the
 * statically imported WidgetSettingsStore setters and then call open(), which builds a fresh
 * activity into a, so the new activity starts from those choices. desc() reads an item's shown
 * text, click() returns the dialog the item opened, and widgetUpdates() counts the
 * ACTION_APPWIDGET_UPDATE broadcasts that the shadow application has recorded.
 */
package dorvidor.app.pureweather.module;

import static app.weather.core.support.WidgetSettingsStore.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrimex.app.widget.dialog.PureAppListDialog;
import com.velrimex.app.widget.model.AppInfo;

import dorvidor.app.pureweather.R;
import dorvidor.app.pureweather.TestSupport;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WidgetEventSettingsActivityTest extends TestSupport {

    /**
     * desc() treats each of these ids as a ViewGroup whose child at index 1 is a TextView, so a
     * layout change there breaks every assertion.
     */
    private static final int TIME = R.id.widget_settings_hotspot_time;
    private static final int DATE = R.id.widget_settings_hotspot_date;
    private static final int OTHER = R.id.widget_settings_hotspot_other;

    /**
     * Its name 地图 is put through the app-name format string, which gives the "打开 地图" the first
     * test expects.
     */
    private static final AppInfo MAPS = new AppInfo("地图", "maps", "maps.Main");

    /**
     * Replaced on every open(); all helpers act on the activity built last.
     */
    private WidgetEventSettingsActivity a;

    // Job: items show the stored apps: defaults at first, stored choices when reopened.
    @Test
    public void itemsShowStoredApps() {
        // No choice is stored yet, so time shows its own default while date and other share
        // getDefaultHotspotApp.
        open();
        assertEquals(shown(getDefaultTimeHotspotApp()), desc(TIME));
        assertEquals(shown(getDefaultHotspotApp()), desc(DATE));
        assertEquals(shown(getDefaultHotspotApp()), desc(OTHER));
        setHotspotTimeApp(MAPS);
        setHotspotDateApp(MAPS);
        setHotspotOtherApp(MAPS);
        // A new activity is built so the items are filled from the choices just stored.
        open();
        for (int item : new int[]{TIME, DATE, OTHER}) {
            assertEquals("打开 地图", desc(item));
        }
    }

    // Job: the time item's dialog lists launchable apps; a tap stores and shows one, updating the widget.
    @Test
    public void pickingTimeAppStoresIt() {
        open();
        // Each label becomes a launcher activity with package pkg.<label> and class <label>.Main,
        // registered for the MAIN/LAUNCHER intent so the dialog's app query finds it;
        // nonLocalizedLabel is the text the rows show.
        for (String label : new String[]{"Maps", "Music"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "pkg." + label;
            info.activityInfo.name = label + ".Main";
            info.nonLocalizedLabel = label;
            shadowOf(a.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        }
        // Broadcasts sent before the pick are counted first, so the last assertion checks that
        // exactly one update is added.
        long sent = widgetUpdates();
        Dialog dialog = click(TIME);
        assertTrue(dialog instanceof PureAppListDialog);
        View decor = dialog.getWindow().getDecorView();
        // The app list fills asynchronously, so the test polls until the Maps row exists before it
        // taps Music.
        waitFor(() -> find(decor, "Maps") != null);
        find(decor, "Music").performClick();
        assertEquals("pkg.Music", getHotspotTimeApp().packageName);
        assertEquals("打开 Music", desc(TIME));
        assertEquals(sent + 1, widgetUpdates());
    }

    // Rule: reset restores the time item's own default, the date item's app default, and dismisses.
    @Test
    public void resetRestoresDefaults() {
        setHotspotTimeApp(MAPS);
        setHotspotDateApp(MAPS);
        open();
        reset(TIME);
        // The time item is compared by packageName and the date item by activityName, which is all
        // each assertion proves.
        assertEquals(getDefaultTimeHotspotApp().packageName, getHotspotTimeApp().packageName);
        assertEquals(shown(getDefaultTimeHotspotApp()), desc(TIME));
        reset(DATE);
        assertEquals(getDefaultHotspotApp().activityName, getHotspotDateApp().activityName);
        assertEquals(shown(getDefaultHotspotApp()), desc(DATE));
    }

    /**
     * Opens the item's dialog, taps the view whose text contains 恢复默认 and requires the dialog to
     * be closed afterwards.
     */
    private void reset(int item) {
        Dialog d = click(item);
        find(d.getWindow().getDecorView(), "恢复默认").performClick();
        assertFalse(d.isShowing());
    }

    private Dialog click(int item) {
        a.findViewById(item).performClick();
        // Gives the most recently shown dialog; if the click opened none, this is an older dialog
        // or null.
        return ShadowDialog.getLatestDialog();
    }

    private void open() {
        a = Robolectric.buildActivity(WidgetEventSettingsActivity.class).setup().get();
    }

    private String desc(int id) {
        return ((TextView) a.<ViewGroup>findViewById(id).getChildAt(1)).getText().toString();
    }

    private String shown(AppInfo app) {
        // Builds the expected text through the same format string, so the tests do not hard-code
        // default app names.
        return a.getString(R.string.format_widget_settings_app_name, app.name);
    }

    private long widgetUpdates() {
        // Counts every matching broadcast since the test began, not only the ones this activity
        // sent.
        return shadowOf(a.getApplication()).getBroadcastIntents().stream()
                .filter(i -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction())).count();
    }

    // First view under root whose text contains text, or null.
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the given string, ignoring case, in
        // depth-first order, so a label that merely contains the text can be returned first.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
