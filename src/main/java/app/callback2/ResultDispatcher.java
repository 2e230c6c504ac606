package app.callback2;

import java.util.List;

import app.watch.update2.DataUpdateChainListener;
import app.watch.update2.WatchUpdateManager.DataUpdateBean;
import device.DeviceInfo;
import model.AlarmItem;
import watch.data.ResultCallback;
import watch.data.WatchDataHandler;
import watchconfig.WatchQueryAllConfigResult;

/**
 * The second step of two watch requests, by kind. ALARM_NAMES: once the all-settings query has
 * listed the alarms, their names are read one by one (WatchDataHandler.requestItems) before the
 * list goes to the callback. RESUME_UPDATE: once the watch has taken a file header and told how
 * many frames it already holds (queryNumber), the body is sent from that frame on.
 */
public final class ResultDispatcher implements ResultCallback {
    private static final int ALARM_NAMES = 0;
    private static final int RESUME_UPDATE = 1;

    /**
     * Set only by the constructor that was used; it decides how argument and result are cast.
     */
    private final int kind;
    private final Object target;
    private final Object argument;
    private final DeviceInfo device;

    public ResultDispatcher(WatchDataHandler handler, ResultCallback<List<AlarmItem>> callback, DeviceInfo device) {
        this.kind = ALARM_NAMES;
        this.target = handler;
        this.argument = callback;
        this.device = device;
    }

    public ResultDispatcher(DataUpdateChainListener listener, DataUpdateBean bean, DeviceInfo device) {
        this.kind = RESUME_UPDATE;
        this.target = listener;
        this.argument = bean;
        this.device = device;
    }

    /**
     * The callback is raw, so result arrives as Object, and its type depends on kind.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onResult(boolean success, Object result) {
        if (kind == ALARM_NAMES) {
            ResultCallback<List<AlarmItem>> callback = (ResultCallback<List<AlarmItem>>) argument;
            // Cast before the checks, so result must be a WatchQueryAllConfigResult or null even
            // on failure.
            WatchQueryAllConfigResult config = (WatchQueryAllConfigResult) result;
            // The success flag is passed through, so a successful answer without alarms yields
            // (true, null).
            if (!success || config == null || config.alarmList == null) {
                callback.onResult(success, null);
            } else {
                ((WatchDataHandler) target).requestItems(device, config.alarmList, 0, callback);
            }
        } else {
            DataUpdateChainListener listener = (DataUpdateChainListener) target;
            DataUpdateBean bean = (DataUpdateBean) argument;
            if (success && result != null) {
                // The result must be an Integer; the body is sent from that frame on.
                bean.frameNum = (Integer) result;
                listener.mManager.startUpdate(device, bean);
            } else {
                // A failure or a missing count ends the update through the listener's failure
                // path.
                listener.onDataUpdateFail(bean, -2, new IllegalStateException("no frame number"));
            }
        }
    }
}
