// Stand-in for the AMap location SDK's AMapLocation (one result of location.LocationClient), with the fields the
// app's LocationHelpers read. errorCode 0 is a fix; 14 means no fix came; 12 means location permission is missing.
package location;

public class LocationResult {
    public int errorCode;
    public String errorMessage;
    public double latitude;
    public double longitude;
    public double altitude;
    public long time;
    public String address;
    /**
     * LocationClient never fills these two, while the SDK's results carry them.
     */
    public String cityCode;
    public String adCode;
    public String country;
    public String province;
    public String city;
    public String poi;
    /** A readable note on how the result came about (provider or error). */
    public String locationDetail;

    public LocationResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.locationDetail = errorMessage;
    }

    public long getTime() {
        return time;
    }

    public String errorInfo() {
        return errorMessage;
    }
}
