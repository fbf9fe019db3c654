/*
 * Keeps the city list in memory and mirrors changes to the weather DAO. loadCities reloads all
 * cities ordered by creation time and tells the view whether to show the edit button or the add
 * dialog. Removing a city deletes it and, if it was the selected one, selects the last remaining
 * city. Selecting clears the stored selected flags and then inserts the city marked selected.
 * addCityAtLocation resolves coordinates to a city, fetches its weather, stores it as selected and
 * posts CityAddedEvent, which onMessageEvent answers by reloading. editMode lives only in memory.
 */
package dorvidor.app.pureweather.module;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.velrimex.app.mvp.BasePresenter;

import app.weather.dao.CityWeatherDao;
import dorvidor.app.pureweather.App;
import dorvidor.app.pureweather.database.AppDatabase;
import io.reactivex.Observable;

import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.City;
import dorvidor.app.pureweather.model.event.CityAddedEvent;
import dorvidor.app.pureweather.model.locate.LatLng;

import java.util.ArrayList;
import java.util.List;

import lib.android.base.core.utils.common.Logger;
import lib.android.base.net.observer.ResponseObserver;
import lib.android.base.net.rx.SchedulerProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pure.weather.core.api.ApiFactory;
import pure.weather.core.api.CityApi;

public class CityListPresenterImpl extends BasePresenter<CityListContract$View> implements CityListContract$Presenter {

    /**
     * The view's adapter holds this instance through getCities, so it is only cleared and
     * refilled, never reassigned.
     */
    public List<CityWeather> cities = new ArrayList<>();

    public CityWeatherDao cityRepository;
    public CityApi cityApi;

    public boolean editMode;

    public CityListPresenterImpl(@NonNull CityListContract$View view) {
        super(view);
        // Uses App.instance rather than the view to obtain the database.
        cityRepository = AppDatabase.getInstance(App.instance).getWeatherDao();
        cityApi = ApiFactory.getCityApi();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadCities(boolean animate) {
        // Each emission replaces the whole list and then calls updateCities with the caller's
        // animate flag.
        cityRepository.getAllOrderedByCreateTime()
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(list -> {
                    cities.clear();
                    cities.addAll(list);
                    for (CityWeather cityWeather : list) {
                        if (cityWeather.selected) {
                            Logger.log("选中的是: " + cityWeather.name);
                        }
                    }
                    // An empty list hides the edit button and prompts the user to add a city.
                    if (cities.isEmpty()) {
                        getView().hideRightButton();
                        getView().showAddCityDialog();
                    } else {
                        getView().showRightButton();
                    }
                    getView().updateCities(animate);
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void removeCity(int adapterPosition) {
        // Refuses to remove the only remaining city and shows a warning instead.
        if (cities.size() == 1) {
            getView().showMinCityWarning();
            return;
        }
        // 要删除的城市是不是选中的城市的话
        boolean isSelectedCity = cities.get(adapterPosition).selected;
        // The city leaves the in-memory list at once, before the delete finishes, while the view
        // is notified only once the delete completes.
        cityRepository.delete(cities.remove(adapterPosition))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(() -> {
                    getView().onCityRemoved(adapterPosition);
                    if (cities.isEmpty()) {
                        exitEditMode();
                    }
                    // Example: removing the selected city at index 2 of 4 leaves three cities, so
                    // index 2 is selected next. needFinish is false, so the screen stays open.
                    if (isSelectedCity) {
                        // 如果删除的是选中的城市，默认把新的选中城市定位到列表中的最后一个
                        setCitySelected(cities.size() - 1, false);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // With no cities, back does nothing, so the screen cannot be left until a city exists.
        if (cities.isEmpty()) {
            return;
        }
        // In edit mode, back only leaves edit mode. Otherwise the view exits.
        if (editMode) {
            exitEditMode();
        } else {
            getView().exit();
        }
    }

    @Override
    public void toggleEditMode() {
        editMode = !editMode;
        getView().refreshItems();
        // The button is hidden after either toggle direction, and exitEditMode is what shows it
        // again.
        getView().hideRightButton();
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public List<CityWeather> getCities() {
        return cities;
    }

    /**
     * Clears edit mode, rebinds the rows, and shows the edit button only when at least one city
     * remains.
     */
    public final void exitEditMode() {
        editMode = false;
        getView().refreshItems();
        if (cities.isEmpty()) {
            getView().hideRightButton();
        } else {
            getView().showRightButton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityAddedEvent event) {
        // Reloads with animation after any city is added, whether by location or from elsewhere.
        loadCities(true);
    }

    @Override
    public void selectCity(int position) {
        // Passing true closes the screen once the selection is stored, or at once if the city was
        // already selected.
        setCitySelected(position, true);
    }

    @SuppressLint("CheckResult")
    @Override
    public void addCityAtLocation(LatLng latLng) {
        // Looks up the city for the coordinates, then zips it with that city's weather into a new
        // CityWeather that is marked selected.
        cityApi.locateCity(latLng.getLat(), latLng.getLng())
                .flatMap(cityBaseResponse -> {
                    City city = cityBaseResponse.data;
                    return Observable.zip(Observable.just(city), cityApi.getWeather(city.areaId, "firstLocate"), (city1, weatherBaseResponse) -> {
                        CityWeather cityWeather = new CityWeather(city1.areaId, false);
                        cityWeather.createTime = System.currentTimeMillis();
                        cityWeather.name = city1.name;
                        cityWeather.pinyin = city1.pinyin;
                        cityWeather.city = city1.city;
                        cityWeather.province = city1.province;
                        // Reads lat and lng from the outer city, which is the same object passed
                        // through Observable.just as city1.
                        cityWeather.lat = city.position.lat;
                        cityWeather.lng = city.position.lng;
                        cityWeather.selected = true;
                        cityWeather.weather = weatherBaseResponse.data;
                        return cityWeather;
                    });
                })
                .doOnNext(cityWeather -> cityRepository.clearSelected().andThen(cityRepository.insert(cityWeather)).blockingAwait())
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ResponseObserver<CityWeather>(this, getView()) {
                    @Override
                    public void onSuccess(CityWeather cityWeather) {
                        EventBus.getDefault().post(new CityAddedEvent());
                        // Closes the screen 350 ms after posting the event.
                        getView().finishDelayed(350);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public final void setCitySelected(int position, boolean needFinish) {
        // If the city is already selected, the method only finishes when asked. Otherwise it flags
        // the city in memory, clears every stored selected flag and inserts this city, and
        // finishes after the insert completes when needFinish is true.
        CityWeather cityWeather = cities.get(position);

        // 如果点击的城市正好是已被选中城市
        if (cityWeather.selected) {
            if (needFinish) {
                getView().finish();
            }
            return;
        }

        cityWeather.selected = true;
        cityRepository.clearSelected().andThen(cityRepository.insert(cityWeather))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(() -> {
                    if (needFinish) {
                        getView().finish();
                    }
                });
    }

}
