package model;

/** The watch's base system settings: mode, 12/24-hour clock and screen-on time (seconds). */
public class HeartRateSettings {
    /**
     * Despite the class name, these fields are system settings, not heart-rate values.
     */
    public int mode;
    public boolean use24Hour;
    public int screenOnTime;
}
