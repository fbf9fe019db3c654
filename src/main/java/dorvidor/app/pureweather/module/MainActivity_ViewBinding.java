/*
 * Looks up every view of the main weather screen in source by its resource id and stores it in the
 * matching MainActivity field. Each lookup also checks the view against the expected widget class.
 * A missing id or a wrong widget type throws while the constructor runs, and the message names the
 * quoted field. After construction the activity can use all 29 fields; unbind does no further
 * work.
 */
package dorvidor.app.pureweather.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.velrimex.app.widget.PureTopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import dorvidor.app.pureweather.R;
import dorvidor.app.pureweather.widget.dynamic.DynamicWeatherView;
import dorvidor.app.pureweather.widget.view.HalfCircleProgressView;
import dorvidor.app.pureweather.widget.view.HourWeatherView;
import dorvidor.app.pureweather.widget.view.MyMainNestedScrollView;
import dorvidor.app.pureweather.widget.view.SunView;
import dorvidor.app.pureweather.widget.view.TempCurveView;
import dorvidor.app.pureweather.widget.view.TempLineView;
import dorvidor.app.pureweather.widget.view.WindmillView;

/**
 * As an Unbinder it can be kept by the activity and released later. It holds no reference to the
 * target or the source; it only writes into the target's fields.
 */
public class MainActivity_ViewBinding implements Unbinder {

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        // findRequiredView returns a plain View with no cast, so mMainView and mForecastView may
        // be any widget class. The quoted text is used only in the exception message when the id
        // is absent.
        target.mMainView = Utils.findRequiredView(source, R.id.ll_content, "field 'mMainView'");
        // findRequiredViewAsType also checks the found view against the given class. A layout that
        // puts another widget at R.id.sv fails here rather than at a later use in the activity.
        target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mBottomSheetLayout'", MyMainNestedScrollView.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", PureTopBar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTempTv = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTempTv'", TextView.class);
        target.mWeatherTv = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mWeatherTv'", TextView.class);
        target.mTempCurveView = Utils.findRequiredViewAsType(source, R.id.temp_curve_view, "field 'mTempCurveView'", TempCurveView.class);
        target.mTempLineView = Utils.findRequiredViewAsType(source, R.id.temp_line_view, "field 'mTempLineView'", TempLineView.class);
        target.mHourWeatherView = Utils.findRequiredViewAsType(source, R.id.hour_weather_view, "field 'mHourWeatherView'", HourWeatherView.class);
        target.mForecastView = Utils.findRequiredView(source, R.id.forecast_view, "field 'mForecastView'");
        target.mForecastRv = Utils.findRequiredViewAsType(source, R.id.rv_forecast, "field 'mForecastRv'", RecyclerView.class);
        target.mSunView = Utils.findRequiredViewAsType(source, R.id.sun_view, "field 'mSunView'", SunView.class);
        target.mAqiProgressView = Utils.findRequiredViewAsType(source, R.id.half_circle_progress, "field 'mAqiProgressView'", HalfCircleProgressView.class);
        target.mAqiQualityTv = Utils.findRequiredViewAsType(source, R.id.tv_aqi_quality, "field 'mAqiQualityTv'", TextView.class);
        target.mAqiTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_aqi_tips, "field 'mAqiTipsTv'", TextView.class);
        // The big and small windmills come from two separate ids of the same type. If the layout
        // swapped them the check would still pass and the views would simply trade roles.
        target.mWindmillBigView = Utils.findRequiredViewAsType(source, R.id.windmill_view_big, "field 'mWindmillBigView'", WindmillView.class);
        target.mWindmillSmallView = Utils.findRequiredViewAsType(source, R.id.windmill_view_small, "field 'mWindmillSmallView'", WindmillView.class);
        target.mIndexRv = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'mIndexRv'", RecyclerView.class);
        target.mAlarmFlipper = Utils.findRequiredViewAsType(source, R.id.alarm_flipper_view, "field 'mAlarmFlipper'", ViewFlipper.class);
        target.mUpdateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mUpdateTimeTv'", TextView.class);
        target.mDegreeTv = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'mDegreeTv'", TextView.class);
        target.mLimitCarTv = Utils.findRequiredViewAsType(source, R.id.tv_limit_car, "field 'mLimitCarTv'", TextView.class);
        target.mWindDirectionTv = Utils.findRequiredViewAsType(source, R.id.tv_wind_direction, "field 'mWindDirectionTv'", TextView.class);
        target.mWindSpeedTv = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed, "field 'mWindSpeedTv'", TextView.class);
        target.mWindForceTv = Utils.findRequiredViewAsType(source, R.id.tv_wind_force, "field 'mWindForceTv'", TextView.class);
        target.mHumidityTv = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'mHumidityTv'", TextView.class);
        target.mVisibilityTv = Utils.findRequiredViewAsType(source, R.id.tv_visibility, "field 'mVisibilityTv'", TextView.class);
        // Custom view classes are checked the same way as platform widgets, so a subclass of
        // DynamicWeatherView or ImageView also passes.
        target.mDynamicWeatherView = Utils.findRequiredViewAsType(source, R.id.dynamic_weather_view, "field 'mDynamicWeatherView'", DynamicWeatherView.class);
        target.mBackgroundIv = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mBackgroundIv'", ImageView.class);
    }

    @Override
    public void unbind() {
    }

}
