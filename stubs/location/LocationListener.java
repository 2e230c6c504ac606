// Stand-in for the AMap location SDK's AMapLocationListener, under the name cn.calvomex.watchmvm.gps.LocationHelper uses.
package location;

public interface LocationListener {
    void onLocationChanged(LocationResult loc);
}
