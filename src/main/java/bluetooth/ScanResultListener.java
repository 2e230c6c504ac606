package bluetooth;

/** Receives a device's version answer together with the device that gave it. */
public interface ScanResultListener {
    /**
     * Both values come together, so check success before reading the device's answer.
     */
    void onVersion(boolean success, RawDevice device);
}
