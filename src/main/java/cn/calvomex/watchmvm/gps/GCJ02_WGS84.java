package cn.calvomex.watchmvm.gps;

/**
 * Turns the GCJ-02 coordinates that the location client gives inside China back into the WGS-84 ones the watch
 * uses (the published approximation: one step back by the offset at the given point). Points outside China are
 * returned unchanged.
 */
public class GCJ02_WGS84 {
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static class LocateInfo {
        private final double latitude;
        private final double longitude;

        public LocateInfo(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    public static LocateInfo gcj02_To_Wgs84(double lat, double lon) {
        // This is a rough box around China, longitude 72.004 to 137.8347 and latitude 0.8293 to
        // 55.8271. Outside it no offset applies.
        if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new LocateInfo(lat, lon);
        }
        // The offsets are computed relative to the point at 105° E, 35° N.
        double x = lon - 105.0;
        double y = lat - 35.0;
        double common = (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x)) + common
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x)) + common
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        // Curvature uses the input latitude, not the corrected one, so only one step back is
        // taken.
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius of curvature, a(1 - e²)/(1 - e² sin²φ)^1.5, times π/180
        // to get degrees of latitude.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        // The prime vertical radius times cos φ is the radius of the parallel, which turns the
        // offset into degrees of longitude.
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new LocateInfo(lat - dLat, lon - dLon);
    }
}
