// Stand-in for the Tencent location SDK (the service cannot be had here):
// a location fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    /** The city name, or null when it is not known. */
    String getCity();

    double getLongitude();

    double getLatitude();
}
