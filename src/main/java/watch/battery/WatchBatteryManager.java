/*
 * Turns battery packets from the watch into BatteryInfo objects and passes them to one listener.
 * Only packs with type 0x23, id 0x29 and exactly two payload bytes are handled: the first byte
 * sets the charge state and the second the level. The level is a signed byte widened to int, so a
 * byte above 0x7F gives a negative level.
 */
package watch.battery;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import ble.PackListener;
import command.BaseCommand;

public class WatchBatteryManager extends BaseCommand implements PackListener {

    public static WatchBatteryManager instance;

    public BatteryListener listener;

    public WatchBatteryManager() {
    }

    public static WatchBatteryManager getInstance() {
        // A lazy singleton that takes the class lock on every call.
        synchronized (WatchBatteryManager.class) {
            if (instance == null) {
                instance = new WatchBatteryManager();
            }
            return instance;
        }
    }

    @Override
    public void onPack(String macAddress, YFWatchDataPack retData) {
        if (retData.type == 0x23 && retData.id == 0x29) {
            byte[] payload = retData.payload;

            BatteryInfo batteryInfo = new BatteryInfo();
            // 如果未解析出电池相关信息，则置为null
            if (payload != null && payload.length == 2) {

                // 解析设备是否正在充电
                batteryInfo.chargeState = ChargeState.NoCharge;
                // Any first byte other than 0x02 or 0x03 leaves the state NoCharge.
                if (payload[0] == 0x02) {
                    batteryInfo.chargeState = ChargeState.Charging;
                } else if (payload[0] == 0x03) {
                    batteryInfo.chargeState = ChargeState.ChargeCompleted;
                }

                // 解析设备电池电量等级
                batteryInfo.level = (int) payload[1];

            } else {

                batteryInfo = null;
            }

            // A malformed pack reaches no listener at all, rather than being reported as null.
            if(batteryInfo != null){

                // The listener is read and called while this instance's lock is held, so the
                // callback runs under that lock.
                synchronized (this){

                    if(listener != null){
                        listener.onWatchBatteryInfoChanged(batteryInfo);
                    }
                }
            }

        }

    }
}
