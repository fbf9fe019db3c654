/*
 * Runs the app once under Robolectric and prints the main screen instead of asserting. It opens
 * MainActivity and, if the presenter holds no city weather, opens SearchActivity, waits for its
 * city list, taps the first row and waits for that screen to finish. It then waits for weather on
 * the presenter and prints the title, each listed TextView by resource name, and the forecast,
 * index and alarm counts.
 */
package dorvidor.app.pureweather;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dorvidor.app.pureweather.module.MainActivity;
import dorvidor.app.pureweather.module.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not a test: App starts from the manifest, MainActivity opens; with no
 * city saved yet it adds one through the search screen as a user would, then prints what the main
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends TestSupport {

    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One turn of the main looper lets the activity's start-up posts run before the presenter
        // is read.
        waitFor(() -> true);
        if (main.presenter.getCityWeather() == null) {
            System.out.println("No city yet: opening the search screen and picking the first default city.");
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            waitFor(() -> !search.cities.isEmpty());
            RecyclerView list = search.mSearchRv;
            // Measuring and laying out at a fixed size makes the RecyclerView bind rows; without
            // it findViewHolderForAdapterPosition(0) returns null.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            waitFor(search::isFinishing);
        }
        waitFor(() -> main.presenter.getCityWeather() != null);
        System.out.println("== main screen ==");
        System.out.println("city: " + ((TextView) main.mTopBar.getChildAt(0)).getText());
        for (TextView tv : new TextView[]{main.mTempTv, main.mDegreeTv, main.mWeatherTv, main.mUpdateTimeTv, main.mLimitCarTv,
                main.mWindDirectionTv, main.mWindSpeedTv, main.mWindForceTv, main.mHumidityTv, main.mVisibilityTv,
                main.mAqiQualityTv, main.mAqiTipsTv}) {
            System.out.println(main.getResources().getResourceEntryName(tv.getId()) + ": " + tv.getText());
        }
        System.out.println("forecast days: " + main.mForecastRv.getAdapter().getItemCount()
                + ", indexes: " + main.mIndexRv.getAdapter().getItemCount()
                + ", alarms shown: " + main.mAlarmFlipper.getChildCount());
        // Clearing the shared field as well as stopping the server lets the next @Before start a
        // new one.
        server.stop();
        server = null;
    }
}
