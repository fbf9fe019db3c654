package dorvidor.app.pureweather.module;

import com.velrimex.app.mvp.BaseContract$View;

import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.LatestVersionInfo;
import dorvidor.app.pureweather.model.Weather;

/**
 * 主界面 MVP View
 *
 */
public interface PureContract$View extends BaseContract$View {

    /**
     * 显示天气信息
     */
    void showWeather(Weather weather, boolean isInit);

    /**
     * 显示数据加载侦错误
     */
    void showLoadError();

    /**
     * 显示城市天气信息
     */
    void showCityWeather(CityWeather cityWeather);

    /**
     * 更新时间
     */
    void updateTime(Long refreshRate);

    /**
     * 更新天气线类型
     */
    void updateWeatherLineType(boolean isCurve);

    /**
     * 展示更新对话框
     */
    void showUpdateDialog(LatestVersionInfo versionInfo);

    /**
     * 展示预警列表
     * @param cityId 城市Id
     */
    void showAlarms(String cityId);

    /**
     * 隐藏预警 View
     */
    void hideAlarmView();

    /**
     * 显示使用引导
     */
    void showGuide();

    /**
     * 显示好评提示
     */
    void showRatePrompt();

    /**
     * 刷新壁纸
     */
    void refreshWallpaper();

    /**
     * 结束刷新中的效果
     */
    void finishRefresh();
}
