/*
 * Drives MainActivity against cities saved in the database and the stub server. The screen follows
 * the selected row, so select only rewrites the selection through the DAO and never calls the
 * activity. waitForRequestsOf waits until RequestManager holds no live request for a tag. With the
 * presenter as the tag, it marks the end of start-up requests. Tests cover display, refresh of
 * stale data, the update-time timer and its disposal, the update and rate dialogs, alarms and
 * navigation.
 */
package dorvidor.app.pureweather.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.weather.core.support.WidgetSettingsStore;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import dorvidor.app.pureweather.App;
import dorvidor.app.pureweather.TestSupport;
import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.event.WeatherLineTypeChangedEvent;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import lib.android.base.net.lifecycle.RequestManager;
import lib.base.common.utils.android.tools.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pure.weather.core.support.WeatherStyles;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends TestSupport {

    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static String title(MainActivity main) {
        return ((TextView) main.mTopBar.getChildAt(0)).getText().toString();
    }

    public static void select(CityWeather cityWeather) {
        cityWeather.selected = true;
        // clearSelected runs first, so the insert leaves this city as the only selected row.
        dao().clearSelected().andThen(dao().insert(cityWeather)).subscribeOn(Schedulers.io()).blockingAwait();
    }

    public static void waitForRequestsOf(Object tag) {
        // A tag with no entry and a tag with an empty container both count as finished.
        waitFor(() -> RequestManager.getInstance().requests.get(tag) == null
                || RequestManager.getInstance().requests.get(tag).size() == 0);
    }

    // Job: the selected city's weather shows, with its colour kept for the next start, and a change
    // of the selected row in the database shows at once.
    @Test
    public void showsTheSelectedCityAndFollowsTheDatabase() {
        CityWeather beijing = saveCity("101010100", true, 1);
        CityWeather shanghai = saveCity("101020100", false, 2);
        MainActivity main = start();
        waitFor(() -> "北京".equals(title(main)));
        assertEquals(String.valueOf(beijing.weather.realtime.temp), main.mTempTv.getText().toString());
        assertEquals(beijing.weather.realtime.weather, main.mWeatherTv.getText().toString());
        // The weather was fetched just before, so the label reads as freshly updated.
        assertEquals("刚刚更新", main.mUpdateTimeTv.getText().toString());
        assertEquals("限行 " + beijing.weather.realtime.limitNumber, main.mLimitCarTv.getText().toString());
        assertEquals(7, main.mForecastRv.getAdapter().getItemCount());
        assertEquals(beijing.weather.indexs.size(), main.mIndexRv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.mTempCurveView.getVisibility());
        assertEquals(WeatherStyles.getStyle(main, beijing.weather.realtime.weatherCode).getBackgroundColor(),
                main.presenter.getWeatherTypeColor());

        // Only the database changes here; the title must follow without any call on main.
        select(shanghai);
        waitFor(() -> "上海".equals(title(main)));
        assertEquals(String.valueOf(shanghai.weather.realtime.temp), main.mTempTv.getText().toString());
        assertEquals("不限行", main.mLimitCarTv.getText().toString());
    }

    // Rule: with no selected city nothing shows and nothing fails.
    @Test
    public void noSelectedCityShowsNothing() {
        MainActivity main = start();
        // Start-up requests are waited out first, so the null checked next is not just a load
        // still running.
        waitForRequestsOf(main.presenter);
        assertNull(main.presenter.getCityWeather());
        assertEquals("", main.mTempTv.getText().toString());
        // No toast: a missing city must not surface as an error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // Job: data older than 20 minutes and pull to refresh fetch the weather, write it to the
    // database (which shows it) and end the refresh.
    @Test
    public void expiredOrPulledWeatherIsFetchedAndSaved() {
        CityWeather beijing = saveCity("101010100", true, 1);
        // 21 minutes back is just past the 20-minute limit, so start must fetch; the wait checks
        // that the stamp moved past old.
        long old = System.currentTimeMillis() - 21 * 60 * 1000;
        beijing.weather.updateTimeStamp = old;
        dao().updateWeather(beijing.cityId, beijing.weather).subscribeOn(Schedulers.io()).blockingAwait();
        MainActivity main = start();
        waitFor(() -> main.presenter.getCityWeather() != null && main.presenter.getCityWeather().weather.updateTimeStamp > old);
        long fetched = main.presenter.getCityWeather().weather.updateTimeStamp;

        // 5 ms of sleep makes the next stamp strictly greater than fetched at millisecond
        // resolution.
        sleep(5);
        // autoRefresh returns true when it starts a refresh, and that runs the pull-to-refresh
        // fetch.
        assertTrue(main.mRefreshLayout.autoRefresh());
        waitFor(() -> main.presenter.getCityWeather().weather.updateTimeStamp > fetched
                && main.mRefreshLayout.getState() == RefreshState.None);
        // Read from the database, to show the fetched weather was saved and not only shown.
        assertTrue(dao().findByCityIdSingle(beijing.cityId).subscribeOn(Schedulers.io()).blockingGet()
                .weather.updateTimeStamp > fetched);
    }

    // Job: the update time is rewritten every 6 s, and the timer and database updates stop with
    // the screen.
    @Test
    public void updateTimeTicksUntilDestroyed() {
        // The computation scheduler is swapped for a TestScheduler, so the 6 s interval fires only
        // when advanced by hand; the finally block restores the default for later tests.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            saveCity("101010100", true, 1);
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            waitFor(() -> main.presenter.getCityWeather() != null);
            // Cleared so the text checked next can only come from a timer tick.
            main.mUpdateTimeTv.setText("");
            clock.advanceTimeBy(6, TimeUnit.SECONDS);
            waitFor(() -> "刚刚更新".equals(main.mUpdateTimeTv.getText().toString()));

            // Destroying must dispose the timer and the subscription to the selected row.
            controller.destroy();
            assertTrue(((PurePresenterImpl) main.presenter).timerDisposable.isDisposed());
            // A later change of the selected row reaches the destroyed screen no more.
            select(saveCity("101020100", false, 2));
            long until = System.currentTimeMillis() + 1000;
            // A second of wall time with looper turns gives any leftover subscription time to
            // deliver the new selection.
            waitFor(() -> System.currentTimeMillis() > until);
            assertEquals("101010100", main.presenter.getCityWeather().cityId);
            assertTrue(((PurePresenterImpl) main.presenter).timerDisposable.isDisposed());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    // Job: update check: a newer versionCode on the server opens the update dialog, an equal one
    // does not.
    @Test
    public void newerVersionOpensTheUpdateDialog() {
        MainActivity main = start();
        waitForRequestsOf(main.presenter);
        // On the first start the server's version is newer than the installed one, so the dialog
        // shows.
        assertNotNull(shownDialogWith("发现新版本 1.1.0"));

        // Zeroing last_update_check makes the second start check again.
        WidgetSettingsStore.prefs().putLong("last_update_check", 0);
        // Clears the shown-dialog list, so the first dialog cannot satisfy the check below.
        ShadowDialog.reset();
        // The installed versionCode is set to 2 to equal the server's, so the second start must
        // show no update dialog.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 2;
        MainActivity again = start();
        waitForRequestsOf(again.presenter);
        assertNull(shownDialogWith("发现新版本 1.1.0"));
    }

    // Rules: the rate prompt shows at the 10th open and every 99th (not the 11th); the guide shows
    // only once.
    @Test
    public void ratePromptAndGuideFollowTheOpenCount() {
        PreferenceUtils prefs = WidgetSettingsStore.prefs();
        // Each count is written before a fresh start, which reads it.
        for (long count : new long[]{10, 99, 198, 11}) {
            ShadowDialog.reset();
            prefs.putLong("app_open_count", count);
            start();
            // The rate prompt shows for 10 and for multiples of 99 (99, 198); 11 is the negative
            // case.
            assertEquals("open " + count, count != 11, shownDialogWith("给个好评吧") != null);
            // The guide shows only at count 10, so it appears once while the rate prompt repeats.
            assertEquals(count == 10, shownDialogWith("使用引导") != null);
        }
    }

    // Job: alarms show in the flipper and open the city's alarm details; a city without alarms
    // hides the flipper.
    @Test
    public void alarmsShowAndOpenTheirDetails() {
        CityWeather beijing = saveCity("101010100", true, 1);
        MainActivity main = start();
        waitFor(() -> main.mAlarmFlipper.getVisibility() == View.VISIBLE);
        assertEquals(beijing.weather.alarms.get(0).title, ((TextView) main.mAlarmFlipper.getChildAt(0)).getText().toString());
        main.mAlarmFlipper.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Extras are compared as strings because Intent has no value equality; they must match
        // what newIntent puts in for this city.
        assertEquals(AlarmDetailsActivity.newIntent(main, beijing.cityId).getExtras().toString(), intent.getExtras().toString());

        select(saveCity("101020100", false, 2));
        // Selecting the other city, which has no alarms, must hide the flipper.
        waitFor(() -> main.mAlarmFlipper.getVisibility() == View.GONE);
    }

    // Jobs: the top bar opens the city list, the settings link the widget settings, and a line type
    // change switches the daily curve to straight lines.
    @Test
    public void navigationAndLineTypeEvent() {
        saveCity("101010100", true, 1);
        MainActivity main = start();
        waitFor(() -> main.presenter.getCityWeather() != null);
        main.mTopBar.getChildAt(1).performClick();
        assertEquals(CityListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Fully qualified because this package's R is not imported here.
        main.findViewById(dorvidor.app.pureweather.R.id.widget_settings).performClick();
        assertEquals(WidgetEventSettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Line type 1 in widget_settings is the setting the event below makes the screen apply.
        PreferenceUtils.get(App.instance, "widget_settings").putInt(WidgetSettingsStore.KEY_WEATHER_LINE_TYPE, 1);
        EventBus.getDefault().post(new WeatherLineTypeChangedEvent());
        // Checked straight after post with no looper turn, so the switch must happen during
        // delivery.
        assertEquals(View.GONE, main.mTempCurveView.getVisibility());
        assertEquals(View.VISIBLE, main.mTempLineView.getVisibility());
        assertFalse(main.isFinishing());
    }
}
