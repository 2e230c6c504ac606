/*
 * Resolves a recorded sport's mode to a sport type and picks the resource ids used to show it: a
 * flag icon, a name text and a name image. The name image varies with the app's English setting.
 * buildFrom must run before isIndoor or isOutdoor can return true, because sportType stays null
 * until then and both checks return false on null.
 */
package sport.info;

import android.content.Context;

import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;
import cn.calvomex.watchmvm.device.data.sport.SportInfo;
import cn.calvomex.watchmvm.device.data.sport.statistics.SportItemStatisticsOtherInfo;
import cn.calvomex.watchmvm.device.data.sport.statistics.YFSportType;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.test.R;

public class SportItemOtherInfoImpl extends SportItemStatisticsOtherInfo {

    // 运动类型
    public YFSportType sportType;
    // 运动类型 运动图片
    public Integer flagImgResId = null;
    // 运动类型 名称
    public Integer nameTextResId = null;
    // 运动类型 名称图片
    public Integer nameImgResId = null;

    @Override
    public void buildFrom(Context context, SportInfo sportInfo) {
        // The device's sport mode is first converted by net2Type and then matched to a
        // YFSportType; every check below compares against this result.
        sportType = YFSportType.matchSportType(SportDataHelper.net2Type(sportInfo.sportMode));
        // When English is active, each branch picks a dedicated English name image instead of the
        // default one, for example ic_outdoor_running instead of ic_run_out_door.
        boolean isEn = App.isEnglish;
        // The checks run in order and the first match wins, so each type gets exactly one set of
        // three ids.
        if (YFSportType.outdoor_walk.match(sportType)) {
            nameImgResId = isEn ? R.drawable.ic_outdoor_walking : R.drawable.ic_step_out_door;
            flagImgResId = R.drawable.ic_sport_step_outdoor;
            nameTextResId = R.string.step_outdoor;
        } else if (YFSportType.indoor_run.match(sportType)) {
            nameImgResId = isEn ? R.drawable.ic_indoor_running : R.drawable.ic_run_in_room;
            flagImgResId = R.drawable.ic_sport_run_in_rom;
            nameTextResId = R.string.run_in_room;
        } else if (YFSportType.outdoor_run.match(sportType)) {
            nameImgResId = isEn ? R.drawable.ic_outdoor_running : R.drawable.ic_run_out_door;
            flagImgResId = R.drawable.ic_sport_run_outdoor;
            nameTextResId = R.string.run_outdoor;
        } else if (YFSportType.outdoor_bike.match(sportType)) {
            nameImgResId = isEn ? R.drawable.ic_outdoor_cycling : R.drawable.ic_ride_out_door;
            flagImgResId = R.drawable.ic_sport_ride_outdoor;
            nameTextResId = R.string.ride_outdoor;
        } else if (YFSportType.outdoor_mountain.match(sportType)) {
            nameImgResId = isEn ? R.drawable.ic_mountain_eering : R.drawable.ic_mountain_climb;
            flagImgResId = R.drawable.ic_sport_mountaineering;
            nameTextResId = R.string.mountaineering;
        } else if (YFSportType.indoor_swimming.match(sportType)) {
            nameImgResId = isEn ? R.drawable.ic_swim_en : R.drawable.ic_swim;
            flagImgResId = R.drawable.ic_sport_swim;
            nameTextResId = R.string.swim;
        } else if (YFSportType.indoor_walk.match(sportType)) {
            nameImgResId = isEn ? R.drawable.ic_indoor_walking : R.drawable.ic_step_in_room;
            flagImgResId = R.drawable.ic_sport_step_in_room;
            nameTextResId = R.string.step_in_room;
        } else if (YFSportType.indoor_bike.match(sportType)) {
            nameImgResId = isEn ? R.drawable.ic_indoor_cycling : R.drawable.ic_ride_in_room;
            flagImgResId = R.drawable.ic_sport_ride_in_room;
            nameTextResId = R.string.ride_in_room;
        } else if (YFSportType.outdoor_on_feet.match(sportType)) {
            nameImgResId = isEn ? R.drawable.ic_on_foot : R.drawable.ic_step_on_foot;
            flagImgResId = R.drawable.ic_sport_on_foot;
            nameTextResId = R.string.on_foot;
        } else if (YFSportType.cross_country_run.match(sportType)) {
            nameImgResId = isEn ? R.drawable.ic_trail_running_en : R.drawable.ic_trail_running;
            flagImgResId = R.drawable.ic_sport_trail_running;
            nameTextResId = R.string.trail_running;
        } else {
            flagImgResId = R.mipmap.ic_launcher;
            // This name comes from the watchmvm module's R class, not the app's R used in the
            // other branches.
            nameTextResId = cn.calvomex.watchmvm.R.string.app_name;

        }
    }

    @Override
    public boolean isIndoor() {
        // Only four indoor types count. Any type not listed here or in isOutdoor makes both checks
        // return false.
        return sportType != null && (sportType.match(YFSportType.indoor_run) || sportType.match(YFSportType.indoor_swimming)
                || sportType.match(YFSportType.indoor_walk) || sportType.match(YFSportType.indoor_bike));
    }

    @Override
    public boolean isOutdoor() {
        // Tennis counts as outdoor even though buildFrom has no branch for it, so a tennis item is
        // outdoor but gets the fallback launcher icon and app name.
        return sportType != null && (sportType.match(YFSportType.outdoor_walk) || sportType.match(YFSportType.outdoor_run)
                || sportType.match(YFSportType.outdoor_bike) || sportType.match(YFSportType.outdoor_mountain) || sportType.match(YFSportType.outdoor_on_feet)
                || sportType.match(YFSportType.tennis) || sportType.match(YFSportType.cross_country_run));
    }

    @Override
    public String toString() {
        // The label differs from the class name, and the card image entry is always printed as
        // null because this class keeps no such field.
        return "SportItemStatisticsOtherInfoImp{" +
                "sportType=" + sportType +
                ", flagImgResId=" + flagImgResId +
                ", nameTextResId=" + nameTextResId +
                ", nameImgResId=" + nameImgResId +
                ", cardImgResId=" + null +
                '}';
    }
}
