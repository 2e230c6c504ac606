package model;

/** Continuous heart-rate measuring. */
public class HeartRateConfig {
    public boolean enabled;
    /**
     * Same rate fields as ProfileRecord and TargetRecord, each for its own measure.
     */
    public int action;
    public int workRate;
    public int alarmRate;
    public int offRate;
}
