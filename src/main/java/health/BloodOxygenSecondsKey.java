/*
 * Stateless int key returning a blood oxygen sample's seconds value, shared as one instance for
 * Comparator.comparingInt sorting.
 */
package health;

import cn.calvomex.watchmvm.device.data.health.bloodoxygen.BloodOxygenRtData;

import java.util.function.ToIntFunction;

public final class BloodOxygenSecondsKey implements ToIntFunction {
    public static final BloodOxygenSecondsKey INSTANCE = new BloodOxygenSecondsKey();
    @Override public int applyAsInt(Object r) { return ((BloodOxygenRtData) r).seconds; }
}
