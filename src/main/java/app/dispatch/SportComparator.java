/*
 * One Comparator class serves three orderings chosen by kind, exposed as shared instances. Because
 * it uses the raw Comparator type, each branch casts its arguments, so mixing in another element
 * type fails with ClassCastException.
 */
package app.dispatch;

import cn.calvomex.watchmvm.device.YFWatchViewModel$21;
import cn.calvomex.watchmvm.device.data.sport.SportInfo;

import java.util.Comparator;

import sport.SportSummary;
import sample.SportSample;

public final class SportComparator implements Comparator {
    public static final SportComparator BY_SPORT = new SportComparator(0);
    public static final SportComparator BY_RECORD = new SportComparator(1);
    public static final SportComparator BY_SUMMARY = new SportComparator(2);
    public final int kind;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return YFWatchViewModel$21.compareSportInfoByRecordTime((SportInfo) obj, (SportInfo) obj2);
            case 1:
                SportSample sportSample = (SportSample) obj;
                SportSample sportSample2 = (SportSample) obj2;
                // Samples sort by order ascending, with ties broken by key's compareTo; e.g. order
                // 1 sorts before order 2 whatever the keys.
                int compareResult = Integer.compare(sportSample.order, sportSample2.order);
                return compareResult == 0 ? sportSample.key.compareTo(sportSample2.key) : compareResult;
            // e.g. values 5 and 9 give 9 - 5 = 4, so 9 sorts first; if the difference exceeds the
            // int range the result wraps and the order flips.
            default:
                // descending by value
                return ((SportSummary) obj2).value - ((SportSummary) obj).value;
        }
    }

    public SportComparator(int i) {
        this.kind = i;
    }
}
