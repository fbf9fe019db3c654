package dorvidor.app.pureweather.module.search;

import com.velrimex.app.mvp.BaseContract$View;

import dorvidor.app.pureweather.database.room.entity.CityWeather;
import dorvidor.app.pureweather.model.City;

import java.util.List;

/**
 * The presenter drives this screen through these callbacks. Every request is wrapped in
 * showLoading and hideLoading; a list request cancelled by a newer one leaves hideLoading to it.
 */
public interface SearchContract$View extends BaseContract$View {

    void showSearchResults(String keyword, List<City> results);

    void showCities(List<City> cities);

    void onCitySelected(CityWeather cityWeather);

    void showLoading();

    void hideLoading();

}
