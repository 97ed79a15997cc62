// Stand-in for the Google Maps Android API (Play services), which no open registry serves:
// only the members MapActivity calls. It draws no map; it keeps what it is given.
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
