// Stand-in for the Tencent location SDK (the service cannot be had here):
// receives the fixes.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    /** location is null when error is not TencentLocation.ERROR_OK. */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
