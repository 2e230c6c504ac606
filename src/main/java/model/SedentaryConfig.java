package model;

/** The sedentary (long sitting) reminder. */
public class SedentaryConfig {
    public boolean enabled;
    public int timeSlotCount;
    public int interval;
    public ConfigFlags configFlags;
    /**
     * workStartTime and workEndTime bound when the sedentary reminder may fire.
     */
    public int workStartTime;
    public int workEndTime;
}
