/*
 * Turns platform location fixes into the app's Location objects and hands them to the one
 * registered listener. The listener must be registered before start, because fixes that arrive
 * while it is null are dropped. start subscribes this same object to each enabled provider, so a
 * single removeUpdates in stop cancels them all. Because the constructor registers the object as a
 * lifecycle observer, the owner's destroy also stops it.
 */
package dorvidor.app.pureweather.support.locate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import dorvidor.app.pureweather.model.locate.LatLng;
import dorvidor.app.pureweather.model.locate.Location;

import pure.weather.core.support.locate.LocationClient;

/**
 * LocationClient on the platform LocationManager: listens to every enabled provider (but the
 * passive one) from start until stop, and stops when its owner is destroyed. The caller holds the
 * location permission.
 */
public class ALocationClientImpl implements LocationClient, DefaultLifecycleObserver, android.location.LocationListener {

    public final LocationManager locationManager;

    /**
     * Holds a single listener, and registering another one replaces it.
     */
    public LocationListener listener;

    public ALocationClientImpl(Context context, LifecycleOwner owner) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void registerLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void start() {
        for (String provider : locationManager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                // Asks for updates at most about once a second with no minimum distance, so fixes
                // keep coming even when the device is still. Delivery on the main looper means the
                // listener runs on the UI thread.
                locationManager.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper());
            }
        }
    }

    @Override
    public void stop() {
        // One call covers every provider because all the requests used this same listener object.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stop();
    }

    @Override
    public void onLocationChanged(android.location.Location fix) {
        Location location = new Location();
        location.setLatLng(new LatLng(fix.getLatitude(), fix.getLongitude()));
        location.setAccuracy(fix.getAccuracy());
        location.setDirection(fix.getBearing());
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
