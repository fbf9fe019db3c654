/*
 * Robolectric tests for SearchActivity that read its cities list, search bar, RecyclerView and
 * presenter fields directly and use TestSupport's waitFor polling, because loading runs
 * asynchronously. The tests cover the default list, keyword search and its delay, stale results
 * that answer late, the located city and tapping a city. In the last case the test checks the
 * stored selection and the posted CityAddedEvent. Location permission and fixes come from
 * enableLocation() and simulateFix(), and stored cities come from saveCity() and dao().
 */
package dorvidor.app.pureweather.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.LocationManager;
import android.widget.EditText;

import dorvidor.app.pureweather.TestSupport;
import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.City;
import dorvidor.app.pureweather.module.CityListActivityTest;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pure.weather.core.api.CityApi;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends TestSupport {

    public static SearchActivity start() {
        // setup() drives the activity through create, start and resume, so loading has begun by
        // the time it returns.
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    public static City city(SearchActivity activity, int position) {
        // The list is read at a position and cast, so an item there that is not a City throws
        // ClassCastException.
        return (City) activity.cities.get(position);
    }

    // Jobs: without location permission the default cities show at once; typing searches after
    // the delay; an empty keyword brings the default list back.
    @Test
    public void defaultCitiesThenSearch() {
        SearchActivity activity = start();
        // Six default cities are expected, with 北京 first and not marked located, because this test
        // grants no location permission.
        waitFor(() -> activity.cities.size() == 6);
        assertEquals("北京", city(activity, 0).name);
        assertFalse(city(activity, 0).isLocate);

        // The test relies on the EditText being the search bar's first child.
        EditText editText = (EditText) activity.mSearchBar.getChildAt(0);
        editText.setText("shang");
        waitFor(() -> activity.cities.size() == 1);
        assertEquals("上海", city(activity, 0).name);
        // Clearing the text must bring back all six default cities.
        editText.setText("");
        waitFor(() -> activity.cities.size() == 6);
    }

    // Rule: a search's results are not replaced by those of an older search that answers later.
    @Test
    public void laterSearchWinsOverASlowerOlderOne() {
        SearchActivity activity = start();
        waitFor(() -> activity.cities.size() == 6);
        SearchPresenterImpl presenter = (SearchPresenterImpl) activity.presenter;
        CityApi api = presenter.weatherApi;
        // The proxy answers any call whose first argument is "bei" with search("bei") delayed by
        // 500 ms and sends every other call to the original api by reflection.
        presenter.weatherApi = (CityApi) Proxy.newProxyInstance(CityApi.class.getClassLoader(), new Class<?>[]{CityApi.class},
                (proxy, method, args) -> "bei".equals(args[0])
                        ? api.search("bei").delay(500, TimeUnit.MILLISECONDS) : method.invoke(api, args));
        // Two searches are made back to back, so the older "bei" search answers about 500 ms after
        // the newer "shang" search.
        presenter.searchCities("bei");
        presenter.searchCities("shang");
        waitFor(() -> activity.cities.size() == 1);
        // The test waits 1000 ms past the "shang" result, long enough for the 500 ms "bei" answer
        // to arrive; 上海 still being first shows that the late answer was dropped.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals("上海", city(activity, 0).name);
    }

    // Job and rule: with the permission, one fix puts the located city first, marked located,
    // before the default list.
    @Test
    public void locatedCityComesFirst() {
        // Permission is granted before start() so the activity asks for a fix when it opens.
        LocationManager locationManager = enableLocation();
        SearchActivity activity = start();
        simulateFix(locationManager, 30.6, 114.3);
        // The fix at 30.6, 114.3 should add 武汉 ahead of the six defaults, giving seven entries.
        waitFor(() -> activity.cities.size() == 7);
        assertEquals("武汉", city(activity, 0).name);
        assertTrue(city(activity, 0).isLocate);
        assertEquals("北京", city(activity, 1).name);
    }

    // Job: tapping a city fetches its weather, saves it as the only selected city, posts
    // CityAddedEvent and closes the screen.
    @Test
    public void tappingACitySavesItAsSelected() {
        // A city is stored first, so the final count of exactly one selected city shows that
        // tapping replaces the earlier selection rather than adding to it.
        saveCity("101010100", true, 1);
        CityListActivityTest.AddedEvents events = new CityListActivityTest.AddedEvents();
        EventBus.getDefault().register(events);
        SearchActivity activity = start();
        waitFor(() -> activity.cities.size() == 6);
        // A RecyclerView creates no view holders until it is measured and laid out, and without
        // them findViewHolderForAdapterPosition(1) would return null; position 1 holds 上海 in the
        // default list.
        activity.mSearchRv.measure(1080, 1920);
        activity.mSearchRv.layout(0, 0, 1080, 1920);
        activity.mSearchRv.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(activity::isFinishing);
        // subscribeOn(Schedulers.io()) runs the query off the test thread, and blockingGet waits
        // for its result.
        CityWeather selected = dao().getSelected().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("101020100", selected.cityId);
        assertEquals("上海", selected.weather.name);
        assertEquals(1, CityListActivityTest.saved().stream().filter(c -> c.selected).count());
        assertEquals(1, events.count);
    }
}
