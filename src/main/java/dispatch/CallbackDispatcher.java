/*
 * Lets one object serve nine callback interfaces: each constructor stores a target and a fixed
 * kind code, and each callback method casts target to the class it expects and passes the
 * arguments on. Methods shared by several target classes (onHttpJsonResult, onResult,
 * onTDialogCreate) switch on kind to choose the cast. The others cast without looking at kind, so
 * calling one on a dispatcher built around a non-null object of another class throws
 * ClassCastException. Both fields are final, so a dispatcher keeps its target for its whole life.
 */
package dispatch;

import app.screens.DeviceActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import watch.data.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import cn.calvomex.watchmvm.account.mobile.cancel.CancelViewModel;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaViewModel;
import cn.calvomex.watchmvm.account.mobile.login.LoginViewModel;
import cn.calvomex.watchmvm.account.mobile.pwd.UpdatePwdViewModel;
import cn.calvomex.watchmvm.account.mobile.register.RegisterViewModel;
import cn.calvomex.watchmvm.device.YFWatchViewModel;
import cn.calvomex.watchmvm.device.YFWatchViewModel$11;
import cn.calvomex.watchmvm.device.YFWatchViewModel$12;
import cn.calvomex.watchmvm.device.YFWatchViewModel$17;
import cn.calvomex.watchmvm.device.YFWatchViewModel$18;
import cn.calvomex.watchmvm.device.YFWatchViewModel$19;
import cn.calvomex.watchmvm.device.YFWatchViewModel$20;
import cn.calvomex.watchmvm.device.YFWatchViewModel$22;
import cn.calvomex.watchmvm.device.YFWatchViewModel$5;
import cn.calvomex.watchmvm.device.YFWatchViewModel$6;
import cn.calvomex.watchmvm.device.YFWatchViewModel$7;
import cn.calvomex.watchmvm.device.YFWatchViewModel$8;
import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;
import cn.calvomex.watchmvm.device.dial.YFDialMangerViewModel;
import cn.calvomex.watchmvm.device.update.YFWatchUpdateHelper;
import cn.calvomex.watchmvm.device.update.YFWatchUpdateManagerViewModel;
import cn.calvomex.watchmvm.network.DownloadClient;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;
import cn.calvomex.www.aodwatch.databinding.DialogOneBtnAlertBinding;
import cn.calvomex.www.aodwatch.device.permissions.PermissionChecker;
import cn.calvomex.www.aodwatch.device.set.SetActivity;
import cn.calvomex.www.aodwatch.device.sync.SyncActivity;
import cn.calvomex.www.aodwatch.information.GoodsInfoActivity;
import cn.calvomex.www.aodwatch.test.R;

import com.telravio.www.tview.app.dialog.OnTDialogCreateCallback;

import chain.DialCallbackHost;
import chain.ChainNode;

import androidx.viewbinding.ViewBinding;

import app.callback2.OneButtonAlertDialog;

import app.goods.ui.RecommendAdapter;
import app.goods.ui.RecommendItem;

import java.util.List;
import java.util.Objects;

import keygen.KeyGenerateClickListener;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;

import com.permissionx.guolindev.request.ForwardScope;

import recommend.RecommendFragment;

import model.ProfileRecord;
import model.TargetRecord;

import app.screens.ActionClickListener;
import app.screens.ClickableAdapter;
import screens.ScreenController;

import app.watch.update2.DeviceVersion;
import app.watch.update2.VersionCallback;
import app.watch.update2.VersionInfo;
import app.watch.update2.VersionInfoCallback;

import watchconfig.WatchQueryAllConfigResult;

// Routes each callback to the target chosen by the constructor; kind tells which one it is.
public final class CallbackDispatcher implements HttpPostJsonClient.Callback,
        DialCallbackHost.FailureListener, ResultCallback,
        VersionInfoCallback, VersionCallback, DownloadClient.ProgressCallback, ForwardToSettingsCallback,
        ClickableAdapter.OnItemClickListener, OnTDialogCreateCallback {
    /**
     * Fixed by the constructor: 0-4 account view models, 5 YFWatchViewModel, 6-16 its callbacks,
     * 17 SportDataHelper, 18-20 dial manager targets, 21-22 update targets, 23
     * ScreenController.Listener, 24 RecommendFragment, 25 BaseActivity, 26
     * PermissionChecker.PermissionCallback, 27 OneButtonAlertDialog, 28 SetActivity, 29 SyncActivity.
     */
    public final int kind;
    /**
     * Typed as Object so one field can hold any constructor argument; every handler casts it back,
     * and no constructor checks it for null.
     */
    public final Object target;

    public CallbackDispatcher(PermissionChecker.PermissionCallback target) {
        this.kind = 26;
        this.target = target;
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List deniedList) {
        // Casts target to DeviceActivity without checking kind, which matches dispatchers built by
        // the DeviceActivity constructor (kind 25); the activity only supplies the three localized
        // strings.
        Activity activity = (DeviceActivity) this.target;
        String msg = activity.getString(R.string.permission_request);
        String sure = activity.getString(R.string.sure);
        String cancel = activity.getString(R.string.cancel);
        // scope is checked first; message and positive text must be non-null, while cancel text
        // is not checked here.
        Objects.requireNonNull(scope);
        Intrinsics.checkNotNull(msg, "message");
        Intrinsics.checkNotNull(sure, "positiveText");
        // The dialog lists deniedList and uses the request's light and dark colors; its positive
        // button opens the app's settings.
        scope.showForwardToSettingsDialog(deniedList, msg, sure, cancel);
    }

    @Override
    public void onItemSelected(int position, ClickableAdapter.ItemViewHolder holder) {
        // Serves kind 24: the fragment's adapter maps the clicked position to a RecommendItem.
        RecommendFragment fragment = (RecommendFragment) this.target;
        RecommendAdapter.RecommendViewHolder itemHolder = (RecommendAdapter.RecommendViewHolder) holder;
        RecommendItem item = (RecommendItem) fragment.adapter.getItem(position);
        // When getItem yields null the click does nothing and no activity starts.
        if (item != null) {
            Context context = fragment.getContext();
            long goodsId = item.id;
            Intent intent = new Intent(context, GoodsInfoActivity.class);
            intent.putExtra("key_goods_id", goodsId);
            context.startActivity(intent);
        }

    }

    /**
     * Every branch assumes the binding is a DialogOneBtnAlertBinding and fills its title, message
     * and button.
     */
    @Override
    public void onTDialogCreate(Dialog dialog, ViewBinding viewBinding) {
        // Only kinds 27 and 28 have their own cases; every other kind, not just 29, reaches the
        // default and is cast to SyncActivity.
        switch (this.kind) {
            case 27: {
                OneButtonAlertDialog alertDialog = (OneButtonAlertDialog) this.target;
                DialogOneBtnAlertBinding binding = (DialogOneBtnAlertBinding) viewBinding;
                // Unlike the other two branches, this one leaves the button's layout text
                // unchanged.
                binding.titleView.setText(R.string.checkSuccess);
                binding.msgView.setText(R.string.use_machine_learn);
                // The button listener is built from the OneButtonAlertDialog target, not from the
                // dialog argument.
                binding.sureBtn.setOnClickListener(new KeyGenerateClickListener(alertDialog, 0));
                return;
            }
            case 28: {
                SetActivity activity = (SetActivity) this.target;
                DialogOneBtnAlertBinding binding = (DialogOneBtnAlertBinding) viewBinding;
                int mode = SetActivity.INITIAL_MODE;
                // With a null target this throws NullPointerException before any view is filled.
                Objects.requireNonNull(activity);
                binding.titleView.setText(R.string.device_connect_had_disconnected);
                binding.msgView.setText(R.string.device_disconnect_finish_activity);
                binding.sureBtn.setText(R.string.sure);
                binding.sureBtn.setOnClickListener(new ActionClickListener(activity, dialog));
                return;
            } default: {
                SyncActivity activity = (SyncActivity) this.target;
                DialogOneBtnAlertBinding binding = (DialogOneBtnAlertBinding) viewBinding;
                Objects.requireNonNull(activity);
                binding.titleView.setText(R.string.device_connect_had_disconnected);
                // Same layout and button wiring as case 28; only the message text differs.
                binding.msgView.setText(R.string.pleast_reconnect_first);
                binding.sureBtn.setText(R.string.sure);
                binding.sureBtn.setOnClickListener(new ActionClickListener(activity, dialog));
            }
        }
    }

    /**
     * Result arrives as Object; each branch casts it to the payload type its target expects, so a
     * mismatched payload throws ClassCastException.
     */
    @Override
    public void onResult(boolean success, Object result) {
        // Kinds 6-12 and 14-16 each name one callback class and the payload cast; kind 13 has no
        // case, so every unlisted kind reaches the default, which expects a SportDataHelper (kind
        // 17) and a List.
        switch (this.kind) {
            case 6:
                YFWatchViewModel$11.onAllConfigReceived((YFWatchViewModel$11) this.target, success, (WatchQueryAllConfigResult) result);
                return;
            case 7:
                YFWatchViewModel$12.onRecordsReceived((YFWatchViewModel$12) this.target, success, (List) result);
                return;
            case 8:
                YFWatchViewModel$17.onValuesReceived((YFWatchViewModel$17) this.target, success, (int[]) result);
                return;
            case 9:
                YFWatchViewModel$18.onValuesReceived((YFWatchViewModel$18) this.target, success, (int[]) result);
                return;
            case 10:
                YFWatchViewModel$19.onSleepHistoriesReceived((YFWatchViewModel$19) this.target, success, (List) result);
                return;
            case 11:
                YFWatchViewModel$20.onTemperatureSamplesReceived((YFWatchViewModel$20) this.target, success, (float[]) result);
                return;
            case 12:
                YFWatchViewModel$22.onSportHistoriesReceived((YFWatchViewModel$22) this.target, success, (List) result);
                return;
            case 14:
                YFWatchViewModel$6.onAllConfigReceived((YFWatchViewModel$6) this.target, success, (WatchQueryAllConfigResult) result);
                return;
            // Kinds 15 and 16 call an instance method on the target, while the earlier cases pass
            // the target as the first argument of a static method.
            case 15:
                ((YFWatchViewModel$7) this.target).handleNodeResult(success, (ProfileRecord) result);
                return;
            case 16:
                ((YFWatchViewModel$8) this.target).handleNodeResult(success, (TargetRecord) result);
                return;
            default:
                ((SportDataHelper) this.target).dispatchSync(success, (List) result);
        }
    }

    @Override
    public void onVersionInfo(boolean success, VersionInfo info) {
        // Serves kind 13, casting without checking kind; the info object is passed on as it came.
        YFWatchViewModel$5.onRomVersionReceived((YFWatchViewModel$5) this.target, success, info);
    }

    @Override
    public void onVersion(boolean success, DeviceVersion version) {
        // Serves kind 21; success and version are forwarded unchanged.
        YFWatchUpdateHelper.applyWatchVersionCallback((YFWatchUpdateHelper) this.target, success, version);
    }

    /**
     * Serves kind 5: host, request and exception all go to the view model's onSyncFailed.
     */
    @Override
    public void onFailure(DialCallbackHost host, ChainNode request, Exception exception) {
        ((YFWatchViewModel) this.target).onSyncFailed(host, request, exception);
    }

    /**
     * Serves kind 22; progress and total are forwarded as raw longs, and no percentage is computed
     * here.
     */
    @Override
    public void onDownloadClientProgress(long progress, long total) {
        ((YFWatchUpdateManagerViewModel.DownloadRomFileFromServer) this.target).onDownloadProgress(progress, total);
    }

    /**
     * Each account view model receives the same JsonResult object, uncast.
     */
    @Override
    public void onHttpJsonResult(HttpPostJsonClient.JsonResult result) {
        // Kinds 0-3 have explicit cases; kind 4, and any other kind, reaches the default and is
        // cast to RegisterViewModel.
        switch (this.kind) {
            case 0: {
                ((CancelViewModel) this.target).onLogoffResult(result);
                return;
            } case 1: {
                ((SmsCaptchaViewModel) this.target).onRequestResult(result);
                return;
            } case 2: {
                ((LoginViewModel) this.target).onLoginResult(result);
                return;
            } case 3: {
                ((UpdatePwdViewModel) this.target).onUpdatePwdResult(result);
                return;
            } default: {
                ((RegisterViewModel) this.target).onRegisterResult(result);
            }
        }
    }

    /**
     * Kinds 0-4 are answered only through onHttpJsonResult.
     */
    public CallbackDispatcher(CancelViewModel target) {
        this.kind = 0;
        this.target = target;
    }

    public CallbackDispatcher(SmsCaptchaViewModel target) {
        this.kind = 1;
        this.target = target;
    }

    public CallbackDispatcher(LoginViewModel target) {
        this.kind = 2;
        this.target = target;
    }

    public CallbackDispatcher(UpdatePwdViewModel target) {
        this.kind = 3;
        this.target = target;
    }

    public CallbackDispatcher(RegisterViewModel target) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * Kinds 6-12 are answered through onResult, each by its own case.
     */
    public CallbackDispatcher(YFWatchViewModel$11 target) {
        this.kind = 6;
        this.target = target;
    }

    public CallbackDispatcher(YFWatchViewModel$12 target) {
        this.kind = 7;
        this.target = target;
    }

    public CallbackDispatcher(YFWatchViewModel$17 target) {
        this.kind = 8;
        this.target = target;
    }

    public CallbackDispatcher(YFWatchViewModel$18 target) {
        this.kind = 9;
        this.target = target;
    }

    public CallbackDispatcher(YFWatchViewModel$19 target) {
        this.kind = 10;
        this.target = target;
    }

    public CallbackDispatcher(YFWatchViewModel$20 target) {
        this.kind = 11;
        this.target = target;
    }

    public CallbackDispatcher(YFWatchViewModel$22 target) {
        this.kind = 12;
        this.target = target;
    }

    /**
     * Kind 13 is answered through onVersionInfo; onResult has no case for it.
     */
    public CallbackDispatcher(YFWatchViewModel$5 target) {
        this.kind = 13;
        this.target = target;
    }

    public CallbackDispatcher(YFWatchViewModel$6 target) {
        this.kind = 14;
        this.target = target;
    }

    public CallbackDispatcher(YFWatchViewModel$7 target) {
        this.kind = 15;
        this.target = target;
    }

    public CallbackDispatcher(YFWatchViewModel$8 target) {
        this.kind = 16;
        this.target = target;
    }

    /**
     * Kind 5 is answered through onFailure.
     */
    public CallbackDispatcher(YFWatchViewModel target) {
        this.kind = 5;
        this.target = target;
    }

    /**
     * Kind 17 reaches its handler through the default branch of onResult.
     */
    public CallbackDispatcher(SportDataHelper target) {
        this.kind = 17;
        this.target = target;
    }

    public CallbackDispatcher(YFDialMangerViewModel.DialDeleter target) {
        this.kind = 18;
        this.target = target;
    }

    public CallbackDispatcher(YFDialMangerViewModel.DialDisplaySetter target) {
        this.kind = 19;
        this.target = target;
    }

    public CallbackDispatcher(YFDialMangerViewModel.DialFreeNumberPayloadLengthQuery target) {
        this.kind = 20;
        this.target = target;
    }

    /**
     * Kind 21, answered through onVersion.
     */
    public CallbackDispatcher(YFWatchUpdateHelper target) {
        this.kind = 21;
        this.target = target;
    }

    /**
     * Kind 22, answered through onDownloadClientProgress.
     */
    public CallbackDispatcher(YFWatchUpdateManagerViewModel.DownloadRomFileFromServer target) {
        this.kind = 22;
        this.target = target;
    }

    /**
     * Kind 28, one of the two explicit cases in onTDialogCreate.
     */
    public CallbackDispatcher(SetActivity target) {
        this.kind = 28;
        this.target = target;
    }

    /**
     * Kind 29, handled by the default branch of onTDialogCreate.
     */
    public CallbackDispatcher(SyncActivity target) {
        this.kind = 29;
        this.target = target;
    }

    /**
     * Kind 25, the form onForwardToSettings casts to.
     */
    public CallbackDispatcher(DeviceActivity target) {
        this.kind = 25;
        this.target = target;
    }

    public CallbackDispatcher(ScreenController.Listener target) {
        this.kind = 23;
        this.target = target;
    }

    /**
     * Kind 24, answered through onItemSelected.
     */
    public CallbackDispatcher(RecommendFragment target) {
        this.kind = 24;
        this.target = target;
    }

    /**
     * Kind 27, the first case of onTDialogCreate.
     */
    public CallbackDispatcher(OneButtonAlertDialog target) {
        this.kind = 27;
        this.target = target;
    }
}
