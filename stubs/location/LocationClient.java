// Stand-in for the AMap location SDK's AMapLocationClient (the SDK is not served), under the name the app's two
// LocationHelpers use. It gives the SDK's kind of results from Android's own LocationManager: the option's mode
// picks the providers (GPS, network or both), fixes come on the main thread as LocationResult, in GCJ-02
// coordinates inside China as the SDK gives them, with place names from Android's Geocoder where it has one.
package location;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClientOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import locsdk.LocationCore;

public class LocationClient {
    public final LocationCore core;

    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<android.location.LocationListener> requests = new ArrayList<>();
    private final Runnable noFixTimeout = () -> {
        stopLocation();
        deliver(new LocationResult(14, "no fix came in time"));
    };
    private LocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private int notificationId = -1;

    public LocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        this.core = new LocationCore(this);
    }

    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    /** Location that goes on in the background is shown by this notification until it is disabled. */
    public void enableBackgroundLocation(int id, Notification notification) {
        // Only posts the notification, unlike the SDK, which runs its location service in the
        // foreground with it.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && nm != null) {
            nm.notify(id, notification);
            notificationId = id;
        }
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (removeNotification && notificationId != -1 && nm != null) {
            nm.cancel(notificationId);
        }
        notificationId = -1;
    }

    public void startLocation() {
        stopLocation();
        List<String> providers = new ArrayList<>();
        if (option.j != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.j != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            handler.post(() -> deliver(new LocationResult(12, "location permission missing")));
            return;
        }
        try {
            for (String provider : providers) {
                if (manager == null || !manager.isProviderEnabled(provider)) {
                    continue;
                }
                android.location.LocationListener request = this::onFix;
                manager.requestLocationUpdates(provider, Math.max(option.interval, 0), 0f, request, Looper.getMainLooper());
                requests.add(request);
            }
        } catch (SecurityException e) {
            stopLocation();
            handler.post(() -> deliver(new LocationResult(12, "location permission missing")));
            return;
        }
        if (requests.isEmpty()) {
            handler.post(() -> deliver(new LocationResult(14, "no location provider is on")));
        } else if (option.e) {
            // One fix: the latest one a provider already has answers at once, like the SDK's cache.
            Location latest = null;
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (latest == null || last.getTime() > latest.getTime())) {
                    latest = last;
                }
            }
            if (latest != null) {
                Location fix = latest;
                handler.post(() -> {
                    if (!requests.isEmpty()) {
                        onFix(fix);
                    }
                });
            }
            handler.postDelayed(noFixTimeout, option.s);
        }
    }

    public void stopLocation() {
        handler.removeCallbacks(noFixTimeout);
        if (manager != null) {
            for (android.location.LocationListener request : requests) {
                manager.removeUpdates(request);
            }
        }
        requests.clear();
    }

    public void destroy() {
        stopLocation();
        disableBackgroundLocation(true);
        listener = null;
    }

    private void onFix(Location location) {
        if (option.e) {
            stopLocation();
        }
        LocationResult result = new LocationResult(0, location.getProvider());
        double[] point = toGcj02(location.getLatitude(), location.getLongitude());
        result.latitude = point[0];
        result.longitude = point[1];
        result.altitude = location.getAltitude();
        result.time = location.getTime();
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    result.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                    result.country = a.getCountryName();
                    result.province = a.getAdminArea();
                    result.city = a.getLocality();
                    result.poi = a.getFeatureName();
                }
            } catch (Exception e) {
                // no place names; the fix itself stands
            }
        }
        deliver(result);
    }

    private void deliver(LocationResult result) {
        LocationListener l = listener;
        if (l != null) {
            l.onLocationChanged(result);
        }
    }

    /** WGS-84 to GCJ-02 (the published approximation); points outside China are kept as they are. */
    static double[] toGcj02(double lat, double lon) {
        if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{lat, lon};
        }
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double x = lon - 105.0;
        double y = lat - 35.0;
        double common = (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x)) + common
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x)) + common
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lon + dLon};
    }
}
