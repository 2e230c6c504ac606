/*
 * Wraps a view model as a Runnable that calls runPrimaryTask when kind is 0 and runSecondaryTask
 * for any other kind, so one class serves both posted tasks.
 */
package app.dispatch;

import cn.calvomex.watchmvm.device.YFWatchViewModel;

public final class ViewModelRunnable implements Runnable {
    public final int kind;
    public final YFWatchViewModel viewModel;

    public ViewModelRunnable(YFWatchViewModel yFWatchViewModel, int i) {
        this.kind = i;
        this.viewModel = yFWatchViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                YFWatchViewModel.runPrimaryTask(this.viewModel);
                break;
            default:
                YFWatchViewModel.runSecondaryTask(this.viewModel);
                break;
        }
    }
}
