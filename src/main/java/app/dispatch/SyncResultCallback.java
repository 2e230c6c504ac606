/*
 * Binds a view model and a sync condition to DialCallbackHost's completion listener. When the host
 * completes, it is passed to one of two static view-model handlers, chosen by kind.
 */
package app.dispatch;

import cn.calvomex.watchmvm.device.YFWatchViewModel;
import cn.calvomex.watchmvm.device.data.SyncDataCondition;
import chain.DialCallbackHost;

public final class SyncResultCallback implements DialCallbackHost.DialResultListener {
    public final SyncDataCondition condition;
    public final int kind;
    public final YFWatchViewModel viewModel;

    public SyncResultCallback(YFWatchViewModel yFWatchViewModel, SyncDataCondition syncDataCondition, int i) {
        this.kind = i;
        this.viewModel = yFWatchViewModel;
        this.condition = syncDataCondition;
    }

    @Override
    public final void onComplete(DialCallbackHost dialCallbackHost) {
        switch (this.kind) {
            case 0:
                YFWatchViewModel.handleSyncResult(this.viewModel, this.condition, dialCallbackHost);
                break;
            // Every kind other than 0 reaches handleSyncCallback, not only 1.
            default:
                YFWatchViewModel.handleSyncCallback(this.viewModel, this.condition, dialCallbackHost);
                break;
        }
    }
}
