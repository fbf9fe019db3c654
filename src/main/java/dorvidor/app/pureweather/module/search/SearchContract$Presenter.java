/*
 * Actions the search screen asks of its presenter: keyword search, default and nearby city lists,
 * and saving a chosen city.
 */
package dorvidor.app.pureweather.module.search;

import com.velrimex.app.mvp.BaseContract$Presenter;

import dorvidor.app.pureweather.model.City;

public interface SearchContract$Presenter extends BaseContract$Presenter {

    void searchCities(String keyword);

    void loadDefaultCities();

    void loadNearbyCities(double lat, double lng);

    void selectCity(City city);

}
