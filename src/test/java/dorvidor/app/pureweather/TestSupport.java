package dorvidor.app.pureweather;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.weather.dao.CityWeatherDao;

import dorvidor.app.pureweather.database.AppDatabase;
import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.Weather;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;

import pure.weather.core.api.ApiFactory;
import pure.weather.core.api.CityApi;

import stub.weather.StubWeatherServer;

/**
 * Base of the Robolectric tests: the stub weather server on the port of api_base_url, fresh
 * process-wide singletons for each test, and helpers to wait for background work.
 */
public abstract class TestSupport {

    public static StubWeatherServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = StubWeatherServer.start(8731);
        }
    }

    @After
    public void resetSingletons() throws Exception {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        ApiFactory.retrofit = null;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds (background work runs on its own threads).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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
        dao().insert2(cityWeather).subscribeOn(Schedulers.io()).blockingAwait();
        return cityWeather;
    }
}
