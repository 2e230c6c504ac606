/*
 * Mutable battery reading that defaults to not charging at level 0.
 */
package watch.battery;

public class BatteryInfo {
    /**
     * 充电状态
     */
    public ChargeState chargeState = ChargeState.NoCharge;
    /**
     * 电池电量等级
     */
    public int level = 0;

}
