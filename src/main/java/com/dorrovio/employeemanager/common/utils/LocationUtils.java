/*
 * Reports whether location can be obtained at all by asking the system LocationManager about its
 * GPS and network providers.
 */
package com.dorrovio.employeemanager.common.utils;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {

    /**
     * Whether the phone's location service is on: either GPS or network location counts.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Short-circuits, so the network provider is only queried when GPS is off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
