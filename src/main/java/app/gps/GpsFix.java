/*
 * Holds one GPS reading: time, coordinates, altitude and a status starting at 0.
 */
package app.gps;

public class GpsFix {
    // GPS信息
    public long timestamp;
    public double latitude;
    public double longitude;
    public double altitude;
    public byte status;

    public GpsFix() {
        this.status = 0;
    }
}
