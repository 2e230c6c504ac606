/*
 * Enumerates the device's sport modes with the numeric codes listed in the comment above; code 0,
 * marked invalid, has no constant. A constant turns into the network code through
 * SportDataHelper.type2Net, the same conversion buildFromDeviceData applies to sportMode.
 */
package cn.calvomex.watchmvm.device.data.sport.statistics;

import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;

//运动模式 (0无效 1室外走 2室内跑 3室外跑 4室外骑 5户外登山 6室内游泳 7网球 8室内走 9室内骑 10脚底户外 11越野跑)
public enum YFSportType {
    outdoor_walk(1),
    indoor_run(2),
    outdoor_run(3),
    outdoor_bike(4),
    outdoor_mountain(5),
    indoor_swimming(6),
    tennis(7),
    indoor_walk(8),
    indoor_bike(9),
    outdoor_on_feet(10),
    cross_country_run(11),
    ;
    public final int mValue;

    YFSportType(int value) {
        mValue = value;
    }

    public int toNetType() {
        return SportDataHelper.type2Net(mValue);
    }

    /**
     * Maps a device code back to its constant by checking each value in turn; 0 or any code
     * outside 1 to 11 returns null, so callers must handle null.
     */
    public static YFSportType matchSportType(int sportType) {
        if (sportType == outdoor_walk.mValue) return outdoor_walk;
        if (sportType == indoor_run.mValue) return indoor_run;
        if (sportType == outdoor_run.mValue) return outdoor_run;
        if (sportType == outdoor_bike.mValue) return outdoor_bike;
        if (sportType == outdoor_mountain.mValue) return outdoor_mountain;
        if (sportType == indoor_swimming.mValue) return indoor_swimming;
        if (sportType == tennis.mValue) return tennis;
        if (sportType == indoor_walk.mValue) return indoor_walk;
        if (sportType == indoor_bike.mValue) return indoor_bike;
        if (sportType == outdoor_on_feet.mValue) return outdoor_on_feet;
        if (sportType == cross_country_run.mValue) return cross_country_run;
        return null;
    }

    /**
     * Compares by numeric code; a null argument never matches.
     */
    public boolean match(YFSportType ysy) {
        if (ysy == null) return false;
        return mValue == ysy.mValue;
    }
}
