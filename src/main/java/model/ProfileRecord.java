package model;

/** Blood-oxygen measuring. */
public class ProfileRecord {
    public boolean enabled;
    /**
     * Despite the class name, these fields configure blood-oxygen measuring.
     */
    public int type;
    public int workRate;
    public int alarmRate;
    public int offRate;
}
