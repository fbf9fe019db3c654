/*
 * Binds the weather screen to its presenter. onCreate creates the presenter first, then wires the
 * top bar, the widget-settings button and pull-to-refresh to it, and sets up the forecast and
 * index lists over two lists the activity owns. From then on the presenter drives the screen
 * through the view methods. showWeather fills every panel and then calls back into the presenter
 * for the title and alarms; when isInit is true it also stores and applies the background colour.
 * The update and rating dialogs both leave the app through openUri, which turns a missing handler
 * into a toast.
 */
package dorvidor.app.pureweather.module;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.core.support.WidgetSettingsStore;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrimex.app.widget.PureTopBar;
import com.velrimex.app.widget.dialog.PureAlertDialog;
import com.velrimex.app.widget.recyclerview.adapter.common.CommonAdapter;
import com.velrimex.app.widget.recyclerview.adapter.common.ViewHolder;

import dorvidor.app.pureweather.R;
import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.Alarm;
import dorvidor.app.pureweather.model.Forecast;
import dorvidor.app.pureweather.model.Index;
import dorvidor.app.pureweather.model.LatestVersionInfo;
import dorvidor.app.pureweather.model.Realtime;
import dorvidor.app.pureweather.model.Weather;
import dorvidor.app.pureweather.widget.dynamic.DynamicWeatherView;
import dorvidor.app.pureweather.widget.view.HalfCircleProgressView;
import dorvidor.app.pureweather.widget.view.HourWeatherView;
import dorvidor.app.pureweather.widget.view.MyMainNestedScrollView;
import dorvidor.app.pureweather.widget.view.SunView;
import dorvidor.app.pureweather.widget.view.TempCurveView;
import dorvidor.app.pureweather.widget.view.TempLineView;
import dorvidor.app.pureweather.widget.view.WindmillView;

import java.util.ArrayList;
import java.util.List;

import lib.android.base.core.utils.common.statusbar.StatusBarHelper;

import pure.weather.core.support.WeatherStyles;

/**
 * The launcher screen: the selected city's weather, kept current by PurePresenterImpl.
 */
public class MainActivity extends BaseActivity implements PureContract$View {

    public View mMainView;
    public MyMainNestedScrollView mBottomSheetLayout;
    public PureTopBar mTopBar;
    public SmartRefreshLayout mRefreshLayout;
    public TextView mTempTv;
    public TextView mWeatherTv;
    public TempCurveView mTempCurveView;
    public TempLineView mTempLineView;
    public HourWeatherView mHourWeatherView;
    public View mForecastView;
    public RecyclerView mForecastRv;
    public SunView mSunView;
    public HalfCircleProgressView mAqiProgressView;
    public TextView mAqiQualityTv;
    public TextView mAqiTipsTv;
    public WindmillView mWindmillBigView;
    public WindmillView mWindmillSmallView;
    public RecyclerView mIndexRv;
    public ViewFlipper mAlarmFlipper;
    public TextView mUpdateTimeTv;
    public TextView mDegreeTv;
    public TextView mLimitCarTv;
    public TextView mWindDirectionTv;
    public TextView mWindSpeedTv;
    public TextView mWindForceTv;
    public TextView mHumidityTv;
    public TextView mVisibilityTv;
    public DynamicWeatherView mDynamicWeatherView;
    public ImageView mBackgroundIv;

    public PureContract$Presenter presenter;

    /**
     * The adapters keep references to these two lists, so showWeather changes their contents in
     * place and never reassigns them.
     */
    public final List<Forecast> forecasts = new ArrayList<>();
    public final List<Index> indexes = new ArrayList<>();
    public CommonAdapter<Forecast> forecastAdapter;
    public CommonAdapter<Index> indexAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.apply(this);

        // This must run before refreshWallpaper and before any listener fires, because all of them
        // call into presenter and would throw while it is still null.
        presenter = new PurePresenterImpl(this);
        // The colour of the last weather shown, until this start's weather arrives.
        refreshWallpaper();

        mTopBar.setOnRightClickListener(v -> CityListActivity.start(this));
        findViewById(R.id.widget_settings).setOnClickListener(v -> WidgetEventSettingsActivity.start(this));
        // The spinner keeps turning until the presenter calls finishRefresh.
        mRefreshLayout.setOnRefreshListener(layout -> presenter.refreshWeather("pull"));

        mForecastRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter renders one row per element of forecasts. Each row shows the date, the icon
        // for its weather code, the weather text and the minimum and maximum temperature.
        forecastAdapter = new CommonAdapter<Forecast>(this, R.layout.item_forecast, forecasts) {
            @Override
            public void convert(ViewHolder holder, Forecast forecast) {
                holder.setText(R.id.date, forecast.date);
                holder.setImageResource(R.id.weather_icon, WeatherStyles.getWeatherIcon(forecast.weatherCode));
                holder.setText(R.id.weather, forecast.weather);
                // Minimum comes first: tempMin 12 and tempMax 20 give "12° / 20°".
                holder.setText(R.id.temperature, forecast.tempMin + "° / " + forecast.tempMax + "°");
            }
        };
        mForecastRv.setAdapter(forecastAdapter);

        // The indexes are laid out as a two-column grid, filled row by row.
        mIndexRv.setLayoutManager(new GridLayoutManager(this, 2));
        indexAdapter = new CommonAdapter<Index>(this, R.layout.item_index, indexes) {
            @Override
            public void convert(ViewHolder holder, Index index) {
                holder.setText(R.id.type, index.type);
                holder.setText(R.id.value, index.value);
            }
        };
        mIndexRv.setAdapter(indexAdapter);
    }

    @Override
    public void showWeather(Weather weather, boolean isInit) {
        Realtime realtime = weather.realtime;
        mTempTv.setText(String.valueOf(realtime.temp));
        mDegreeTv.setText("°C");
        mWeatherTv.setText(realtime.weather);
        mHourWeatherView.setHours(weather.hours);
        mTempCurveView.setForecasts(weather.forecasts);
        mTempLineView.setForecasts(weather.forecasts);
        // Clearing and refilling the list the adapter holds, followed by notifyDataSetChanged,
        // keeps the adapter and its data in step without creating a new adapter.
        forecasts.clear();
        forecasts.addAll(weather.forecasts);
        forecastAdapter.notifyDataSetChanged();
        mSunView.setTimes(weather.sunrise, weather.sunset);

        mAqiProgressView.setProgress(realtime.aqi);
        mAqiQualityTv.setText(getAqiQuality(realtime.aqi));
        mAqiTipsTv.setText("PM2.5 " + realtime.pm25);

        // Both windmills share one level parsed from the wind-force text. For example, "3级" gives
        // 3, and text with no leading digits gives 0.
        int windLevel = parseLevel(realtime.wf);
        mWindmillBigView.setWindLevel(windLevel);
        mWindmillSmallView.setWindLevel(windLevel);
        mWindDirectionTv.setText(realtime.wd);
        mWindSpeedTv.setText(realtime.ws);
        mWindForceTv.setText(realtime.wf);
        mHumidityTv.setText("湿度 " + realtime.hum);
        mVisibilityTv.setText("能见度 " + realtime.visibility);
        // TextUtils.isEmpty treats null and "" alike, so either one shows the no-restriction label
        // instead of a number.
        mLimitCarTv.setText(TextUtils.isEmpty(realtime.limitNumber) ? "不限行" : "限行 " + realtime.limitNumber);

        indexes.clear();
        indexes.addAll(weather.indexs);
        indexAdapter.notifyDataSetChanged();

        // The colour is saved before refreshWallpaper because refreshWallpaper reads it back from
        // the presenter. Reversing the two calls would paint the previous colour.
        if (isInit) {
            presenter.saveWeatherTypeColor(WeatherStyles.getStyle(this, realtime.weatherCode).getBackgroundColor());
            refreshWallpaper();
            mDynamicWeatherView.setWeatherCode(realtime.weatherCode);
        }
        presenter.showCityWeather();
        presenter.checkAlarms();
    }

    /**
     * Returns a label from bands with inclusive upper bounds of 50, 100, 150, 200 and 300. For
     * example, 100 falls in the second band and 101 in the third, anything above 300 gets the last
     * label, and negative values get the first. HalfCircleProgressView.colorOf uses the same
     * bounds, so changing a bound here means changing it there too.
     */
    public static String getAqiQuality(int aqi) {
        if (aqi <= 50) {
            return "优";
        } else if (aqi <= 100) {
            return "良";
        } else if (aqi <= 150) {
            return "轻度污染";
        } else if (aqi <= 200) {
            return "中度污染";
        } else if (aqi <= 300) {
            return "重度污染";
        }
        return "严重污染";
    }

    /**
     * The leading number of a wind force such as "3级", or 0.
     */
    public static int parseLevel(String windForce) {
        // The regex keeps only the run of leading digits. "3级" becomes "3" and then 3, while "级3"
        // becomes "" and then 0, and null is mapped to "" first. A digit run larger than int range
        // makes Integer.parseInt throw NumberFormatException.
        String digits = windForce == null ? "" : windForce.replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    @Override
    public void showLoadError() {
        Toast.makeText(this, "天气加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCityWeather(CityWeather cityWeather) {
        mTopBar.setTitleText(cityWeather.name);
    }

    @Override
    public void updateTime(Long refreshRate) {
        CityWeather cityWeather = presenter.getCityWeather();
        if (cityWeather == null) {
            return;
        }
        long minutes = (System.currentTimeMillis() - cityWeather.weather.updateTimeStamp) / 60000;
        mUpdateTimeTv.setText(minutes < 1 ? "刚刚更新" : minutes + "分钟前更新");
    }

    @Override
    public void updateWeatherLineType(boolean isCurve) {
        mTempCurveView.setVisibility(isCurve ? View.VISIBLE : View.GONE);
        mTempLineView.setVisibility(isCurve ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showUpdateDialog(LatestVersionInfo versionInfo) {
        PureAlertDialog dialog = new PureAlertDialog(this);
        dialog.setTitleText("发现新版本 " + versionInfo.versionName);
        dialog.setContentText(versionInfo.changelog);
        dialog.setPositiveText("更新");
        dialog.setOnPositiveClickListener(alertDialog -> {
            alertDialog.dismiss();
            openUri(versionInfo.downloadUrl);
        });
        dialog.setNegativeText("以后再说");
        dialog.setOnNegativeClickListener(PureAlertDialog::dismiss);
        dialog.show();
    }

    /**
     * If no installed app can handle an ACTION_VIEW of the URI, the ActivityNotFoundException is
     * caught and a toast is shown instead of crashing.
     */
    public final void openUri(String uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可以打开的应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showAlarms(String cityId) {
        mAlarmFlipper.stopFlipping();
        mAlarmFlipper.removeAllViews();
        for (Alarm alarm : presenter.getCityWeather().weather.alarms) {
            TextView titleTv = new TextView(this);
            titleTv.setText(alarm.title);
            titleTv.setTextColor(Color.WHITE);
            mAlarmFlipper.addView(titleTv);
        }
        mAlarmFlipper.setOnClickListener(v -> AlarmDetailsActivity.start(this, cityId));
        mAlarmFlipper.setVisibility(View.VISIBLE);
        // Flipping starts only with two or more titles, so a single alarm stays still.
        if (mAlarmFlipper.getChildCount() > 1) {
            mAlarmFlipper.startFlipping();
        }
    }

    @Override
    public void hideAlarmView() {
        mAlarmFlipper.stopFlipping();
        mAlarmFlipper.setVisibility(View.GONE);
    }

    @Override
    public void showGuide() {
        PureAlertDialog dialog = new PureAlertDialog(this);
        dialog.setTitleText("使用引导");
        dialog.setContentText("下拉刷新天气；点右上角的“城市”管理城市；有预警时点预警栏查看详情。");
        dialog.setPositiveText("知道了");
        dialog.show();
        WidgetSettingsStore.setGuideShown(true);
    }

    @Override
    public void showRatePrompt() {
        PureAlertDialog dialog = new PureAlertDialog(this);
        dialog.setTitleText("给个好评吧");
        dialog.setContentText("用得还满意的话，去应用市场给个好评吧。");
        dialog.setPositiveText("去评分");
        dialog.setOnPositiveClickListener(alertDialog -> {
            alertDialog.dismiss();
            // Opens the store page for this app's own package, and openUri's toast covers devices
            // with no app that handles a market URI.
            openUri("market://details?id=" + getPackageName());
        });
        dialog.setNegativeText("下次");
        dialog.show();
    }

    @Override
    public void refreshWallpaper() {
        int color = presenter.getWeatherTypeColor();
        mBackgroundIv.setImageDrawable(new ColorDrawable(color == 0 ? getColorCompat(R.color.bkg_weather) : color));
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }
}
