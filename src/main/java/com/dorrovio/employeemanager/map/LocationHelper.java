/*
 * Keeps one process-wide listener that registers with every enabled location provider, records
 * each fix as text and posts it on the default EventBus. startLocation and stopLocation bracket
 * the updates; the system keeps calling back until removeUpdates runs. Before the first fix both
 * getters return empty strings, and getStaticMapUrl formats those.
 */
package com.dorrovio.employeemanager.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.dorrovio.jiesoneframe.app.FraApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * Follows the phone's location while started: keeps the last fix, posts each one as a
 * LocationEvent, and builds the static map picture of a place.
 */
public class LocationHelper implements LocationListener {

    /**
     * %1$s is the longitude and %2$s the latitude; each is used twice, once for the map centre and
     * once for the marker.
     */
    private static final String STATIC_MAP_URL = "https://restapi.amap.com/v3/staticmap?location=%1$s,%2$s&zoom=17&size=750*300&markers=mid,,A:%1$s,%2$s&key=YOUR_AMAP_WEB_KEY";
    private static LocationHelper instance;

    private String longitude = "";
    private String latitude = "";

    /**
     * Synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    private LocationManager locationManager() {
        return (LocationManager) FraApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Needs the location permission, which its callers ask for first. */
    @SuppressLint("MissingPermission")
    public void startLocation() {
        // Only providers enabled at this moment are asked, each for a fix every 2000 ms with no
        // minimum distance.
        for (String provider : locationManager().getProviders(true)) {
            locationManager().requestLocationUpdates(provider, 2000, 0, this);
        }
    }

    public void stopLocation() {
        locationManager().removeUpdates(this);
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getStaticMapUrl() {
        return buildStaticMapUrl(longitude, latitude);
    }

    public String buildStaticMapUrl(String longitude, String latitude) {
        return String.format(STATIC_MAP_URL, longitude, latitude);
    }

    @Override
    public void onLocationChanged(Location location) {
        // For example, a fix at longitude 121.5 yields the text "121.5".
        longitude = String.valueOf(location.getLongitude());
        latitude = String.valueOf(location.getLatitude());
        EventBus.getDefault().post(new LocationEvent(longitude, latitude));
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
