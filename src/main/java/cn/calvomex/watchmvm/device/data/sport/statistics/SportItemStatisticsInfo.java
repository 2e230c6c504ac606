/*
 * Pairs one SportInfo record with its extra statistics details and supplies a comparator for
 * sorting such pairs in lists.
 */
package cn.calvomex.watchmvm.device.data.sport.statistics;

import cn.calvomex.watchmvm.device.data.sport.SportInfo;

import java.util.Comparator;

public class SportItemStatisticsInfo {
    public SportInfo sportInfo;
    public SportItemStatisticsOtherInfo otherInfo;

    /**
     * Sorts newest first by recordDate, then recordTime, negating the ascending result. Items that
     * are null, or whose sportInfo is null, go to the end, because those early returns bypass the
     * negation.
     */
    public static class ComparatorSportInfo implements Comparator<SportItemStatisticsInfo> {
        @Override
        public int compare(SportItemStatisticsInfo o1, SportItemStatisticsInfo o2) {
            if (o1 == null && o2 == null) return 0;
            if (o1 == null) return 1;
            if (o2 == null) return -1;
            SportInfo o1Info = o1.sportInfo;
            SportInfo o2Info = o2.sportInfo;
            if (o1Info == null && o2Info == null) return 0;
            if (o1Info == null) return 1;
            if (o2Info == null) return -1;
            int ret = o1Info.getRecordDate().compareTo(o2Info.getRecordDate());
            if (ret == 0) {
                ret = Integer.compare(o1Info.getRecordTime() - o2Info.getRecordTime(), 0);
            }

            return -ret;
        }
    }

    @Override
    public String toString() {
        return "SportItemStatisticsInfo{" +
                "sportInfo=" + sportInfo +
                ", otherInfo=" + otherInfo +
                '}';
    }
}
