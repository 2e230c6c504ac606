/*
 * Stateless shared ToIntFunction that casts each element to HeartRateRtData and returns its
 * seconds field, suitable as a Comparator.comparingInt key.
 */
package health;

import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateRtData;

import java.util.function.ToIntFunction;

public final class HeartRateSecondsFunction implements ToIntFunction {
    public static final HeartRateSecondsFunction instance = new HeartRateSecondsFunction();

    @Override
    public final int applyAsInt(Object value) {
        HeartRateRtData data = (HeartRateRtData)value;
        return data.seconds;
    }
}
