package ue;

import blecallback.ToggleCallback;
import device.DeviceInfo;

/**
 * Optional connect-and-bind check of a BleConnection after the MTU step: it reports through the
 * callback whether the link may be declared ready. With none set, the connection is ready at once.
 */
public interface ConnectChecker {
    /**
     * The outcome comes through callback rather than a return value, so the check may finish
     * later.
     */
    void check(DeviceInfo device, ToggleCallback callback);
}
