/*
 * Drives the main weather screen around one selected CityWeather, which starts as null. Data comes
 * from the database's selected-city stream or from selection events, and both go through
 * handleCityWeatherChanged. That method updates the view, restarts a six-second tick timer and
 * starts a network refresh when the data is over twenty minutes old. A network refresh writes its
 * result back through the DAO instead of giving it to the view. onCreate starts the observation,
 * an optional version check, the rate prompt and the guide, and onDestroy disposes the observation
 * and the timer.
 */
package dorvidor.app.pureweather.module;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.velrimex.app.mvp.BasePresenter;
import com.velrimex.app.network.model.BaseResponse;

import com.toolkit.android.core.util.common.AppInfoUtils;
import lib.android.base.core.utils.common.Logger;
import lib.base.common.utils.android.tools.PreferenceUtils;

import lib.android.base.net.observer.ResponseObserver;
import lib.android.base.net.rx.SchedulerProvider;

import app.weather.dao.CityWeatherDao;
import dorvidor.app.pureweather.database.AppDatabase;
import pure.weather.core.api.ApiFactory;
import pure.weather.core.api.CityApi;
import app.weather.core.support.WidgetSettingsStore;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import dorvidor.app.pureweather.App;
import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.LatestVersionInfo;
import dorvidor.app.pureweather.model.Weather;
import dorvidor.app.pureweather.model.event.HomeWallpaperSwitchChangedEvent;
import dorvidor.app.pureweather.model.event.SelectedChangedEvent;
import dorvidor.app.pureweather.model.event.WeatherLineTypeChangedEvent;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面 MVP Presenter
 *
 */
public class PurePresenterImpl extends BasePresenter<PureContract$View> implements PureContract$Presenter {

    /**
     * Network source for one city's weather, taken from ApiFactory. localRepository is the weather
     * DAO of the shared AppDatabase.
     */
    public CityApi weatherRepository;
    public CityWeatherDao localRepository;

    public Disposable timerDisposable;

    /**
     * 选中城市的数据库监听，界面销毁时取消
     */
    public Disposable selectedDisposable;

    /**
     * 展示的城市天气
     */
    public CityWeather cityWeather;

    public PurePresenterImpl(@NonNull PureContract$View view) {
        super(view);
        weatherRepository = ApiFactory.getCityApi();
        localRepository = AppDatabase.getInstance(App.instance).getWeatherDao();
    }

    /**
     * The database list is flattened, so each selected row reaches handleCityWeatherChanged one at
     * a time. An error shows the load error and, by RxJava rules, ends that subscription for good.
     * The version check's subscription is not kept, which is what the lint suppression covers.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);

        // 监听数据库查询的结果
        selectedDisposable = localRepository.observeSelected().flatMapIterable(list -> list)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                        this::handleCityWeatherChanged,
                        throwable -> getView().showLoadError()
                );

        // 检查版本更新
        if (WidgetSettingsStore.shouldCheckUpdate()) {
            ApiFactory.getAppApi().getLatestVersion()
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe(new ResponseObserver<LatestVersionInfo>(this) {

                        @Override
                        public void onFailure(String errorMessage) {

                        }

                        @Override
                        public void onSuccess(LatestVersionInfo response) {
                            // Example: if the server reports 12 and the installed code is 12,
                            // nothing is shown; if it reports 13, the dialog opens.
                            if (response.versionCode <= AppInfoUtils.getVersionCode(App.instance)) {
                                // 最新版本
                                return;
                            }
                            getView().showUpdateDialog(response);
                        }
                    });
        }

        // 第 10 次以及次数为 99 的倍数时提示好评
        long appOpenCount = WidgetSettingsStore.getAppOpenCount();
        // For example, open counts 10, 99 and 198 prompt, while 50 does not.
        if (appOpenCount == 10 || appOpenCount % 99 == 0) {
            getView().showRatePrompt();
        }

        // 未显示过引导时显示帮助教程
        if (!WidgetSettingsStore.isGuideShown()) {
            getView().showGuide();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        // Stops the database listener and the timer so neither can call the view after it is
        // destroyed.
        selectedDisposable.dispose();
        stopRefreshTimer();
    }

    /**
     * 开启自动刷新
     */
    @Override
    public void enableAutoRefresh() {
        WidgetSettingsStore.setAutoRefreshEnabled(true);
    }


    @Override
    public void refreshWeather(String from) {
        // There is no city to fetch until the first data arrives, so the call is ignored.
        if (cityWeather == null) {
            return;
        }
        // 从网络更新数据
        weatherRepository.getWeather(cityWeather.cityId, from)
                .doOnNext(response -> localRepository.updateWeather(cityWeather.cityId, response.data).blockingAwait())
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ResponseObserver<BaseResponse<Weather>>(this) {

                    // Nothing to do here: doOnNext has already stored response.data for the city.
                    // blockingAwait makes that write finish before the response moves on, and a
                    // failed write turns into a stream error.
                    @Override
                    public void onSuccess(BaseResponse<Weather> response) {
                    }

                    @Override
                    public void onRequestEnd() {
                        // Stops the pull-to-refresh animation that the view may be showing.
                        getView().finishRefresh();
                    }
                });
    }

    @Override
    public void saveWeatherTypeColor(int color) {
        PreferenceUtils.get(App.instance, "app_config")
                .putInt("key_latest_weather_type_color", color);
    }

    @Override
    public int getWeatherTypeColor() {
        // Returns 0 when no color has been saved yet.
        return PreferenceUtils.get(App.instance, "app_config").getInt("key_latest_weather_type_color", 0);
    }

    @Override
    public CityWeather getCityWeather() {
        return cityWeather;
    }

    @Override
    public void showCityWeather() {
        if (cityWeather == null) {
            return;
        }
        getView().showCityWeather(cityWeather);
    }

    @Override
    public void checkAlarms() {
        if (cityWeather == null) {
            return;
        }
        // Assumes the alarms list is non-null. The view gets only the city id and hides the alarm
        // area when the list is empty.
        if (!cityWeather.weather.alarms.isEmpty()) {
            getView().showAlarms(cityWeather.cityId);
        } else {
            getView().hideAlarmView();
        }
    }

    public final void restartRefreshTimer() {
        // Stopping first keeps a single interval running. Otherwise the old subscription would
        // keep calling updateTime and its Disposable would be lost when overwritten.
        stopRefreshTimer();
        startRefreshTimer();
    }

    public final void startRefreshTimer() {
        // Emits 0 after six seconds, then 1, 2, 3 and so on every six seconds, and passes each
        // count straight to updateTime.
        timerDisposable = Observable.interval(6L, 6L, TimeUnit.SECONDS)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(aLong -> getView().updateTime(aLong));
    }

    public final void stopRefreshTimer() {
        // timerDisposable stays null until the first start, so stop may be called before any timer
        // exists.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * 数据库城市天气数据变化，以此为数据源进行界面的更新
     */
    public final void handleCityWeatherChanged(CityWeather cityWeather) {
        // Null input leaves the current city and the timer untouched.
        if (cityWeather == null) {
            return;
        }
        Logger.log("MAIN UPDATE !!");
        // 首次显示或天气类型发生变化
        boolean isInit = this.cityWeather == null
                || !TextUtils.equals(this.cityWeather.weather.realtime.weatherCode, cityWeather.weather.realtime.weatherCode);
        // isInit is true on the first city or when the realtime weather code differs, for example
        // on a change from sunny to rain. TextUtils.equals treats two null codes as equal.
        this.cityWeather = cityWeather;
        getView().showWeather(this.cityWeather.weather, isInit);
        // Line type value 0 means the curve view is used; any other value selects the line view.
        getView().updateWeatherLineType(WidgetSettingsStore.getWeatherLineType().getValue() == 0);
        getView().updateTime(1L);
        // 重新开始计时
        restartRefreshTimer();
        // 判断天气数据是否失效了
        // 二十分钟前更新的天气数据即认为天气失效了，需要重新获取最新天气数据并更新。
        if (new Date().getTime() - this.cityWeather.weather.updateTimeStamp > 1000 * 60 * 20) {
            // The limit is 1,200,000 ms. Data stamped 25 minutes ago gives 1,500,000 ms, which is
            // over the limit and triggers a refresh; data from 10 minutes ago does not.
            refreshWeather("expired");
        }
    }

    /**
     * 接收主页壁纸开关变化事件
     * @param event 事件内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeWallpaperSwitchChanged(HomeWallpaperSwitchChangedEvent event) {
        // Runs on the main thread, so the view can reload the wallpaper directly.
        getView().refreshWallpaper();
    }

    /**
     * 接收选中项变化事件
     * @param event 事件内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedChanged(SelectedChangedEvent event) {
        // Goes through the same path as a database change, so the null guard, timer restart and
        // expiry check all apply.
        handleCityWeatherChanged(event.cityWeather);
    }

    /**
     * 接受天气线类型切换事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeatherLineTypeChanged(WeatherLineTypeChangedEvent event) {
        // Reads the stored type again rather than using the event's contents, so the result is the
        // same as the one handleCityWeatherChanged produces.
        getView().updateWeatherLineType(WidgetSettingsStore.getWeatherLineType().getValue() == 0);
    }

}
