/*
 * Loads city lists for the search screen and saves the city the user picks. Keyword searches and
 * nearby or default loads share listRequest: each one disposes the previous one when it starts, so
 * only the latest can fill the list. Nearby loads zip an optional located city with the default
 * list and put that city first. Selecting a city fetches its weather and writes it as the only
 * selected row, blocking until done. Only then are CityAddedEvent posted and the view told.
 */
package dorvidor.app.pureweather.module.search;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrimex.app.mvp.BasePresenter;
import com.velrimex.app.network.model.BaseResponse;

import lib.android.base.net.observer.ResponseObserver;

import lib.android.base.net.rx.SchedulerProvider;

import app.weather.dao.CityWeatherDao;
import dorvidor.app.pureweather.App;
import dorvidor.app.pureweather.database.AppDatabase;
import pure.weather.core.api.ApiFactory;
import pure.weather.core.api.CityApi;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.City;
import dorvidor.app.pureweather.model.Weather;
import dorvidor.app.pureweather.model.event.CityAddedEvent;

import java.util.List;

public class SearchPresenterImpl extends BasePresenter<SearchContract$View> implements SearchContract$Presenter {

    public CityApi weatherApi = ApiFactory.getCityApi();
    public CityWeatherDao database = AppDatabase.getInstance(App.instance).getWeatherDao();

    /**
     * The last coordinates given to loadNearbyCities, 0 until then. For example, after
     * loadNearbyCities(31.2, 121.5), clearing the search box reloads with 31.2 and 121.5.
     */
    public double latitude;
    public double longitude;

    /**
     * The latest search or nearby load. Starting another one cancels it, so an older response
     * cannot replace a newer list.
     */
    public Disposable listRequest;

    public SearchPresenterImpl(@NonNull SearchContract$View view) {
        super(view);
    }

    @Override
    public void searchCities(String keyword) {
        // TextUtils.isEmpty also covers null, so a null or empty keyword shows the nearby list
        // instead of searching.
        if (TextUtils.isEmpty(keyword)) {
            loadNearbyCities(latitude, longitude);
            return;
        }
        weatherApi.search(keyword)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ResponseObserver<BaseResponse<List<City>>>(this) {

                    @Override
                    public void onRequestStart() {
                        // disposable is this observer's own subscription. Disposing the old one
                        // first and then storing this one lets the next request cancel this one.
                        if (listRequest != null) {
                            listRequest.dispose();
                        }
                        listRequest = disposable;
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<City>> response) {
                        getView().showSearchResults(keyword, response.data);
                    }

                    @Override
                    public void onRequestEnd() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void loadDefaultCities() {
        // Passing 0 and 0 fails the zero check, so only defaults load. It also stores 0 and 0, so
        // later empty searches show defaults too.
        loadNearbyCities(0, 0);
    }

    @Override
    public void loadNearbyCities(double lat, double lng) {
        latitude = lat;
        longitude = lng;

        // A zero coordinate means no location is known, so only the default list is loaded.
        boolean canLocate = lat != 0 && lng != 0;
        // Either coordinate being zero disables locating, so (0, 45) counts as unknown. In that
        // case Observable.just gives zip one item from each side, and mergeLocatedCity adds
        // nothing when that item's data is null.
        Observable<BaseResponse<City>> locateCity = canLocate ? weatherApi.locateCity(lat, lng) : Observable.just(new BaseResponse<>());

        // zip emits only when both requests succeed. If either fails, no list is shown, not even
        // the defaults.
        Observable.zip(locateCity, weatherApi.getDefaultCities(), SearchPresenterImpl::mergeLocatedCity)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ResponseObserver<BaseResponse<List<City>>>(this) {

                    @Override
                    public void onRequestStart() {
                        if (listRequest != null) {
                            listRequest.dispose();
                        }
                        listRequest = disposable;
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<City>> response) {
                        getView().showCities(response.data);
                    }

                    @Override
                    public void onRequestEnd() {
                        getView().hideLoading();
                    }
                });
    }

    // Puts the located city, if any, at the head of the default list.
    public static BaseResponse<List<City>> mergeLocatedCity(BaseResponse<City> locatedCity, BaseResponse<List<City>> defaultCities) {
        // Changes and returns the default response itself and expects its data list to be
        // non-null. For example, defaults [A, B] with located city C become [C, A, B], with C
        // flagged isLocate.
        City city = locatedCity.data;
        if (city != null) {
            city.isLocate = true;
            defaultCities.data.add(0, city);
        }
        return defaultCities;
    }

    @SuppressLint("CheckResult")
    @Override
    public void selectCity(City city) {
        // The row is built before any network call, and this expects city.position to be non-null.
        CityWeather cityWeather = new CityWeather(city.areaId, false);
        cityWeather.createTime = System.currentTimeMillis();
        cityWeather.name = city.name;
        cityWeather.pinyin = city.pinyin;
        cityWeather.city = city.city;
        cityWeather.province = city.province;
        cityWeather.lat = city.position.lat;
        cityWeather.lng = city.position.lng;
        weatherApi.getWeather(city.areaId, "search")
                .doOnNext(response -> {
                    // The city is marked selected. clearSelected runs before insert, so clearing
                    // the old selection cannot touch the row being added.
                    cityWeather.selected = true;
                    cityWeather.weather = response.data;
                    // blockingAwait rethrows a failed clear or insert, which errors the stream, so
                    // onSuccess and the event never fire for a city that was not saved.
                    database.clearSelected()
                            .andThen(database.insert(cityWeather))
                            .blockingAwait();
                })
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ResponseObserver<BaseResponse<Weather>>(this, getView()) {
                    @Override
                    public void onSuccess(BaseResponse<Weather> response) {
                        // The event is posted before onCitySelected closes the screen, so
                        // listeners hear about the new row right after it was written.
                        EventBus.getDefault().post(new CityAddedEvent());
                        getView().onCitySelected(cityWeather);
                    }
                });
    }

}
