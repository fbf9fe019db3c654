/*
 * Builds one shared Retrofit lazily, under the class lock so concurrent first callers build only
 * one. It parses bodies with Gson and returns RxJava 2 types. The service getters create a new
 * proxy from that Retrofit on every call.
 */
package pure.weather.core.api;

import com.toolkit.android.core.BaseLibrary;
import com.toolkit.android.http.HttpManager;

import dorvidor.app.pureweather.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services of the weather API, on HttpManager's client; the base address is the
 * api_base_url string resource.
 */
public class ApiFactory {

    public static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // Retrofit throws if the base URL does not end with a slash, so the api_base_url
            // resource must end with one.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BaseLibrary.getContext().getString(R.string.api_base_url))
                    .client(HttpManager.getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static CityApi getCityApi() {
        return getRetrofit().create(CityApi.class);
    }

    public static AppApi getAppApi() {
        return getRetrofit().create(AppApi.class);
    }
}
