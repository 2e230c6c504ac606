/*
 * Plain holder for step, distance and heat counts, each as a target and a current value.
 */
package cn.calvomex.watchmvm.device.settings;

/**
 * <pre>
 *     Describe: 运动配置进度条
 * </pre>
 */
public class YFWatchSportProgress {

    public int targetStep;
    public int nowStep;
    public int targetDistance;
    public int nowDistance;
    public int targetHeat;
    public int nowHeat;

    /**
     * Lists all six fields, for logging.
     */
    @Override
    public String toString() {
        return "YFWatchSportProgress{" +
                "targetStep=" + targetStep +
                ", nowStep=" + nowStep +
                ", targetDistance=" + targetDistance +
                ", nowDistance=" + nowDistance +
                ", targetHeat=" + targetHeat +
                ", nowHeat=" + nowHeat +
                '}';
    }
}
