/*
 * A plain latitude and longitude pair in public mutable fields, with getters and a readable
 * toString for logging.
 */
package dorvidor.app.pureweather.model.locate;

public class LatLng {

    public double lat;

    public double lng;

    public LatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public String toString() {
        return "LatLng{lat=" + lat + ", lng=" + lng + '}';
    }
}
