package blecallback;

/**
 * Result of the connect-and-bind check that runs once the GATT link has its MTU.
 */
public interface ToggleCallback {
    /**
     * Only a boolean is given; no reason comes with a failure.
     */
    void onToggleResult(boolean success);
}
