/*
 * Application subclass that runs one-time setup when the process starts. It stores itself in a
 * static field, then starts the base library, sets the logging switch and starts analytics. It
 * then builds an HTTP client whose interceptor adds security and version headers to every request,
 * refreshes widgets and runs further app setup, with the logger timing the whole sequence.
 */
package dorvidor.app.pureweather;

import android.app.Application;

import com.toolkit.android.core.BaseLibrary;
import com.toolkit.android.core.util.common.AppInfoUtils;
import com.toolkit.android.http.HttpManager;
import com.umeng.commonsdk.UMConfigure;

import dorvidor.app.pureweather.support.SecurityManager;

import lib.android.base.core.utils.common.Logger;

import okhttp3.Request;

import app.weather.core.manager.WidgetRefresher;
import weather.app.core.setup.AppInitializer;

import java.util.Map;

public class App extends Application {

    /**
     * Null until onCreate runs; it is assigned first there, so it is already set while the later
     * setup calls run.
     */
    public static App instance;

    /**
     * 初始化第三方库
     */
    public final void initLibrary() {
        BaseLibrary.init(this);
    }

    public final void initHttpClient() {
        initLibrary();
        configureLogging();
        initAnalytics();
        // The header map is read from SecurityManager on each request rather than captured once,
        // so a changed map applies to the next call. addHeader appends rather than replaces, so a
        // name already present on the request ends up with two values.
        HttpManager.init(builder -> builder.addInterceptor(chain -> {
            // 添加安全相关到 header
            Request.Builder requestBuilder = chain.request().newBuilder();
            for (Map.Entry<String, String> entry : SecurityManager.getInstance().getHeaders().entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
            requestBuilder.addHeader("AppVersion", AppInfoUtils.getVersionName(this));
            return chain.proceed(requestBuilder.build());
        }));
    }

    public final void initAnalytics() {
        // 初始化友盟
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.startTiming();
        initHttpClient();
        WidgetRefresher.getInstance().refresh();
        AppInitializer.init(this);
        Logger.logElapsed("初始化耗时");
    }

    public final void configureLogging() {
        Logger.setEnabled(false);
    }
}
