package model;

/** Body-temperature measuring. */
public class TargetRecord {
    public boolean enabled;
    public int type;
    public int workRate;
    public int alarmRate;
    public int offRate;
    /**
     * tempAdjustment exists only here, not on the heart-rate or oxygen configs.
     */
    public int tempAdjustment;
}
