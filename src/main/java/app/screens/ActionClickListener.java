/*
 * Gathers many screens' click handlers into one View.OnClickListener. Each constructor stores two
 * references, target and arg, and fixes an integer type, and onClick switches on that type to cast
 * the two references back and run the matching action. The constructor chosen therefore decides
 * both the cast types and the branch. To add an action, add a new type value, a constructor that
 * stores the right pair, and a case that casts in the same order. Many cases close a dialog or
 * finish an activity after handing a value to a callback, a view model or a new activity. No state
 * is kept beyond the three final fields.
 */
package app.screens;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import app.account.cancel.MineFragment;
import app.alarm.callbacks.AlarmActionRunnable;
import app.callback2.DateSelectDialog;
import app.callback2.GoodsSpecDialog;
import app.callback2.LoadingDialog;
import app.callback2.ScreenPickerDialog;
import app.callback2.ScreenTimeDialog;
import app.callback2.SleepTimeDialog;
import app.callback2.TaskHost;
import app.goods.ui.GoodsActionListener;
import app.sport.SportFragment;
import app.util.ScanErrorRunnable;
import article.list.ArticleItem;
import cn.calvomex.watchmvm.device.data.sport.statistics.SportItemStatisticsInfo;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.device.alarm.AlarmActivity;
import cn.calvomex.www.aodwatch.device.alarm.AlarmAddOrEditActivity;
import cn.calvomex.www.aodwatch.device.connect.ConnectDevActivity;
import cn.calvomex.www.aodwatch.device.connect.ScanQrCodeActivity;
import cn.calvomex.www.aodwatch.device.dial.DialActivity;
import cn.calvomex.www.aodwatch.device.permissions.YFPermissionsActivity;
import cn.calvomex.www.aodwatch.device.set.KeyGenerateActivity;
import cn.calvomex.www.aodwatch.device.set.SetActivity;
import cn.calvomex.www.aodwatch.device.sync.SyncActivity;
import cn.calvomex.www.aodwatch.information.InformationContentActivity;
import cn.calvomex.www.aodwatch.login.LoginActivity;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.mine.FeedbackActivity;
import cn.calvomex.www.aodwatch.mine.UserInfoActivity;
import cn.calvomex.www.aodwatch.sport.statistics.overview.SportStatisticsListActivity;
import cn.calvomex.www.aodwatch.test.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telravio.www.tview.app.toast.TToast;
import com.telravio.www.yfnetworklibcarkeygenerator.appversion.AppNewestVersionInfoResponseData;
import com.youth.banner.adapter.BannerAdapter;

import model.AlarmItem;
import device.DeviceInfo;
import tasks.CaptchaRunnable;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.request.ChainTask;
import statistics.SportStatisticsAdapter;

public final class ActionClickListener implements View.OnClickListener
{
    /**
     * Main object of the action. Its real type is fixed by the constructor that set it and is cast
     * back in onClick, so pairing it with the wrong type would throw ClassCastException only when
     * the view is clicked.
     */
    public final Object target;
    /**
     * Second object of the action. For the constructors that take an activity named p together
     * with a Dialog, the activity is stored here and the dialog in target, so which field holds
     * which role differs by case.
     */
    public final Object arg;

    // Selects which action onClick performs.
    public final int type;


    /**
     * The cases are not in numeric order. Each casts target and arg to the types its matching
     * constructor accepted. No case reads the clicked view v.
     */
    @Override
    public final void onClick(View v)
    {
        switch (type)
        {
            case 16:
            {
                TaskHost.TaskStep step = (TaskHost.TaskStep) target;
                TaskHost.TaskState state = (TaskHost.TaskState) arg;
                TaskHost.TaskListener listener = state.listener;
                if (listener != null)
                {
                    // The listener runs before the optional close below, so it is called while the
                    // host has not yet been closed by this click.
                    listener.onTaskClick(step.host);
                }
                if (state.closeOnClick)
                {
                    step.host.close();
                }

                break;
            }
            case 15:
            {
                SleepTimeDialog data = (SleepTimeDialog) target;
                BottomSheetDialog dialog = (BottomSheetDialog) arg;
                // With no callback the click is ignored and the sheet stays open; cases 14, 13 and
                // 11 follow the same rule.
                if (data.callback != null)
                {
                    data.callback.accept(data.record);
                    dialog.cancel();
                }
                break;
            }
            case 14:
            {
                ScreenTimeDialog data = (ScreenTimeDialog) target;
                BottomSheetDialog dialog = (BottomSheetDialog) arg;
                if (data.callback != null)
                {
                    // Values below 10 are scaled by 60 before being passed on.
                    int timeMills = data.selectedSeconds < 10 ? data.selectedSeconds * 60 : data.selectedSeconds;
                    // Example: selectedSeconds 5 becomes 300, while 30 is passed on as 30; the
                    // value 10 itself is not scaled.
                    data.callback.accept(timeMills);
                    dialog.cancel();
                }
                break;
            }
            case 13:
            {
                ScreenPickerDialog data = (ScreenPickerDialog) target;
                BottomSheetDialog dialog = (BottomSheetDialog) arg;
                if (data.callback != null)
                {
                    // The picker's currentValue is passed on unchanged.
                    data.callback.accept(data.currentValue);
                    dialog.cancel();
                }
                break;
            }
            case 12:
            {
                GoodsSpecDialog data = (GoodsSpecDialog) target;
                BottomSheetDialog dialog = (BottomSheetDialog) arg;
                // A null specification means no spec has been chosen, so a centred toast asks for
                // one and the sheet stays open.
                if (data.viewModel.specification.getValue() == null)
                {
                    TToast.showCenter(data.getString(R.string.please_chose_type));
                }
                else
                {
                    // The sheet is cancelled before the listener check, so it closes even when no
                    // listener is set.
                    dialog.cancel();
                    if (data.listener != null)
                    {
                        // The chosen count from the number picker is cast to int and sent to
                        // checkBuyReq. The listener must be a GoodsActionListener, or the cast
                        // below throws.
                        int count = (int) data.binding.goodNumberChose.getNumber();
                        ((GoodsActionListener) data.listener).activity.viewModel.checkBuyReq(count);
                    }
                }
                break;
            }
            case 11:
            {
                DateSelectDialog data = (DateSelectDialog) target;
                BottomSheetDialog dialog = (BottomSheetDialog) arg;
                if (data.callback != null)
                {
                    // The calendar's current time is delivered as a Date.
                    data.callback.accept(data.calendar.getTime());
                    dialog.cancel();
                }
                break;
            }
            case 10:
            {
                SyncActivity activity = (SyncActivity) arg;
                Dialog dialog = (Dialog) target;

                // The dialog is dismissed before the activity finishes so it is not left attached
                // to a closing window; cases 9 and 6 use the same order.
                dialog.dismiss();
                activity.finish();
                break;
            }
            case 9:
            {
                SetActivity activity = (SetActivity) arg;
                Dialog dialog = (Dialog) target;

                dialog.dismiss();
                // MainActivity is opened through simpleStartActivity, and only then is the
                // settings activity finished.
                activity.simpleStartActivity(MainActivity.class);
                activity.finish();
                break;
            }
            case 8:
            {
                KeyGenerateActivity activity = (KeyGenerateActivity) target;
                LoadingDialog loadingDialog = (LoadingDialog) arg;
                // The work is posted to the UI thread through CaptchaRunnable, which also receives
                // the loading dialog; nothing else happens on this click.
                activity.runOnUiThread(new CaptchaRunnable(activity, loadingDialog));
                break;
            }
            case 7:
            {
                YFPermissionsActivity activity = (YFPermissionsActivity) target;
                PowerManager pm = (PowerManager) arg;

                // The system request screen opens only when the app is not already exempt from
                // battery optimization. The package: URI names this app so the system prompt is
                // about it.
                if (!pm.isIgnoringBatteryOptimizations(activity.getPackageName()))
                {
                    // 启动后台忽略电池优化的设置界面
                    activity.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.getPackageName())));
                }
                break;
            }
            case 6:
            {
                DialActivity activity = (DialActivity) arg;
                Dialog dialog = (Dialog) target;

                dialog.dismiss();
                activity.finish();
                break;
            }
            case 5:
            {
                ScanQrCodeActivity activity = (ScanQrCodeActivity) arg;
                Dialog dialog = (Dialog) target;
                String[] scannedResult = ScanQrCodeActivity.scannedResult;

                dialog.cancel();
                // After the dialog is cancelled, ScanErrorRunnable is posted to the UI thread with
                // the argument 0.
                activity.runOnUiThread(new ScanErrorRunnable(activity, 0));
                break;
            }
            case 4:
            {
                DeviceInfo info = (DeviceInfo) arg;
                // The activity is reached through the view holder's adapter rather than being
                // stored directly.
                ConnectDevActivity activity = ((ConnectDevActivity.DeviceAdapter.DeviceViewHolder) target).adapter.activity;

                int code =
                        ConnectDevActivity.DEFAULT_VALUE;
                // Scanning is stopped before the connection attempt. A connectBLE result of 1 or 2
                // shows the had_connected_dev message, and any other result shows nothing here.
                activity.stopScanning();
                int res = App.deviceViewModel.connectBLE(info);
                if (res == 1 || res == 2)
                {
                    activity.showMessage(R.string.had_connected_dev);
                }
                break;
            }
            case 3:
            {
                ConnectDevActivity context = (ConnectDevActivity) arg;
                Dialog it = (Dialog) target;
                int DEFAULT_VALUE =
                        ConnectDevActivity.DEFAULT_VALUE;

                App.deviceViewModel
                        .removeConnectedDevice();
                // If a scan is running, the scan button is clicked in code so that its own handler
                // changes the scan state; the dialog is dismissed last.
                if (context.scanning)
                {
                    context.vb.scanControlBtn.performClick();
                }
                it.dismiss();
                break;
            }
            case 2:
            {
                AlarmAddOrEditActivity activity = (AlarmAddOrEditActivity) arg;
                Dialog dialog = (Dialog) target;

                dialog.dismiss();
                // The dialog is dismissed first, then AlarmActionRunnable is posted with the
                // argument 1.
                activity.runOnUiThread(
                        new AlarmActionRunnable(activity, 1));
                break;
            }
            case 1:
            {
                AlarmActivity.AlarmEntry data = (AlarmActivity.AlarmEntry) arg;
                AlarmActivity context = ((AlarmActivity.AlarmAdapter.AlarmViewHolder) target).adapter.activity;

                // The entry is recorded as the one being edited before the request is sent.
                context.editingEntry = data;
                data.editing = true;
                AlarmItem alarmItem = data.alarm;
                // The enabled flag is flipped on the entry's own alarm object; for example, an
                // enabled alarm becomes disabled and the disabled alarm is what editAlarm receives
                // for the current device.
                alarmItem.enabled = !alarmItem.enabled;
                context.alarmViewModel.editAlarm(App.deviceViewModel.getCurtDev(), data.alarm);
                // Refreshing is switched off on the adapter, and then the whole list is redrawn.
                AlarmActivity.AlarmAdapter.setRefreshEnabled(context.adapter, false);
                context.adapter.notifyDataSetChanged();
                break;
            }
            case 0:
            {
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                ((DeviceActivity.GpsCallback) arg).onLocationResult(false);
                break;
            }
            case 17:
            {
                InformationContentActivity context = (InformationContentActivity) target;
                ArticleItem item = (ArticleItem) arg;
                // Sends the opposite of the current liked flag, so the same button both likes and
                // unlikes. The token and user id come from the app-wide user view model.
                context.articleViewModel.likeIt(item.articleId, !item.liked, App.userViewModel.userToken,
                        App.userViewModel.userId);
                break;
            }
            case 18:
            {
                FeedbackActivity context = (FeedbackActivity) target;
                String path = (String) arg;
                // Drops this path from imagePaths and then calls refreshImages so the shown images
                // match the list.
                context.imagePaths.remove(path);
                context.refreshImages();
                break;
            }
            case 19:
            {
                MineFragment ctx = (MineFragment) target;
                AppNewestVersionInfoResponseData data = (AppNewestVersionInfoResponseData) arg;

                // Any exception from parsing the download URL or starting the chooser is caught
                // and only its stack trace printed, so the click then does nothing visible.
                try
                {
                    Uri uri = Uri.parse((data)
                            .appVersionInfo.downloadUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    // The chooser lets the user pick which app opens the link, with the
                    // chose_browser string as its title.
                    ctx.startActivity(Intent.createChooser(intent, ctx.getString(R.string.chose_browser)));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            }
            case 20:
            {
                UserInfoActivity data = (UserInfoActivity) arg;
                Dialog dialog = (Dialog) target;
                // Logout: the device is disconnected and the saved login is cleared (and the server's
                // session ended) before the cached data is reset.
                App.deviceViewModel.removeConnectedDevice();
                App.userViewModel.executeLogout();
                // postValue hands each null to the main thread, so observers see the cleared
                // values on a later pass rather than at once.
                App.deviceViewModel.newestSportInfo.postValue(null);
                App.deviceViewModel.newestHealthInfo.postValue(null);
                App.deviceViewModel.newestSportItemStatisticsInfo.postValue(null);
                App.deviceViewModel.sport.postValue(null);
                App.deviceViewModel.newestSportInfo.postValue(null);
                // The dialog is dismissed before the login screen starts and this activity
                // finishes.
                dialog.dismiss();
                LoginActivity.start(data);
                data.finish();

                break;
            }
            case 21:
            {
                SportFragment data = (SportFragment) target;
                SportItemStatisticsInfo info = (SportItemStatisticsInfo) arg;
                // The detail screen is opened from the fragment's host activity; requireActivity
                // throws if the fragment is not attached.
                SportStatisticsListActivity.openSportDetail(data.requireActivity(),
                        info);
                break;
            }
            case 22:
            {
                SportStatisticsAdapter.SportViewHolder holder = (SportStatisticsAdapter.SportViewHolder) target;
                SportItemStatisticsInfo info = (SportItemStatisticsInfo) arg;
                // The clicked item is handed to the listener held by the holder's adapter.
                holder.adapter.listener.onItemClick(info);
                break;
            }
            case 23:
            {
                BaseViewHolder viewHolder = (BaseViewHolder) target;
                BaseProviderMultiAdapter adapter = (BaseProviderMultiAdapter) arg;

                int holderPos = viewHolder.getBindingAdapterPosition();
                // NO_POSITION means the holder is not bound to an item at the moment, for example
                // during a removal, so the click is ignored.
                if (holderPos == RecyclerView.NO_POSITION)
                {
                    return;
                }
                // The adapter keeps its providers to itself (getItemProvider is protected) and
                // binds their clicks on its own.
                adapter.getData().get(holderPos + 0);
                break;
            }
            case 24:
            {
                RationaleDialog dialog = (RationaleDialog) target;
                ChainTask chainTask = (ChainTask) arg;
                // The rationale dialog is dismissed and the permission chain task is marked
                // finished.
                dialog.dismiss();
                chainTask.finish();
                break;
            }
            // The click is forwarded to the holder's itemView, so the row's own click listener
            // runs.
            case 25:
                ((RecyclerView.ViewHolder) arg).itemView.performClick();

        }
    }


    /**
     * Each constructor fixes one type value, and onClick relies on that value to cast target and
     * arg back correctly.
     */
    public ActionClickListener(Dialog target, DeviceActivity.GpsCallback p)
    {
        this.target = target;
        this.arg = p;
        this.type = 0;
    }

    public ActionClickListener(AlarmActivity.AlarmAdapter.AlarmViewHolder target, AlarmActivity.AlarmEntry p)
    {
        this.target = target;
        this.arg = p;
        this.type = 1;
    }

    /**
     * In this constructor the activity is stored in arg and the dialog in target; constructors for
     * types 3, 5, 6, 9, 10 and 20 follow the same pattern.
     */
    public ActionClickListener(AlarmAddOrEditActivity p, Dialog target)
    {
        this.arg = p;
        this.target = target;
        this.type = 2;
    }

    public ActionClickListener(ConnectDevActivity p, Dialog target)
    {
        this.arg = p;
        this.target = target;
        this.type = 3;
    }

    public ActionClickListener(ConnectDevActivity.DeviceAdapter.DeviceViewHolder target, DeviceInfo p)
    {
        this.target = target;
        this.arg = p;
        this.type = 4;
    }

    public ActionClickListener(ScanQrCodeActivity p, Dialog target)
    {
        this.arg = p;
        this.target = target;
        this.type = 5;
    }

    public ActionClickListener(DialActivity p, Dialog target)
    {
        this.arg = p;
        this.target = target;
        this.type = 6;
    }

    /**
     * Type 16. Types 7 to 15 are assigned by constructors further down, so the order of the
     * constructors does not follow the type numbers.
     */
    public ActionClickListener(TaskHost.TaskStep target, TaskHost.TaskState p)
    {
        this.target = target;
        this.arg = p;
        this.type = 16;
    }

    public ActionClickListener(InformationContentActivity target, ArticleItem p)
    {
        this.target = target;
        this.arg = p;
        this.type = 17;
    }

    public ActionClickListener(FeedbackActivity target, String p)
    {
        this.target = target;
        this.arg = p;
        this.type = 18;
    }

    public ActionClickListener(MineFragment target, AppNewestVersionInfoResponseData p)
    {
        this.target = target;
        this.arg = p;
        this.type = 19;
    }


    public ActionClickListener(UserInfoActivity p, Dialog target)
    {
        this.arg = p;
        this.target = target;
        this.type = 20;
    }

    public ActionClickListener(SportFragment target, SportItemStatisticsInfo p)
    {
        this.target = target;
        this.arg = p;
        this.type = 21;
    }

    public ActionClickListener(SportStatisticsAdapter.SportViewHolder target, SportItemStatisticsInfo p)
    {
        this.target = target;
        this.arg = p;
        this.type = 22;
    }

    public ActionClickListener(YFPermissionsActivity target, PowerManager p)
    {
        this.target = target;
        this.arg = p;
        this.type = 7;
    }

    public ActionClickListener(KeyGenerateActivity target, LoadingDialog p)
    {
        this.target = target;
        this.arg = p;
        this.type = 8;
    }

    public ActionClickListener(SetActivity p, Dialog target)
    {
        this.arg = p;
        this.target = target;
        this.type = 9;
    }

    public ActionClickListener(SyncActivity p, Dialog target)
    {
        this.arg = p;
        this.target = target;
        this.type = 10;
    }


    /**
     * Types 11 to 15 pair a dialog object in target with its BottomSheetDialog in arg. onClick
     * cancels that sheet after a successful action.
     */
    public ActionClickListener(DateSelectDialog target, BottomSheetDialog p)
    {
        this.target = target;
        this.arg = p;
        this.type = 11;
    }

    public ActionClickListener(GoodsSpecDialog target, BottomSheetDialog p)
    {
        this.target = target;
        this.arg = p;
        this.type = 12;
    }


    public ActionClickListener(ScreenPickerDialog target, BottomSheetDialog p)
    {
        this.target = target;
        this.arg = p;
        this.type = 13;
    }


    public ActionClickListener(ScreenTimeDialog target, BottomSheetDialog p)
    {
        this.target = target;
        this.arg = p;
        this.type = 14;
    }

    public ActionClickListener(SleepTimeDialog target, BottomSheetDialog p)
    {
        this.target = target;
        this.arg = p;
        this.type = 15;
    }


    /**
     * Type 25, for rows whose click is passed on to the holder's itemView.
     */
    public ActionClickListener(BannerAdapter target, RecyclerView.ViewHolder p)
    {
        this.target = target;
        this.arg = p;
        this.type = 25;
    }


    public ActionClickListener(BaseViewHolder target, BaseProviderMultiAdapter p)
    {
        this.target = target;
        this.arg = p;
        this.type = 23;
    }

    /**
     * Type 24, which closes a permission rationale dialog and finishes its chain task.
     */
    public ActionClickListener(RationaleDialog target, ChainTask p)
    {
        this.target = target;
        this.arg = p;
        this.type = 24;
    }
}
