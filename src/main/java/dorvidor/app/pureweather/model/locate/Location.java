/*
 * Holds one position fix as a mutable bean with a coordinate pair, an accuracy and a direction.
 * The getters and setters read and write the public fields directly, and toString prints all
 * three.
 */
package dorvidor.app.pureweather.model.locate;

public class Location {

    /**
     * This is null until it is set. CityListActivity reads it through getLatLng to add a city at
     * this position.
     */
    public LatLng latLng;

    public float accuracy;

    public float direction;

    @Override
    public String toString() {
        return "Location{" +
                "latLng=" + latLng +
                ", accuracy=" + accuracy +
                ", direction=" + direction +
                '}';
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getDirection() {
        return direction;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
