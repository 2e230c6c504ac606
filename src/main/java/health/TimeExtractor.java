package health;

import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateRtData;
import cn.calvomex.watchmvm.device.data.sport.SportHrRes;

import java.util.function.ToIntFunction;

/** Time key of a heart rate sample or a sport heart rate entry, chosen by kind. */
public final class TimeExtractor implements ToIntFunction {
    public static final TimeExtractor HEART_RATE_SECONDS = new TimeExtractor(0);
    public static final TimeExtractor SPORT_TIME = new TimeExtractor(1);

    /**
     * 0 reads HeartRateRtData.seconds; any other value reads SportHrRes.SportHr.time.
     */
    public final int kind;

    public TimeExtractor(int kind) { this.kind = kind; }

    @Override public int applyAsInt(Object r) {
        switch (kind) {
            case 0: return ((HeartRateRtData) r).seconds;
            // Any kind other than 0 lands here, so the argument must then be a SportHr or the cast
            // throws.
            default: return ((SportHrRes.SportHr) r).time;
        }
    }
}
