package dorvidor.app.pureweather.module;

import com.velrimex.app.mvp.BaseContract$Presenter;

import dorvidor.app.pureweather.database.room.entity.CityWeather;

/**
 * 主界面 MVP Presenter
 *
 */
public interface PureContract$Presenter extends BaseContract$Presenter {

    /**
     * 开启自动刷新
     */
    void enableAutoRefresh();

    /**
     * 刷新天气
     */
    void refreshWeather(String from);

    /**
     * 检查预警信息显示
     */
    void checkAlarms();

    /**
     * 保存天气类型颜色
     */
    void saveWeatherTypeColor(int color);

    /**
     * 获取天气类型颜色
     */
    int getWeatherTypeColor();

    /**
     * 获取当前城市天气信息
     */
    CityWeather getCityWeather();

    /**
     * 显示当前城市天气信息
     */
    void showCityWeather();
}
