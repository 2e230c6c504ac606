/*
 * Records one session's date, start time and end time from a SportInfo, which must not be null.
 * The end is the start plus the sport time in the same units, so a start of 3600 with a sport time
 * of 1800 gives 5400.
 */
package app.sport.details;

import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;
import cn.calvomex.watchmvm.device.data.sport.SportInfo;

public class SportTimeInfo {
    
    public String recordDate;
    
    public int recordTime;
    
    public int endTime;

    public static SportTimeInfo fromSportInfo(SportInfo sportInfo) {
        SportTimeInfo sportTimeInfo = new SportTimeInfo();
        sportTimeInfo.recordDate = sportInfo.getRecordDate();
        sportTimeInfo.recordTime = sportInfo.getRecordTime();
        sportTimeInfo.endTime = sportInfo.getSportTime() + sportTimeInfo.recordTime;
        SportDataHelper.net2Type(sportInfo.sportMode);
        return sportTimeInfo;
    }
}
