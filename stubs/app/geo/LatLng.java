// Stand-in for the AMap SDK's mutable latitude/longitude pair, which the tile math copied into app/util/AppUtils
// (calcuLatLngForXY) fills.
package app.geo;

public class LatLng {
    public double latitude;
    public double longitude;

    public static LatLng obtain() {
        return new LatLng();
    }
}
