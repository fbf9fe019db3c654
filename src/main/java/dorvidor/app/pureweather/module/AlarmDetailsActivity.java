/*
 * Shows the weather alarms of one city in a list and can share them as a single image. onCreate
 * runs after BaseActivity has bound the views, builds the adapter over the shared alarms list,
 * then reads the city id from the launching intent and loads that city from the database. The load
 * callback replaces the contents of the list and refreshes the adapter. The right button of the
 * top bar renders every loaded alarm into a capture card and hands it to the screenshot sharer.
 * start and newIntent are the entry points that supply the city id extra.
 */
package dorvidor.app.pureweather.module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrimex.app.widget.PureTopBar;
import com.velrimex.app.widget.recyclerview.adapter.common.CommonAdapter;
import com.velrimex.app.widget.recyclerview.adapter.common.ViewHolder;

import dorvidor.app.pureweather.R;
import dorvidor.app.pureweather.model.Alarm;

import java.util.ArrayList;
import java.util.List;

import lib.android.base.core.utils.common.ScreenshotSharer;
import lib.android.base.core.utils.common.TimeUtils;
import lib.android.base.core.utils.common.statusbar.StatusBarHelper;
import lib.android.base.net.rx.SchedulerProvider;

import app.weather.dao.CityWeatherDao;
import dorvidor.app.pureweather.database.AppDatabase;
import pure.weather.core.support.ViewCaptureUtils;
import pure.weather.core.support.WeatherStyles;

public class AlarmDetailsActivity extends BaseActivity {

    public PureTopBar mTopBar;
    public RecyclerView mAlarmRv;

    /**
     * The adapter is built over this same instance. loadAlarms therefore clears and refills it in
     * place, because a reassigned list would not reach the adapter.
     */
    public List<Alarm> alarms = new ArrayList<>();

    /**
     * Assigned in onCreate before loadAlarms runs, and null before that.
     */
    public CityWeatherDao weatherSource;
    public CommonAdapter<Alarm> adapter;

    @SuppressLint("CheckResult")
    public final void loadAlarms(String cityId) {
        weatherSource.findByCityIdSingle(cityId)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(city -> {
                    // The title is the city name followed by a fixed alarm suffix.
                    mTopBar.setTitleText(city.name + "天气预警");
                    alarms.clear();
                    alarms.addAll(city.weather.alarms);
                    // A full refresh is needed because the whole list was replaced.
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_details;
    }

    @Override
    public boolean hasCustomTheme() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run first, because BaseActivity sets the content view and binds mTopBar and
        // mAlarmRv there; before this call they are null.
        super.onCreate(savedInstanceState);

        StatusBarHelper.apply(this);

        // The DAO must be assigned before loadAlarms runs at the end of onCreate.
        weatherSource = AppDatabase.getInstance(this).getWeatherDao();
        mAlarmRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter<Alarm>(getContext(), R.layout.item_alarm_details, alarms) {
            @Override
            public void convert(ViewHolder holder, Alarm alarm) {
                // Type and level are joined with no separator. For example, type "Rain" and level
                // "Blue" give "RainBlue" followed by the suffix.
                holder.setText(R.id.title, alarm.type + alarm.level + "预警");
                holder.setText(R.id.body, alarm.body);
                // The publish time is parsed with DATE_TIME_FORMAT and reformatted before the
                // suffix is added, whereas the shared image shows the raw string.
                holder.setText(R.id.publish_time, TimeUtils.format(TimeUtils.parse(alarm.publicTime, TimeUtils.DATE_TIME_FORMAT)) + "发布");
                // The status_icon background must be a GradientDrawable, or this cast throws. Mutated so
                // that each row keeps its own colour.
                GradientDrawable gradientDrawable = (GradientDrawable) holder.getView(R.id.status_icon).getBackground().mutate();
                gradientDrawable.setColor(getColorCompat(WeatherStyles.getAlarmColor(alarm.level)));
            }
        };
        mAlarmRv.setAdapter(adapter);

        mTopBar.setOnRightClickListener(v -> saveAlarmsImage());

        // getStringExtra returns null when the extra is absent, and that null is passed to
        // loadAlarms unchanged.
        String cityId = getIntent().getStringExtra(EXTRA_CITY_ID);
        loadAlarms(cityId);
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    public final void saveAlarmsImage() {
        // Returns early when nothing has loaded yet or the city has no alarms, because there is
        // nothing to render.
        if (alarms.isEmpty()) {
            return;
        }

        CardView cardView = ViewCaptureUtils.createCaptureCard(this);
        LinearLayout contentLayout = ViewCaptureUtils.findContentLayout(cardView);

        for (Alarm alarm : alarms) {
            // Each alarm gets a freshly inflated row, appended to the card's content layout in
            // list order. Passing a null parent means the row is not attached at inflation.
            View view = LayoutInflater.from(this).inflate(R.layout.item_alarm_share, null);
            ((TextView) view.findViewById(R.id.title)).setText(alarm.type + alarm.level + "预警");
            ((TextView) view.findViewById(R.id.body)).setText(alarm.body);
            ((TextView) view.findViewById(R.id.publish_time)).setText(alarm.publicTime + " 发布");
            // mutate keeps each row's drawable separate, as in the adapter, so the level colours
            // do not overwrite each other.
            GradientDrawable gradientDrawable = (GradientDrawable) view.findViewById(R.id.status_icon).getBackground().mutate();
            gradientDrawable.setColor(getColorCompat(WeatherStyles.getAlarmColor(alarm.level)));
            contentLayout.addView(view);
        }
        // The card is built off screen and passed whole to ScreenshotSharer with fixed name
        // strings.
        ScreenshotSharer.share(this, cardView, "pure_image",
                "alarm.png", "com.example.pureweather.fileProvider");
    }

    /**
     * 传递城市id
     */
    private static final String EXTRA_CITY_ID = "com.example.pureweather.city_id";

    public static void start(Context context, String cityId) {
        context.startActivity(newIntent(context, cityId));
    }

    /**
     * Stores the id under EXTRA_CITY_ID, which onCreate reads back.
     */
    public static Intent newIntent(Context context, String cityId) {
        Intent intent = new Intent(context, AlarmDetailsActivity.class);
        intent.putExtra(EXTRA_CITY_ID, cityId);
        return intent;
    }

}
