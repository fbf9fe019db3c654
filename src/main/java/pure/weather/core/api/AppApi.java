/*
 * Declares the GET for the latest app version, returned as an Observable of LatestVersionInfo with
 * no BaseResponse wrapper.
 */
package pure.weather.core.api;

import dorvidor.app.pureweather.model.LatestVersionInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface AppApi {

    @GET("app/version")
    Observable<LatestVersionInfo> getLatestVersion();
}
