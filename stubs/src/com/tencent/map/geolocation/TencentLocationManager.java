// Stand-in for the Tencent location SDK (the service cannot be had here):
// hands on to the platform's LocationManager and Geocoder, reporting on
// the main looper every interval until removeUpdates.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentLocationManager {
    /** Reported when no provider has a fix. */
    private static final int ERROR_NO_FIX = 404;
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };
    private static TencentLocationManager instance;

    private final Context context;
    private final LocationManager platform;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Updates> active =
            new HashMap<TencentLocationListener, Updates>();

    private TencentLocationManager(Context context) {
        this.context = context;
        this.platform = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new TencentLocationManager(app);
        }
        return instance;
    }

    /** @return 0; the first report follows on the main looper */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        removeUpdates(listener);
        Updates u = new Updates(listener, request);
        active.put(listener, u);
        main.post(u);
        for (String p : PROVIDERS) {
            try {
                if (platform.isProviderEnabled(p)) {
                    platform.requestLocationUpdates(p, Math.max(request.interval, 1000), 0, u,
                            Looper.getMainLooper());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: the periodic reads remain
            }
        }
        // This always returns 0, even when no provider is enabled or the location permission is
        // missing, so a caller never learns of a failed start here; the Tencent SDK returns a
        // nonzero code when registration fails.
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Updates u = active.remove(listener);
        if (u != null) {
            main.removeCallbacks(u);
            platform.removeUpdates(u);
        }
    }

    /** The newest last known fix of the enabled providers, or null. */
    private Location lastKnown() {
        Location best = null;
        for (String p : PROVIDERS) {
            try {
                Location l = platform.isProviderEnabled(p) ? platform.getLastKnownLocation(p) : null;
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // not allowed or not there
            }
        }
        return best;
    }

    private String cityOf(Location l) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(l.getLatitude(), l.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0).getLocality();
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private final class Updates implements Runnable, LocationListener {
        private final TencentLocationListener listener;
        private final TencentLocationRequest request;

        Updates(TencentLocationListener listener, TencentLocationRequest request) {
            this.listener = listener;
            this.request = request;
        }

        public void run() {
            report(lastKnown());
            if (active.get(listener) == this && request.interval > 0) {
                main.postDelayed(this, request.interval);
            }
        }

        public void onLocationChanged(Location l) {
            if (active.get(listener) == this) {
                report(l);
            }
        }

        /**
         * Only onLocationChanged is ever called. The Tencent SDK also calls onStatusUpdate when
         * the GPS, Wi-Fi or cell status changes, but this stub never does.
         */
        private void report(Location l) {
            if (l == null) {
                listener.onLocationChanged(null, ERROR_NO_FIX, "no location fix");
                return;
            }
            listener.onLocationChanged(new Fix(request.requestLevel > 0 ? cityOf(l) : null,
                    l.getLongitude(), l.getLatitude()), TencentLocation.ERROR_OK, "OK");
        }
    }

    private static final class Fix implements TencentLocation {
        private final String city;
        private final double longitude;
        private final double latitude;

        Fix(String city, double longitude, double latitude) {
            this.city = city;
            this.longitude = longitude;
            this.latitude = latitude;
        }

        public String getCity() {
            return city;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }
    }
}
