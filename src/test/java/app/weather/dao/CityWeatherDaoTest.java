/*
 * Tests the CityWeather DAO on Robolectric, using dao() and waitFor from TestSupport. Helpers
 * build rows carrying a small nested Weather, run every Room call on the io scheduler and block
 * for the result, so each test reads as sequential code. The tests check the (city_id, locate)
 * key, exclusive selection through a live query, create-time ordering, empty lookups and a Weather
 * round trip through JSON.
 */
package app.weather.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.room.EmptyResultSetException;

import dorvidor.app.pureweather.TestSupport;
import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.Forecast;
import dorvidor.app.pureweather.model.Realtime;
import dorvidor.app.pureweather.model.Weather;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityWeatherDaoTest extends TestSupport {

    /**
     * The nested Weather copies the id, name and create time, so rows differ only by those fields
     * and the selected flag.
     */
    private static CityWeather row(String id, boolean locate, String name, long createTime, boolean selected) {
        Weather w = new Weather();
        w.city = id;
        w.name = name;
        w.updateTimeStamp = createTime;
        w.realtime = new Realtime();
        w.realtime.temp = 21;
        w.realtime.weatherCode = "d01";
        CityWeather c = new CityWeather(id, locate);
        c.name = name;
        c.createTime = createTime;
        c.selected = selected;
        c.weather = w;
        return c;
    }

    private static void insert(CityWeather c) {
        // Room rejects database work on the main thread by default, so each call runs on io and is
        // awaited.
        dao().insert(c).subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static <T> T get(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }

    private static List<CityWeather> all() {
        return get(dao().getAllOrderedByCreateTime());
    }

    // insert replaces on (city_id, locate); the other locate flag is a separate row; delete matches both keys.
    @Test
    public void insertReplacesByCompositeKeyAndDeleteMatchesLocate() {
        insert(row("101", false, "old", 1, false));
        // Same id and locate as the previous insert, so it replaces that row: name, create time
        // and selected all take the new values.
        insert(row("101", false, "new", 2, true));
        // Same city with the other locate flag; because the key includes locate, this adds a
        // second row.
        insert(row("101", true, "located", 3, false));
        List<CityWeather> rows = all();
        assertEquals(2, rows.size());
        // Index 0 is the create-time 2 row and index 1 the create-time 3 row, because all() sorts
        // by create time.
        assertEquals("new", rows.get(0).name);
        assertEquals(2, rows.get(0).createTime);
        assertTrue(rows.get(0).selected);
        assertFalse(rows.get(0).locate);
        assertEquals("located", rows.get(1).name);
        assertTrue(rows.get(1).locate);

        // The argument carries only the key fields; matching on both removes the located row and
        // keeps the other.
        dao().delete(new CityWeather("101", true)).subscribeOn(Schedulers.io()).blockingAwait();
        rows = all();
        assertEquals(1, rows.size());
        assertEquals("new", rows.get(0).name);
        assertFalse(rows.get(0).locate);
    }

    // clearSelected + insert leaves one selected row; observeSelected emits on subscribe and after writes.
    @Test
    public void selectionIsExclusiveAndObserved() {
        insert(row("1", false, "a", 1, true));
        insert(row("2", false, "b", 2, false));
        // The first value comes from the initial query, so the observer sees row 1 before any
        // write.
        TestObserver<List<CityWeather>> observer = dao().observeSelected().subscribeOn(Schedulers.io()).test();
        // The live query emits on io, so the test polls rather than asserting at once.
        waitFor(() -> observer.valueCount() >= 1);
        assertEquals(1, observer.values().get(0).size());
        assertEquals("1", observer.values().get(0).get(0).cityId);

        // Clears every flag before the re-insert marks row 2, which leaves exactly one selected
        // row.
        dao().clearSelected().subscribeOn(Schedulers.io()).blockingAwait();
        insert(row("2", false, "b", 2, true));
        assertEquals("2", get(dao().getSelected()).cityId);
        assertEquals(1, all().stream().filter(c -> c.selected).count());
        // Waits for an emission caused by the writes; the latest value must hold only row 2.
        waitFor(() -> {
            List<CityWeather> last = observer.values().get(observer.valueCount() - 1);
            return last.size() == 1 && "2".equals(last.get(0).cityId);
        });
        observer.dispose();
    }

    // getAllOrderedByCreateTime sorts by create_time, not by insert order.
    @Test
    public void allRowsOrderedByCreateTime() {
        // Inserted as 30, 10, 20 so insertion order alone cannot pass the check.
        insert(row("c", false, "c", 30, false));
        insert(row("a", false, "a", 10, false));
        insert(row("b", false, "b", 20, false));
        List<CityWeather> rows = all();
        assertEquals("a,b,c", rows.stream().map(c -> c.cityId).collect(Collectors.joining(",")));
    }

    // findByCityIdSingle and getSelected fail with EmptyResultSetException when nothing matches.
    @Test
    public void emptyLookupsFail() {
        insert(row("1", false, "a", 1, false));
        assertEmpty(dao().findByCityIdSingle("missing"));
        assertEmpty(dao().getSelected());
    }

    /**
     * blockingGet rethrows a RuntimeException such as EmptyResultSetException unchanged, so it can
     * be caught by type.
     */
    private static void assertEmpty(Single<CityWeather> single) {
        try {
            get(single);
            // Reached only when the Single succeeded, which fails the test.
            fail("expected EmptyResultSetException");
        } catch (EmptyResultSetException expected) {
        }
    }

    // updateWeather stores Weather as JSON and it reads back with the same nested values.
    @Test
    public void updateWeatherRoundTrips() {
        insert(row("1", false, "a", 1, false));
        Weather w = new Weather();
        w.city = "Beijing";
        w.name = "北京";
        w.updateTimeStamp = 42;
        w.realtime = new Realtime();
        // A negative temperature and non-ASCII text check that JSON conversion keeps signs and
        // characters; the values also differ from the row's original Weather, so the read-back
        // proves it was replaced.
        w.realtime.temp = -3;
        w.realtime.weatherCode = "n02";
        Forecast f = new Forecast();
        f.date = "2024-01-01";
        f.tempMax = 5;
        f.tempMin = -7;
        w.forecasts = Collections.singletonList(f);
        // Replaces the stored Weather of the row whose city id is 1.
        dao().updateWeather("1", w).subscribeOn(Schedulers.io()).blockingAwait();

        // Read back through findByCityIdSingle, so the values come from the database, not the
        // object in memory.
        Weather back = get(dao().findByCityIdSingle("1")).weather;
        assertEquals("Beijing", back.city);
        assertEquals("北京", back.name);
        assertEquals(42, back.updateTimeStamp);
        assertEquals(-3, back.realtime.temp);
        assertEquals("n02", back.realtime.weatherCode);
        assertEquals(1, back.forecasts.size());
        assertEquals("2024-01-01", back.forecasts.get(0).date);
        assertEquals(5, back.forecasts.get(0).tempMax);
        assertEquals(-7, back.forecasts.get(0).tempMin);
    }
}
