/*
 * The presenter operations the city list screen calls: loading, removing and selecting cities by
 * adapter position, toggling edit mode and adding a city at coordinates. getCities exposes the
 * list that the adapter renders.
 */
package dorvidor.app.pureweather.module;

import com.velrimex.app.mvp.BaseContract$Presenter;

import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.locate.LatLng;

import java.util.List;

public interface CityListContract$Presenter extends BaseContract$Presenter {
    void loadCities(boolean animate);
    void removeCity(int position);
    void onBackPressed();
    void toggleEditMode();
    boolean isEditMode();
    List<CityWeather> getCities();
    void selectCity(int position);
    void addCityAtLocation(LatLng latLng);
}
