package model;

/** Raise-to-wake (the screen lights when the wrist is raised). */
public class HandLightConfig {
    /**
     * Fields start at 0 or false until set by the caller.
     */
    public int brightness;
    public boolean enabled;
    public boolean autoMode;
}
