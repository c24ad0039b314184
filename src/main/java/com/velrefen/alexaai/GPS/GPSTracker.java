/*
 * Takes one snapshot of the last known location when constructed and answers every later call from
 * it. Callers check canGetLocation before they read the coordinates.
 */
package com.velrefen.alexaai.GPS;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known position: the GPS fix, else the network one.
 */
public class GPSTracker {

    private Location location;

    /**
     * The providers are queried only here, so a fix that arrives later is not seen by this
     * instance.
     */
    public GPSTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
    }

    /**
     * False when neither provider has a fix.
     */
    public boolean canGetLocation() {
        return location != null;
    }

    /**
     * Valid only after canGetLocation returns true. Otherwise location is null and this throws
     * NullPointerException, and so does getLongitude.
     */
    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }
}
