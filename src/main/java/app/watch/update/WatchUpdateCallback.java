/*
 * Dial result listener that, on completion, hands the finished DialCallbackHost to a static
 * clearing method of the update view model. Mode 0 clears the ROM version query task, and any
 * other mode clears the download and install task.
 */
package app.watch.update;

import cn.calvomex.watchmvm.device.update.YFWatchUpdateManagerViewModel;

import chain.DialCallbackHost;

public final class WatchUpdateCallback implements DialCallbackHost.DialResultListener {
    public final int mode;
    public final YFWatchUpdateManagerViewModel viewModel;

    @Override
    public final void onComplete(DialCallbackHost dialHost) {
        switch (this.mode) {
            case 0:
                YFWatchUpdateManagerViewModel.clearQueryRomVersionTask(this.viewModel, dialHost);
                return;

            default:
                YFWatchUpdateManagerViewModel.clearDownloadInstallTask(this.viewModel, dialHost);
                return;
        }
    }

    public WatchUpdateCallback(YFWatchUpdateManagerViewModel viewModel, int i) {
        this.mode = i;
        this.viewModel = viewModel;
    }
}
