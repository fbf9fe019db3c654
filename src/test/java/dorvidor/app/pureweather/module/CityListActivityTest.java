/*
 * Exercises CityListActivity with cities written through saveCity. The static helpers are public
 * for reuse. start runs the full lifecycle, and row lays out the list and returns a bound view
 * holder. saved and selectedId read the database back in creation order, and AddedEvents counts
 * CityAddedEvent posts on the default EventBus. Tests cover listing and edit mode, selection by
 * tap, the remove rules with their confirm dialogs, and an empty list that adds a city from a
 * simulated GPS fix.
 */
package dorvidor.app.pureweather.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.velrimex.app.widget.recyclerview.adapter.common.ViewHolder;

import dorvidor.app.pureweather.R;
import dorvidor.app.pureweather.TestSupport;
import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.event.CityAddedEvent;
import dorvidor.app.pureweather.module.search.SearchActivity;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pure.weather.core.support.WeatherStyles;

@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest extends TestSupport {

    /**
     * Registered on EventBus.getDefault() inside a test; TestSupport drops that instance
     * afterwards, so the registration ends with the test.
     */
    public static class AddedEvents {
        public int count;

        @Subscribe
        public void onAdded(CityAddedEvent event) {
            count++;
        }
    }

    public static CityListActivity start() {
        return Robolectric.buildActivity(CityListActivity.class).setup().get();
    }

    public static ViewHolder row(CityListActivity activity, int position) {
        // One looper turn first lets pending adapter changes reach the RecyclerView before layout.
        waitFor(() -> true);
        activity.mCitiesRv.measure(1080, 1920);
        activity.mCitiesRv.layout(0, 0, 1080, 1920);
        return (ViewHolder) activity.mCitiesRv.findViewHolderForAdapterPosition(position);
    }

    public static List<CityWeather> saved() {
        // The tests pass createTime 1, 2, 3 to saveCity, so this order matches the order they were
        // saved.
        return dao().getAllOrderedByCreateTime().subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * The selected city's id, or null while none is (between a delete and the next selection).
     */
    public static String selectedId() {
        // findFirst takes the first selected row in creation order; none selected gives null.
        return saved().stream().filter(city -> city.selected).map(city -> city.cityId).findFirst().orElse(null);
    }

    // Jobs: the saved cities show with name, temperature and their own weather colour; the top bar toggles edit mode with
    // the remove icons, back leaves it; add_city opens the search.
    @Test
    public void listsCitiesAndTogglesEditMode() {
        CityWeather beijing = saveCity("101010100", true, 1);
        saveCity("101020100", false, 2);
        CityListActivity activity = start();
        waitFor(() -> activity.cityAdapter.getItemCount() == 2);
        ViewHolder first = row(activity, 0);
        assertEquals("北京", ((TextView) first.getView(R.id.name)).getText().toString());
        // The temperature shows as the number followed directly by "°C".
        assertEquals(beijing.weather.realtime.temp + "°C", ((TextView) first.getView(R.id.temperature)).getText().toString());
        assertEquals(View.INVISIBLE, first.getView(R.id.remove).getVisibility());
        for (int i = 0; i < 2; i++) {
            // Colours are matched per presenter city, so the check holds for whatever order the
            // presenter keeps.
            CityWeather city = activity.presenter.getCities().get(i);
            assertEquals(WeatherStyles.getStyle(activity, city.weather.realtime.weatherCode).getBackgroundColor(),
                    ((GradientDrawable) row(activity, i).getView(R.id.weather_bg).getBackground()).getColor().getDefaultColor());
        }

        // Child 1 of the top bar is the edit toggle; in edit mode the remove icon turns from
        // INVISIBLE to VISIBLE.
        activity.mTopBar.getChildAt(1).performClick();
        assertTrue(activity.presenter.isEditMode());
        assertEquals(View.VISIBLE, row(activity, 0).getView(R.id.remove).getVisibility());
        // In edit mode back only leaves edit mode, so the activity must not finish.
        activity.onBackPressed();
        assertFalse(activity.presenter.isEditMode());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.add_city).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // Job: tapping a city makes it the selected one and closes the screen.
    @Test
    public void tappingACitySelectsIt() {
        saveCity("101010100", true, 1);
        saveCity("101020100", false, 2);
        CityListActivity activity = start();
        waitFor(() -> activity.cityAdapter.getItemCount() == 2);
        // Row 1 is the second saved city, not selected before the tap.
        row(activity, 1).itemView.performClick();
        waitFor(activity::isFinishing);
        assertEquals("101020100", selectedId());
    }

    // Rules: remove asks first; removing the selected city selects the last one; the last city is
    // kept with a warning.
    @Test
    public void removeRules() {
        saveCity("101010100", true, 1);
        saveCity("101020100", false, 2);
        saveCity("101280101", false, 3);
        CityListActivity activity = start();
        waitFor(() -> activity.cityAdapter.getItemCount() == 3);
        // Toggled through the presenter, since the top bar click is covered elsewhere.
        activity.presenter.toggleEditMode();

        // Row 0 is always the oldest remaining city; after each removal the next one moves up to
        // position 0.
        row(activity, 0).getView(R.id.remove).performClick();
        findText(shownDialogWith("确定要移除北京吗？").getWindow().getDecorView(), "移除").performClick();
        // Removing the selected first city leaves two, and the selection moves to 101280101, the
        // last by creation order.
        waitFor(() -> saved().size() == 2 && "101280101".equals(selectedId()));

        row(activity, 0).getView(R.id.remove).performClick();
        findText(shownDialogWith("确定要移除上海吗？").getWindow().getDecorView(), "移除").performClick();
        // One city is left now, so the next removal must be refused.
        waitFor(() -> saved().size() == 1);

        row(activity, 0).getView(R.id.remove).performClick();
        findText(shownDialogWith("确定要移除广州吗？").getWindow().getDecorView(), "移除").performClick();
        // The refusal shows only a toast; the row is still counted below.
        waitFor(() -> "至少要保留一个城市哦~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, saved().size());
    }

    // Job: with no city the edit button hides, back does nothing and the add dialog opens; its
    // "定位添加" locates the city, saves it as selected, posts CityAddedEvent, reloads and closes.
    @Test
    public void emptyListAddsTheCityAtTheLocation() {
        // Permission and GPS are ready before start, since "定位添加" waits for a fix right after its
        // click.
        LocationManager locationManager = enableLocation();
        AddedEvents events = new AddedEvents();
        EventBus.getDefault().register(events);

        CityListActivity activity = start();
        // With no saved city the add dialog opens by itself; the looper is turned until it shows.
        waitFor(() -> shownDialogWith("定位添加") != null);
        assertEquals(View.INVISIBLE, activity.mTopBar.getChildAt(1).getVisibility());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        findText(shownDialogWith("定位添加").getWindow().getDecorView(), "定位添加").performClick();
        // The test expects this fix to resolve to city 101020100, checked below.
        simulateFix(locationManager, 31.2, 121.5);
        waitFor(activity::isFinishing);
        assertEquals("101020100", selectedId());
        // The add must post CityAddedEvent exactly once.
        assertEquals(1, events.count);
        assertEquals(1, activity.cityAdapter.getItemCount());
    }
}
