/*
 * Binds one YFUserViewModel to three callback interfaces and forwards each callback, with the
 * stored view model, to a static YFUserViewModel handler. Dial completion and failure go to the
 * saved-login check handlers, and a JSON result goes to the base-info handler.
 */
package app.watch;

import cn.calvomex.watchmvm.account.YFUserViewModel;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import chain.ChainNode;
import chain.DialCallbackHost;

public final class UserViewModelCallback implements
        HttpPostJsonClient.Callback,
        DialCallbackHost.FailureListener,
        DialCallbackHost.DialResultListener {
    public final YFUserViewModel viewModel;

    /**
     * The int argument is neither stored nor read.
     */
    public UserViewModelCallback(YFUserViewModel viewModel, int unused) {
        this.viewModel = viewModel;
    }
    @Override
    public final void onComplete(DialCallbackHost host) {
        YFUserViewModel.onSavedLoginCheckDone(viewModel,host);
    }
    @Override
    public final void onFailure(DialCallbackHost host, ChainNode node, Exception e) {
        YFUserViewModel.onSavedLoginCheckFailed(viewModel,host,node,e);
    }
    @Override
    public final void onHttpJsonResult(HttpPostJsonClient.JsonResult jsonResult) {
        YFUserViewModel.onBaseInfoResult(viewModel,jsonResult);
    }
}
