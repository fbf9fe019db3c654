/*
 * Declares a position source that a caller wires to one LocationListener and controls with start
 * and stop; how fixes are produced is up to implementations.
 */
package pure.weather.core.support.locate;

import dorvidor.app.pureweather.model.locate.Location;

/**
 * Delivers position fixes to its listener between start and stop.
 */
public interface LocationClient {

    void registerLocationListener(LocationListener listener);

    void start();

    void stop();

    interface LocationListener {
        void onLocationChanged(Location location);
    }
}
