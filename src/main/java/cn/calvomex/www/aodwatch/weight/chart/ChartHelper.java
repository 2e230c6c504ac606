package cn.calvomex.www.aodwatch.weight.chart;

import java.util.Locale;

/**
 * Helpers for the health charts' touch feedback.
 */
public final class ChartHelper {
    /**
     * Static helpers only; no instances.
     */
    private ChartHelper() {
    }

    /** Told the sleep segment the user touched on a SleepChartView. */
    public interface Callback extends SleepChartView.OnSleepTimeSelectListener {
    }

    /**
     * Label of a touched sleep segment: its start as a clock time and its length, e.g. minute 1410
     * and 45 minutes give "23:30 45m".
     */
    public static String segmentLabel(int minute, int duration) {
        // Brings any minute count into one day: -30 gives 1410 (23:30), and 1500 gives 60 (01:00).
        int clock = ((minute % 1440) + 1440) % 1440;
        // For example, 45 gives "45m", 90 gives "1h30m" and 60 gives "1h0m".
        String length = duration < 60 ? duration + "m" : (duration / 60) + "h" + (duration % 60) + "m";
        return String.format(Locale.getDefault(), "%02d:%02d %s", clock / 60, clock % 60, length);
    }
}
