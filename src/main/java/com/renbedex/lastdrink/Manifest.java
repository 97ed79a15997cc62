/*
 * Holds the app's custom map permission name as a string constant.
 */
package com.renbedex.lastdrink;

public final class Manifest {

    public static final class permission {
        public static final String MAPS_RECEIVE = "com.renbedex.lastdrink.permission.MAPS_RECEIVE";
    }
}
