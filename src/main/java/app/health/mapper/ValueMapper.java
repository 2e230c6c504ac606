/*
 * Maps a health day record to its date; kind 0 treats the input as SleepDayData, any other kind as
 * HeartRateDayData, and the two static instances cover both.
 */
package app.health.mapper;

import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateDayData;
import cn.calvomex.watchmvm.device.data.health.sleep.SleepDayData;

import java.util.function.Function;

public final class ValueMapper implements Function {

    public final int kind;
    public static final ValueMapper sleepMapper = new ValueMapper(0);
    public static final ValueMapper heartRateMapper = new ValueMapper(1);

    public ValueMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((SleepDayData) obj).date;
            // A record of the other type fails with ClassCastException.
            default:
                return ((HeartRateDayData) obj).date;
        }
    }
}
