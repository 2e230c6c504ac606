package update;

import com.telravio.www.yfnetworklibcarkeygenerator.appversion.AppNewestVersionInfoResponseData;

import app.account.cancel.MineFragment;
import app.callback2.LoadingDialog;
import app.dispatch.CallbackDispatcher;

/**
 * Posted when the profile tab's "check for update" finds a newer app: shows the update notice
 * (app.dispatch.CallbackDispatcher kind 19), whose update button opens the download page.
 */
public final class UpdatePromptTask implements Runnable {
    public final MineFragment fragment;
    public final AppNewestVersionInfoResponseData data;

    public UpdatePromptTask(MineFragment fragment, AppNewestVersionInfoResponseData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void run() {
        // The task may run after the fragment left its activity, where requireContext() would
        // throw, so the notice is skipped.
        if (!fragment.isAdded()) return;
        LoadingDialog dialog = new LoadingDialog(fragment.requireContext());
        dialog.setCallback(new CallbackDispatcher(fragment, data));
        dialog.show();
    }
}
