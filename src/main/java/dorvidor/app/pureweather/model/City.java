/*
 * Holds a city's area id, names, province and LatLng position as plain public fields, with no
 * logic of its own.
 */
package dorvidor.app.pureweather.model;

import dorvidor.app.pureweather.model.locate.LatLng;

/**
 * A city the weather API knows.
 */
public class City {

    public String areaId;

    public String name;

    public String pinyin;

    public String city;

    public String province;

    public LatLng position;

    /**
     * Set when this city was found from the device's location.
     */
    public boolean isLocate;
}
