/*
 * Carries one location fix from LocationHelper to EventBus subscribers as two immutable strings,
 * longitude first, each the decimal text of the fix's double.
 */
package com.dorrovio.employeemanager.map;

/**
 * A new location fix, posted on EventBus by LocationHelper.
 */
public class LocationEvent {

    private final String longitude;
    private final String latitude;

    public LocationEvent(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
