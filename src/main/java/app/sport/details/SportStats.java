/*
 * Flattened display form of one SportInfo record, built by fromSportInfo. It copies the measured
 * values, converts the sport mode to a local type code, and formats the short date and the start
 * and end times. The count and sum fields are not filled here; they hold running totals while a
 * day's sessions are added up.
 */
package app.sport.details;

import app.sport.SportType;

import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;
import cn.calvomex.watchmvm.device.data.sport.SportInfo;
import cn.calvomex.www.aodwatch.weight.chart.SportChartView;

public class SportStats {
    
    public String startTimeText;
    
    public String recordDate;
    
    public String recordTime;
    
    public int sportTime;
    
    public int sportType;
    
    public String endTimeText;
    
    public float distance;
    
    public float distanceKm;
    
    public int calories;
    
    public int steps;
    
    public int heartRate;
    
    public float cadence;
    
    public float speed;
    
    public String fmtTime;
    /** Running sums while the sessions of one day are added up: their count, heart rates and speeds. */
    public int count;
    public int heartRateSum;
    public float speedSum;

    public static SportStats fromSportInfo(SportInfo sportInfo) {
        // Null input gives null, not an empty instance.
        if (sportInfo == null) {
            return null;
        }
        SportStats sportStats = new SportStats();
        sportStats.sportType = SportType.SportTypeConverter.fromNetType(SportDataHelper.net2Type(sportInfo.getSportMode()));
        sportStats.distanceKm = sportInfo.getDistanceKM();
        sportStats.distance = sportInfo.getDistance();
        sportStats.calories = sportInfo.getCalories();
        sportStats.steps = sportInfo.getSteps();
        sportStats.heartRate = sportInfo.getHeartRate();
        sportStats.cadence = sportInfo.getCadence();
        String recordDate = sportStats.recordDate = sportInfo.getRecordDate();
        try {
            // The short date joins the second and third dash-separated parts with a slash.
            String[] split = recordDate.split("-");
            sportStats.recordTime = split[1] + "/" + split[2];
        } catch (Exception e) {
            // a missing or malformed record date leaves the short date unset
        }
        // Record time is divided by 60 and truncated, so 3725 becomes 62.
        int recordTime = sportInfo.getRecordTime() / 60;
        sportStats.startTimeText = SportChartView.formatTime(recordTime);
        // The end adds the sport time divided by 60, rounded up. With a start of 62, a sport time
        // of 90 gives 62 + 1 + 1 = 64, and 120 also gives 64.
        sportStats.endTimeText = SportChartView.formatTime((sportInfo.getSportTime() / 60) + recordTime + (sportInfo.getSportTime() % 60 == 0 ? 0 : 1));
        sportStats.fmtTime = sportInfo.getFmtTime2();
        return sportStats;
    }
}
