package watch.data;

import java.util.List;

import model.AlarmItem;
import device.DeviceInfo;

/**
 * Reads the alarms' names one by one: each name reply (35/71) is stored on its alarm and the next
 * index is asked for; past the last alarm the list goes to the listener. A failed request ends
 * the walk with false and the names read so far.
 */
public class ListPageRequest implements ResultCallback<String> {
    public final WatchDataHandler handler;
    public final List<AlarmItem> result;
    /**
     * The alarm whose name this reply holds; it must lie within result.
     */
    public final int index;
    public final DeviceInfo device;
    public final ResultCallback<List<AlarmItem>> listener;

    public ListPageRequest(WatchDataHandler handler, List<AlarmItem> result, int index, DeviceInfo device,
                           ResultCallback<List<AlarmItem>> listener) {
        this.handler = handler;
        this.result = result;
        this.index = index;
        this.device = device;
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, String name) {
        if (!success) {
            if (listener != null) {
                listener.onResult(false, result);
            }
            return;
        }
        // A null name leaves the alarm's name as it was, and the walk goes on.
        if (name != null) {
            result.get(index).name = name;
        }
        // The next index is asked for; requestItems handles the step past the last alarm.
        handler.requestItems(device, result, index + 1, listener);
    }
}
