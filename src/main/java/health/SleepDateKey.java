/*
 * Key function returning a sleep day record's date, used to sort sleep days by date.
 */
package health;

import cn.calvomex.watchmvm.device.data.health.sleep.SleepDayData;

import java.util.function.Function;

public final class SleepDateKey implements Function {
    public static final SleepDateKey INSTANCE = new SleepDateKey();
    @Override public Object apply(Object r) { return ((SleepDayData) r).date; }
}
