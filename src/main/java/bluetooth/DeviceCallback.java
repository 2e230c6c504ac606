package bluetooth;

/** Receives whether a device answered, with its address (null when none was given). */
public interface DeviceCallback {
    /**
     * Check address for null before using it; success alone doesn't promise one.
     */
    void onResult(boolean success, DeviceAddress address);
}
