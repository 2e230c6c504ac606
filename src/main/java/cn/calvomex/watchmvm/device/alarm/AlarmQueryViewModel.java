/*
 * Fetches a watch's alarm list and publishes it in alarms. queryAlarmsFromWatch picks one of two
 * query paths depending on whether the watch supports alarm names, and each path delivers its
 * reply to its own callback. Both callbacks post a list, substituting an empty LinkedList when
 * nothing usable came back, so observers never see a null after a reply.
 */
package cn.calvomex.watchmvm.device.alarm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callback2.ResultDispatcher;
import cn.calvomex.watchmvm.device.WatchCompatHelper;
import model.AlarmItem;
import watchconfig.QueryConditions;
import watchconfig.WatchQueryAllConfigResult;
import watch.data.WatchDataHandler;
import device.DeviceInfo;

import java.util.LinkedList;
import java.util.List;

public class AlarmQueryViewModel extends ViewModel {

    public final MutableLiveData<List<AlarmItem>> alarms = new MutableLiveData<>(null);

    /**
     * Callback for the named path; the success flag is ignored and only a null list is replaced
     * with an empty one.
     */
    public void onAlarmListResult(boolean success, List<AlarmItem> result) {
        if (null == result) this.alarms.postValue(new LinkedList<>());
        else this.alarms.postValue(result);
    }

    /**
     * Callback for the plain path, where alarms come inside a WatchQueryAllConfigResult; a null
     * result or null alarmList both post an empty list.
     */
    public void onAlarmInfoResult(boolean success, WatchQueryAllConfigResult q) {
        if (null == q || null == q.alarmList) this.alarms.postValue(new LinkedList<>());
        else this.alarms.postValue(q.alarmList);
    }

    /**
     * Returns false and sends nothing for a null device, otherwise true before any reply arrives.
     */
    public boolean queryAlarmsFromWatch(DeviceInfo dev) {
        if (null == dev) return false;
        if (WatchCompatHelper.isAlertNameSupport(dev)) {
            // 手表支持闹钟名称时，连同名称一起查询
            WatchDataHandler handler = WatchDataHandler.getInstance();
            QueryConditions conditions = new QueryConditions();
            conditions.queryAlarm = true;
            conditions.includeAlarmNames();
            // The reply goes through a ResultDispatcher built with onAlarmListResult and this
            // device.
            handler.sendSyncRequest(dev,
                    conditions,
                    new ResultDispatcher(handler, this::onAlarmListResult, dev));
        } else {
            QueryConditions conditions = new QueryConditions();
            conditions.queryAlarm = true;
            WatchDataHandler.getInstance().sendSyncRequest(dev,
                    conditions,
                    this::onAlarmInfoResult);
        }
        return true;
    }
}
