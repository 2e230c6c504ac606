package model;

/** Anti-loss alert: warns when the phone gets out of reach. */
public class LoseConfig {
    /**
     * threshold sits beside enabled and defaults to 0 until set.
     */
    public int threshold;
    public boolean enabled;
}
