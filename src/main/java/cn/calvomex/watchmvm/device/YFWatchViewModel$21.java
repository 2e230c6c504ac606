/*
 * Fetches the user's newest sport records from the server and publishes them to the view model in
 * several forms. It posts a copy of the raw list. It then converts each record into statistics
 * info by creating an instance of the view model's configured class through reflection and calling
 * its buildFrom method, and posts that list. Finally it splits the converted items into sorted
 * indoor and outdoor lists. The server response is returned so the next node can sync device data
 * against it.
 */
package cn.calvomex.watchmvm.device;

import cn.calvomex.watchmvm.device.data.SyncDataCondition;
import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;
import cn.calvomex.watchmvm.device.data.sport.SportInfo;
import cn.calvomex.watchmvm.device.data.sport.newest.QuerySportNewestResponseData;
import cn.calvomex.watchmvm.device.data.sport.statistics.SportItemStatisticsInfo;
import cn.calvomex.watchmvm.device.data.sport.statistics.SportItemStatisticsOtherInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

import logging.Logger2;

import chain.ChainNode;

public class YFWatchViewModel$21 extends ChainNode<Object, QuerySportNewestResponseData> {

    public final YFWatchViewModel viewModel;
    public final SyncDataCondition condition;

    public YFWatchViewModel$21(YFWatchViewModel viewModel, SyncDataCondition condition) {
        this.viewModel = viewModel;
        this.condition = condition;
    }

    @Override
    public QuerySportNewestResponseData onNode(Object anObject) {
        Logger2.info("start get newest sport info from server");

        SportDataHelper helper = new SportDataHelper();
        // The query is synchronous. Its result is posted and returned even when code is non-zero.
        QuerySportNewestResponseData d = helper.queryNewest(condition.userToken, condition.userId);
        if (d.code == 0) Logger2.info("get newest sport info from server success");
        else Logger2.warn("get newest sport info from server failed");

        // The copy is made before convert sorts d.data in place, so this posted list keeps the
        // server's order.
        viewModel.newestSportInfo.postValue(d.data == null ? null : new LinkedList<>(d.data));

        List<SportItemStatisticsInfo> temp = convert(d.data);
        viewModel.newestSportItemStatisticsInfo.postValue(temp);

        // 数据分类
        classSportItemStatisticsInfo(temp);

        return d;
    }

    private List<SportItemStatisticsInfo> convert(List<SportInfo> list) {
        List<SportItemStatisticsInfo> temp = new LinkedList<>();
        // A null or empty list, a missing class or a missing buildFrom method all give an empty
        // result.
        if (list == null || list.isEmpty()) return temp;

        Class<? extends SportItemStatisticsOtherInfo> clazz = viewModel.sportItemStatisticsOtherInfoClass;
        if (clazz == null) return temp;

        // The first public constructor is taken and later called with no arguments. If it needs
        // arguments, newInstance throws and the catch below ends the conversion.
        Constructor<?> constructor = clazz.getConstructors()[0];
        constructor.setAccessible(true);

        Method method = null;
        // getMethods includes inherited public methods. The first one named buildFrom is used,
        // whatever its parameters are.
        Method[] methods = clazz.getMethods();
        for (Method item : methods) {
            if ("buildFrom".equals(item.getName())) {
                method = item;
                break;
            }
        }

        if (method == null) return temp;

        // Sorts the caller's list in place, so the list returned in the response is reordered
        // too.
        list.sort(YFWatchViewModel$21::compareSportInfos);

        for (SportInfo item : list) {
            Logger2.info(item + "");

            try {
                Object anObject = constructor.newInstance();
                SportItemStatisticsOtherInfo info = (SportItemStatisticsOtherInfo) anObject;
                // buildFrom receives the application and the sport record and fills the new
                // instance in place.
                method.invoke(info, viewModel.getApplication(), item);

                SportItemStatisticsInfo sInfo = new SportItemStatisticsInfo();
                sInfo.sportInfo = item;
                sInfo.otherInfo = info;
                temp.add(sInfo);
            } catch (Exception e) {
                Logger2.error("build sport item statistics info: ", e);
                return temp;
            }
        }
        return temp;
    }

    public static int compareSportInfoByRecordTime(SportInfo a, SportInfo b) {
        return compareSportInfos(a, b);
    }

    /**
     * Orders records newest first: by recordDate descending, then by recordTime descending. For
     * the same date with times 900 and 1200, compare(900-record, 1200-record) returns 1200 - 900 =
     * 300, so the later time comes first.
     */
    private static int compareSportInfos(SportInfo a, SportInfo b) {
        int ans = b.recordDate.compareTo(a.recordDate);
        if (ans == 0) ans = b.recordTime - a.recordTime;
        return ans;
    }

    /**
     * Items that are neither indoor nor outdoor go into neither list. Indoor is checked first, so
     * an item that reports both is counted as indoor only.
     */
    private void classSportItemStatisticsInfo(List<SportItemStatisticsInfo> temp) {
        LinkedList<SportItemStatisticsInfo> indoor = new LinkedList<>();
        LinkedList<SportItemStatisticsInfo> outdoor = new LinkedList<>();

        for (SportItemStatisticsInfo item : temp) {
            if (item.otherInfo.isIndoor()) {
                indoor.add(item);
            } else if (item.otherInfo.isOutdoor()) {
                outdoor.add(item);
            }
        }

        // These lists are re-sorted with the statistics comparator, independent of the record
        // order used in convert.
        indoor.sort(new SportItemStatisticsInfo.ComparatorSportInfo());
        outdoor.sort(new SportItemStatisticsInfo.ComparatorSportInfo());

        viewModel.indoorNewestSportItemStatisticsInfo.postValue(indoor);
        viewModel.outdoorNewestSportItemStatisticsInfo.postValue(outdoor);
    }
}
