// Stand-in for the Google Maps Android API (Play services), which no open registry serves:
// only the members MapActivity calls. It draws no map; it keeps what it is given.
package com.google.android.gms.maps.model;

public final class Marker {

    public final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }
}
