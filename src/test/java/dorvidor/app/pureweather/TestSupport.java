/*
 * Base class for the Robolectric tests. Before each test, a stub weather server is started on a
 * fixed port, with retries while another run still holds it. After each test, the Room database,
 * the Retrofit instance and EventBus's default instance are dropped so none carries into the next
 * test. Static helpers wait for background work by turning the main looper, find views and shown
 * dialogs by their text, fake GPS permission and fixes, and save cities whose weather comes from
 * that same server.
 */
package dorvidor.app.pureweather;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.weather.dao.CityWeatherDao;

import dorvidor.app.pureweather.database.AppDatabase;
import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.Weather;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pure.weather.core.api.ApiFactory;
import pure.weather.core.api.CityApi;

import stub.weather.StubWeatherServer;

/**
 * Base of the Robolectric tests: the stub weather server on the port of api_base_url, fresh
 * process-wide singletons for each test, and helpers to wait for background work.
 */
public abstract class TestSupport {

    /**
     * startServer only starts a server while this is null, so a test that stops it must also set
     * it to null.
     */
    public static StubWeatherServer server;

    @Before
    public void startServer() {
        // Another test run on this machine may hold the port for a while: wait for it.
        for (int i = 0; server == null; i++) {
            try {
                // A bind failure arrives as UncheckedIOException, caught below to retry.
                server = StubWeatherServer.start(8731);
            } catch (java.io.UncheckedIOException e) {
                assertTrue("port 8731 stays busy", i < 240);
                sleep(500);
            }
        }
    }

    @After
    public void resetSingletons() throws Exception {
        if (AppDatabase.instance != null) {
            // Closed before it is cleared, so the open connection is not left behind when the next
            // test gets a database.
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        // Cleared along with the database, so no instance from this test stays in a static field.
        ApiFactory.retrofit = null;
        // EventBus keeps its default instance in a private static field, so reflection sets it to
        // null; subscribers registered in this test, activities included, are dropped with it.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Runs the main looper, its clock moving on 10 ms a turn, until the condition holds
     * (background work runs on its own threads).
     */
    public static void waitFor(BooleanSupplier condition) {
        // The 10 s bound is wall-clock time, not the looper's clock, which moves only 10 ms a
        // turn.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The condition is checked after the turn, so waitFor(() -> true) is exactly one turn
            // that runs due main-looper tasks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Real time passes so background threads can progress; moving the looper clock alone
            // does not run them.
            sleep(10);
        }
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Rethrown as AssertionError so callers need no checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * The TextView under root that shows exactly this text, or null.
     */
    public static TextView findText(View root, String text) {
        // contentEquals needs the whole text to match. The search is depth-first, and the first
        // match in child order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The dialog on screen that shows this text, or null.
     */
    public static Dialog shownDialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // isShowing leaves out dialogs that were shown and later dismissed, which the shown
            // list may still hold.
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Grants the location permission and turns GPS on, as the user would.
     */
    public static LocationManager enableLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return locationManager;
    }

    public static void simulateFix(LocationManager locationManager, double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
    }

    public static CityWeatherDao dao() {
        return AppDatabase.getInstance(App.instance).getWeatherDao();
    }

    /**
     * Saves a city with the stub server's weather for it, as the app's search does.
     */
    public static CityWeather saveCity(String cityId, boolean selected, long createTime) {
        CityApi api = ApiFactory.getCityApi();
        Weather weather = api.getWeather(cityId, "test").blockingFirst().data;
        CityWeather cityWeather = new CityWeather(cityId, false);
        cityWeather.name = weather.name;
        cityWeather.city = weather.city;
        cityWeather.province = weather.province;
        cityWeather.createTime = createTime;
        cityWeather.selected = selected;
        cityWeather.weather = weather;
        // subscribeOn(Schedulers.io()) moves the write off the test thread, and blockingAwait
        // makes the row exist before a screen is opened.
        dao().insert(cityWeather).subscribeOn(Schedulers.io()).blockingAwait();
        return cityWeather;
    }
}
