package app.sport;

import cn.calvomex.watchmvm.device.data.sport.SportInfo;
import sport.SportSummary;

/**
 * Sums the sessions of a sport list into the summary its detail screen shows: distance, calories
 * and steps are totals; heart rate, speed, cadence and pace are averages over the sessions added.
 */
public class SportAccumulator extends SportSummary {
    private int sessions;
    private long heartRateSum;
    private double speedSum;
    private long cadenceSum;
    private long paceSum;

    public void add(SportInfo info) {
        sessions++;
        // The last session added decides the mode.
        sportMode = info.getSportMode();
        distance += info.getDistance();
        // Recomputed from the running total on every add, so 5000 m gives 5.0 km.
        distanceKm = distance / 1000f;
        calories += info.getCalories();
        steps += info.getSteps();
        heartRateSum += info.getHeartRate();
        // These are running means over the sessions added so far: heart rates 120 and 140 give 130
        // after the second add.
        heartRate = heartRateSum / (float) sessions;
        speedSum += info.getSpeed();
        avgSpeed = (float) (speedSum / sessions);
        cadenceSum += info.getAvgCadence();
        cadence = cadenceSum / (float) sessions;
        paceSum += info.getAvgPace();
        durationSeconds = paceSum / (float) sessions;
    }
}
