package model;

/** The watch's drink-water reminder. */
public class AlarmRecord {
    public boolean enabled;
    public int timeSlotCount;
    public int interval;
    /**
     * Null until set; nothing here creates the ConfigFlags.
     */
    public ConfigFlags configFlags;
    public int workEndTime;
}
