// Stand-in for an ExoPlayer type (under a renamed package) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package events;

import android.util.SparseArray;

public class RequestDispatcher {
    public final SparseArray<DispatchListener.EventInfo> eventInfos = new SparseArray<>();
}
