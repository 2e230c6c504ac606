package cn.calvomex.watchmvm.device.data.health;

/**
 * One day's worth of health values.
 */
public interface HealthData
{
    /**
     * day of these day data
     */
    String getDate();
}
