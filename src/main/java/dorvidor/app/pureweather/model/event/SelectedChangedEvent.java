/*
 * An event that carries one CityWeather, held in a public field and set by the constructor.
 */
package dorvidor.app.pureweather.model.event;

import dorvidor.app.pureweather.database.room.entity.CityWeather;

public class SelectedChangedEvent {

    public CityWeather cityWeather;

    public SelectedChangedEvent(CityWeather cityWeather) {
        this.cityWeather = cityWeather;
    }
}
