/*
 * Declares the city and weather requests relative to the base URL. Every call returns an
 * Observable of a BaseResponse around the payload, and Retrofit appends each @Query argument by
 * name.
 */
package pure.weather.core.api;

import com.velrimex.app.network.model.BaseResponse;

import dorvidor.app.pureweather.model.City;
import dorvidor.app.pureweather.model.Weather;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CityApi {

    /**
     * The city nearest to the coordinates.
     */
    @GET("city/locate")
    Observable<BaseResponse<City>> locateCity(@Query("lat") double lat, @Query("lng") double lng);

    /**
     * @param from what asked for the weather (search, expired, pull...)
     */
    @GET("weather")
    Observable<BaseResponse<Weather>> getWeather(@Query("city_id") String cityId, @Query("from") String from);

    /**
     * Retrofit URL-encodes the keyword, so Chinese text can be passed as is.
     */
    @GET("city/search")
    Observable<BaseResponse<List<City>>> search(@Query("keyword") String keyword);

    @GET("city/default")
    Observable<BaseResponse<List<City>>> getDefaultCities();
}
