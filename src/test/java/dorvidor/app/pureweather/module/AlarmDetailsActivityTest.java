/*
 * Checks AlarmDetailsActivity against cities saved from the stub server. rows saves and selects a
 * city, opens the screen for it, and checks the title. It lays the list out at a fixed size so
 * rows are bound, then compares each row's title, body and publish time with the saved alarms in
 * order. It returns the rows for further checks. The share tests click the top bar's second child
 * and read the next started activity. The last test works on Alarm's equals alone.
 */
package dorvidor.app.pureweather.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dorvidor.app.pureweather.R;
import dorvidor.app.pureweather.TestSupport;
import dorvidor.app.pureweather.model.Alarm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pure.weather.core.support.WeatherStyles;

@RunWith(RobolectricTestRunner.class)
public class AlarmDetailsActivityTest extends TestSupport {

    // Job: under "<city>天气预警", one row per alarm with type+level+"预警", its body and a "…发布" time.
    @Test
    public void listsEachAlarmOfTheCity() {
        rows("101010100", "北京", "大风蓝色预警");
    }

    // Job: each row's status dot takes its own alarm level's colour.
    @Test
    public void statusDotTakesLevelColour() {
        // Titles follow adapter order, and the levels below must follow the same order.
        List<View> rows = rows("101280101", "广州", "暴雨黄色预警", "大风蓝色预警");
        String[] levels = {"黄色", "蓝色"};
        for (int i = 0; i < levels.length; i++) {
            GradientDrawable dot = (GradientDrawable) rows.get(i).findViewById(R.id.status_icon).getBackground();
            // getAlarmColor gives a colour resource id, resolved here to the ARGB value the
            // drawable holds.
            int colour = RuntimeEnvironment.getApplication().getColor(WeatherStyles.getAlarmColor(levels[i]));
            // The dot's fill is a ColorStateList; its default colour is the one drawn.
            assertEquals(colour, dot.getColor().getDefaultColor());
        }
    }

    // Job: the top bar's right button shares the alarms as a cached PNG through the app's FileProvider.
    @Test
    public void shareOffersAlarmImage() {
        saveCity("101010100", true, 1L);
        AlarmDetailsActivity a = open("101010100", "北京");
        // Child 1 of the top bar is the share button; child 0 is the title read in rows.
        a.mTopBar.getChildAt(1).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The content URI must name the FileProvider path of the cached file checked below.
        assertEquals("content://com.example.pureweather.fileProvider/pure_image/alarm.png", uri.toString());
        File png = new File(a.getCacheDir(), "pure_image/alarm.png");
        // A non-empty file shows the image was written before the chooser started.
        assertTrue(png.isFile() && png.length() > 0);
    }

    // Rule: for a city without alarms, share starts nothing.
    @Test
    public void shareWithoutAlarmsStartsNothing() {
        saveCity("101020100", true, 1L);
        AlarmDetailsActivity a = open("101020100", "上海");
        // The list is checked first, so the null below follows from the rule and not from a list
        // still loading.
        assertTrue(a.alarms.isEmpty());
        a.mTopBar.getChildAt(1).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // Rule: alarms that lack a field, such as the area, compare by their fields without failing.
    @Test
    public void alarmsWithoutAnAreaCompareByTheirFields() {
        Alarm a = new Alarm();
        a.title = "大风蓝色预警";
        Alarm b = new Alarm();
        b.title = "大风蓝色预警";
        // Both area fields are null here, and equals must compare them without throwing.
        assertEquals(a, b);
        b.area = "海淀";
        assertNotEquals(a, b);
    }

    private static List<View> rows(String cityId, String name, String... titles) {
        // The saved alarm list is the reference for bodies, indexed the same as the rows.
        List<Alarm> saved = saveCity(cityId, true, 1L).weather.alarms;
        AlarmDetailsActivity a = open(cityId, name);
        assertEquals(name + "天气预警", text(a.mTopBar.getChildAt(0)));
        RecyclerView rv = a.mAlarmRv;
        // EXACTLY specs fix the list at 1080x1920, so layout binds a view holder for each visible
        // position; unbound positions would give null below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals(titles.length, rv.getAdapter().getItemCount());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], text(row.findViewById(R.id.title)));
            assertEquals(saved.get(i).body, text(row.findViewById(R.id.body)));
            // The date is left free; the time of day must read 07:00.
            assertTrue(text(row.findViewById(R.id.publish_time)).matches("\\d{2}月\\d{2}日 07:00发布"));
            rows.add(row);
        }
        return rows;
    }

    private static AlarmDetailsActivity open(String cityId, String name) {
        Intent intent = AlarmDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), cityId);
        AlarmDetailsActivity a = Robolectric.buildActivity(AlarmDetailsActivity.class, intent).setup().get();
        // The title is filled once the city has loaded, so waiting for its name prefix avoids
        // reading an empty list.
        waitFor(() -> text(a.mTopBar.getChildAt(0)).startsWith(name));
        return a;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
