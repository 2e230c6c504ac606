package model;

/** An alarm on the watch: time, repeat days, whether it rings, and the name shown. */
public class AlarmItem {
    /** Its place in the watch's alarm list. */
    public int id;
    public int hour;
    public int minute;
    public int repeat;
    public ConfigFlags flags;
    public int snooze;
    public boolean enabled;
    public String name;
}
