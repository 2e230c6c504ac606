/*
 * Routes a finished dial task to the view model callback that matches the kind of task it was. The
 * mode is fixed when the dispatcher is built, and the host that finished the task is passed
 * straight through to one of five static handlers on the view model.
 */
package dial.query;

import cn.calvomex.watchmvm.device.dial.YFDialMangerViewModel;

import chain.DialCallbackHost;

public final class DialQueryDispatcher implements DialCallbackHost.DialResultListener {
    public final int mode;
    public final YFDialMangerViewModel viewModel;
    /**
     * The argument order is view model first, then mode, which is the reverse of the field order.
     */
    public DialQueryDispatcher(YFDialMangerViewModel viewModel,int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }
    @Override
    public final void onComplete(DialCallbackHost host) {
        // the mode selects which view model callback receives the finished task
        switch (mode) {
            case 0:
                YFDialMangerViewModel.onInstallDialTaskDone(viewModel,host);
                break;
            case 1:
                YFDialMangerViewModel.onDeleteDialTaskDone(viewModel,host);
                break;
            case 2:
                YFDialMangerViewModel.onSettingDisplayTaskDone(viewModel,host);
                break;
            case 3:
                YFDialMangerViewModel.onRecommendQueryTaskDone(viewModel,host);
                break;
            // Any mode outside 0 to 3 lands here, including negative values, so an unexpected mode
            // is treated as a query of the user's own dials.
            default:
                YFDialMangerViewModel.onMineQueryTaskDone(viewModel,host);
                break;
        }
    }
}
