/*
 * Carries extra per-record details beside a SportInfo in a statistics item; as written, both
 * location checks return false.
 */
package cn.calvomex.watchmvm.device.data.sport.statistics;

import android.content.Context;

import cn.calvomex.watchmvm.device.data.sport.SportInfo;

public class SportItemStatisticsOtherInfo {
    public boolean isIndoor() {
        return false;
    }

    public boolean isOutdoor() {
        return false;
    }

    public void buildFrom(Context context, SportInfo sportInfo) {
    }
}
