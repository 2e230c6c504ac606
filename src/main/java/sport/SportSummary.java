package sport;

/**
 * The summary of the sessions a sport detail screen shows (SportListViewModel.detail): its grid of
 * totals and averages for the selected sport.
 */
public class SportSummary {
    /** The sport as the server codes it. */
    public int sportMode;
    /** Metres. */
    public float distance;
    /**
     * The distance in kilometres, next to distance in metres.
     */
    public float distanceKm;
    public int calories;
    public int steps;
    /** Beats per minute, average. */
    public float heartRate;
    /** km/h. */
    public float avgSpeed;
    /** Steps per minute. */
    public float cadence;
    /** The pace: seconds per kilometre (per 100 m when swimming). */
    public float durationSeconds;

    /** Two digits: 7 gives "07", 12 stays "12". */
    public String pad(int value) {
        // Values above 9 are not cut: 123 stays "123".
        return value > 9 ? String.valueOf(value) : "0" + value;
    }
}
