/*
 * Receives location events, converts each one to map location data, caches it, and then passes it
 * to listener when one is set.
 */
package app.map.render;

import app.map.location.LocationCallback;
import app.map.location.LocationEvent;
import app.map.model.LocationData;
import app.map.model.LocationSink;

public final class LocationListener implements LocationCallback {

    public LocationSink listener = null;

    @Override
    public final void onLocationChanged(LocationEvent amapLocation) {
        try {
            // 转换为地图 SDK 的位置数据
            LocationData location = LocationMapper.convert(amapLocation);
            LocationCache.store(location);
            if (listener != null) {
                listener.accept(location);
            }
        } catch (Throwable e) {
            // Failures in conversion, caching or forwarding are reported here instead of
            // propagating to the location source.
            ErrorReporter.report(e, "LocationListener", "onLocationChanged");
        }
    }
}
