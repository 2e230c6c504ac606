package watch.battery;

/**
 * The first payload byte maps 0x02 to Charging, 0x03 to ChargeCompleted, anything else to
 * NoCharge.
 */
public enum  ChargeState {
    NoCharge,        //未充电
    Charging,          //充电中
    ChargeCompleted;   //充电完毕
}
