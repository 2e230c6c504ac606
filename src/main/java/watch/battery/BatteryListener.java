package watch.battery;

/**
 * Receives battery reports from WatchBatteryManager, which only calls it with a non-null info.
 */
public interface BatteryListener {

    /**
     * 设备电池电量，电量状态监听
     * @param info 设备电池电量相关信息，包含：是否充电、电量等级
     */
    public void onWatchBatteryInfoChanged(BatteryInfo info);
}
