package app.map.render;

import android.util.SparseArray;

/**
 * Per-kind state that several callers keep under this one name. Kind 11 is WatchDataHandler's
 * registry: the listeners of the watch's real-time reports, by report key (a SparseArray of
 * app.watch.data.DataReportListener).
 */
public class DeviceRegistry {
    public final int kind;
    public Object listeners;

    /**
     * Only kind 11 gets a listener map here. For any other kind, listeners stays null until a
     * caller sets it.
     */
    public DeviceRegistry(int kind) {
        this.kind = kind;
        if (kind == 11) {
            this.listeners = new SparseArray<Object>();
        }
    }
}
