/*
 * Implements one androidx.lifecycle Observer shared by many screens: each constructor pairs a
 * fragment, activity, dialog, dialog queue or list adapter with a kind number, and onChanged
 * switches on that number to cast the emitted value and update the paired target. Instances share
 * no state; each holds only its own final kind and target. Depending on the kind, a branch writes
 * view bindings, shows messages or dialogs, posts runnables, sets an activity result, or resets
 * view-model state. Each case ends in its own return, so no case falls through into another.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.account.cancel.MineFragment;

import app.callback.DispatchRunnable;
import app.callback2.GoodsSpecDialog;
import app.callback2.LoadingDialog;
import app.dispatch.CallbackDispatcher;
import app.screens.DeviceActivity;
import app.util3.CodecUtils;

import tasks.CaptchaRunnable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import logging.Logger2;

import cn.calvomex.watchmvm.account.baseinfo.UserBaseInfo;
import cn.calvomex.watchmvm.account.mobile.login.LoginResponseData;
import cn.calvomex.watchmvm.device.settings.YFWatchSportProgress;
import cn.calvomex.watchmvm.goods.OrderViewModel;
import cn.calvomex.watchmvm.goods.data.GoodsInfo;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.LaunchActivity;
import cn.calvomex.www.aodwatch.login.LoginActivity;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.mine.FeedbackActivity;
import cn.calvomex.www.aodwatch.order.AddressAddActivity;
import cn.calvomex.www.aodwatch.order.OrderListActivity;
import cn.calvomex.www.aodwatch.sport.statistics.SportStatisticsActivity;
import cn.calvomex.www.aodwatch.sport.statistics.overview.SportStatisticsListActivity;
import cn.calvomex.www.aodwatch.sport.target.SportTargetActivity;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.SportCardView;

import com.telravio.www.yfnetworklibcarkeygenerator.appversion.AppNewestVersionInfoResponseData;

import java.util.List;
import java.util.Locale;

/**
 * Observer分发类
 */

public final class ObserverDispatcher implements Observer<Object> {
    // Selects which observer body runs; set by the constructor.
    public final int kind;
    /**
     * The object the chosen branch acts on; onChanged casts it back to the type that matches kind,
     * so kind and target must always be set together by one constructor.
     */
    public final Object target;

    /**
     * Kind numbers are not in declaration order; a new constructor needs an unused number plus a
     * matching case in onChanged, since the switch has no default and an unmatched kind does
     * nothing.
     */
    public ObserverDispatcher(MineFragment f) {
        kind = 7;
        target = f;
    }

    public ObserverDispatcher(LaunchActivity activity) {
        kind = 0;
        target = activity;
    }

    public ObserverDispatcher(LoginActivity activity) {
        kind = 4;
        target = activity;
    }

    public ObserverDispatcher(MainActivity.DialogQueue dialogQueue){
        kind = 5;
        target = dialogQueue;
    }

    public ObserverDispatcher(FeedbackActivity activity){
        this.kind = 6;
        target = activity;
    }

    public ObserverDispatcher(AddressAddActivity activity){
        this.kind = 8;
        target = activity;
    }

    public ObserverDispatcher(OrderListActivity activity){
        this.kind = 9;
        target = activity;
    }

    public ObserverDispatcher(SportStatisticsActivity activity){
        kind = 10;
        target = activity;
    }

    public ObserverDispatcher(SportStatisticsListActivity sportStatisticsListActivity) {
        kind = 11;
        target = sportStatisticsListActivity;
    }

    public ObserverDispatcher(SportTargetActivity sportTargetActivity) {
        kind = 12;
        target = sportTargetActivity;
    }

    public ObserverDispatcher(BaseQuickAdapter itemListAdapter){
        this.kind = 2;
        target = itemListAdapter;
    }

    public ObserverDispatcher(DeviceActivity deviceActivity){
        kind = 1;
        this.target = deviceActivity;
    }

    public ObserverDispatcher(GoodsSpecDialog goodsSpecDialog) {
        kind = 3;
        this.target = goodsSpecDialog;
    }

    /**
     * Both target and the emitted value are cast to the types the kind expects, so a value of any
     * other type throws ClassCastException; several branches treat a null value as a no-op.
     */
    @Override
    public void onChanged(Object t) {
        switch (kind){
            case 0: {
                LaunchActivity activity = (LaunchActivity) target;
                Boolean loggedIn = (Boolean) t;
                Logger2.log("" + loggedIn);
                // The Boolean is stored as received, null included, with no further action here.
                activity.loggedIn = loggedIn;
            }return;
            case 7: {
                MineFragment f = (MineFragment)target;
                UserBaseInfo baseInfo = (UserBaseInfo) t;
                if (baseInfo != null) {
                    // Sex 1 picks the male default avatar; every other value, including unset,
                    // picks the female one.
                    int defaultAvatar = baseInfo.sex == 1 ? R.mipmap.ic_avatar_def_man : R.mipmap.ic_avatar_def_woman;
                    String commonNickName = baseInfo.commonNickName;
                    String mobile = baseInfo.mobile;
                    // avatar is either the remote avatar string or a boxed resource id, and
                    // loadCropped receives whichever was chosen.
                    Object avatar = TextUtils.isEmpty(baseInfo.commonAvatar) ? Integer.valueOf(defaultAvatar) : baseInfo.commonAvatar;
                    // Masks the middle four digits of an 11-character number, for example
                    // 13812345678 becomes 138****5678; numbers of any other length are shown
                    // unmasked.
                    if (mobile.length() == 11) {
                        mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
                    }
                    // An empty or null nickname leaves the previous text in the view.
                    if (commonNickName != null && !commonNickName.isEmpty()) {
                        f.vb.mineName.setText(commonNickName);
                    }
                    f.vb.minePhone.setText(String.format(Locale.getDefault(), "%s:%s",
                            App.instance.getString(R.string.phone_number), mobile));
                    CodecUtils.loadCropped(f.vb.mineIcon, avatar);
                }
            }return;
            case 4:{
                LoginActivity activity = (LoginActivity) target;
                LoginResponseData data = (LoginResponseData) t;
                Logger2.log(data + "");
                if (data != null){
                    // The captcha step runs one second later on the activity's handler, not inside
                    // this callback.
                    activity.tUIHandler.postDelayed(new CaptchaRunnable(activity, data), 1000);
                }
            }return;
            case 5:{
                MainActivity.DialogQueue dialogQueue = (MainActivity.DialogQueue)target;
                AppNewestVersionInfoResponseData data = (AppNewestVersionInfoResponseData)t;
                Logger2.log(data + "");
                if (data != null){
                    // The prompt is considered only when the response code is 0 and version info
                    // is present.
                    if (data.code == 0){
                        if (data.appVersionInfo != null){
                            String curtVersion = App.getVersionName();
                            // Dots are stripped so "1.2.3" becomes "123" before comparison with
                            // the server version. The shorter digit string counts as older, and
                            // strings of equal length compare lexicographically.
                            curtVersion = curtVersion.replace(".", "");
                            String newestVersion = data.appVersionInfo.version;
                            Logger2.log("curtVersion=" + curtVersion);
                            Logger2.log("newestVersion=" + newestVersion);
                            // Example: current 1.2.3 gives 123; server 124 is the same length and
                            // compares greater, so the prompt is queued, while server 99 is
                            // shorter and is ignored.
                            if (curtVersion.length() < newestVersion.length()
                                    || (curtVersion.length() == newestVersion.length() && curtVersion.compareTo(newestVersion) < 0)){
                                LoadingDialog loadingDialog = new LoadingDialog(dialogQueue.mainActivity);
                                loadingDialog.setCallback(new CallbackDispatcher(dialogQueue, data));
                                loadingDialog.setCancelable(false);
                                // addFirst puts the update dialog ahead of anything already
                                // waiting, and it is made non-cancelable before being queued.
                                dialogQueue.pendingDialogs.addFirst(loadingDialog);
                                Log.d("MainDialog2", "需要显示APP版本更新提示");
                                // Queuing alone shows nothing; showIfIdle is called so the queue
                                // gets a chance to show the new head now.
                                dialogQueue.showIfIdle();
                            }
                        }
                    }
                }
            }return;
            case 6:{
                FeedbackActivity activity = (FeedbackActivity)target;
                Integer flag = (Integer)t;
                if (flag != null) {
                    // Flag 0 shows a loading dialog that is built once and reused on later 0
                    // values.
                    if (flag == 0){
                        if (activity.imageDialog == null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.TgwcDialogStyleTrans);
                            builder.setView(R.layout.layout_dialog_loading);
                            activity.imageDialog = builder.create();
                        }
                        activity.imageDialog.show();
                    }else {
                        // Any non-zero flag closes the loading dialog first; 1 and 2 then add a
                        // message, other values only close it.
                        if (activity.imageDialog != null){
                            activity.imageDialog.cancel();
                        }
                        if (flag == 1){
                            activity.showMessage(R.string.upload_success);
                        }else if(flag==2){
                            activity.showMessage(R.string.update_fail);
                        }
                    }
                }
            }return;
            case 2:
                BaseQuickAdapter adapter = (BaseQuickAdapter) target;
                List list = (List)t;
                // The emitted list replaces the adapter's data as a whole rather than being
                // appended.
                adapter.setList(list);
                return;
            case 1:
                DeviceActivity deviceActivity = (DeviceActivity) target;
                Integer integer = (Integer)t;
                Logger2.log("" + integer);
                // Only status 3 reacts; the work is moved to the UI thread through
                // DispatchRunnable.
                if (integer != null && integer == 3){
                    deviceActivity.runOnUiThread(new DispatchRunnable(deviceActivity));
                }
                return;
            case 3:
            {
                GoodsSpecDialog goodsSpecDialog = (GoodsSpecDialog) target;
                GoodsInfo.Specification spec = (GoodsInfo.Specification) t;
                if (spec != null) {
                    CodecUtils.loadPlain(goodsSpecDialog.binding.goodsIcon, spec.getImg());
                    goodsSpecDialog.binding.goodPrice.setText(
                            String.format(Locale.getDefault(), "%s%.2f", goodsSpecDialog.goodsInfo.getPriceUnit(), spec.getPrice()));
                    goodsSpecDialog.binding.goodType.setText(
                            String.format(Locale.getDefault(), "%s %s", goodsSpecDialog.getString(R.string.had_chose2), spec.getClazz()));
                    goodsSpecDialog.binding.goodCount.setText(
                            String.format(Locale.getDefault(), "%s %s",goodsSpecDialog.getString(R.string.had_count), spec.getAmount()));
                    // The quantity picker is capped at the stock of the chosen specification.
                    goodsSpecDialog.binding.goodNumberChose.setMaxNumber(spec.getAmount());
                    int childCount = goodsSpecDialog.binding.goodTypeContainer.getChildCount();
                    // Marks as selected only the child whose tagged specification has the same id;
                    // children tagged otherwise are skipped and keep their state.
                    for (int i = 0; i < childCount; i++) {
                        View child = goodsSpecDialog.binding.goodTypeContainer.getChildAt(i);
                        Object tag = child.getTag();
                        if (tag instanceof GoodsInfo.Specification) {
                            child.setSelected(((GoodsInfo.Specification) tag).getId() == spec.getId());
                        }
                    }
                } else {
                    // With no specification chosen, the view falls back to goods-level data; an
                    // exception while reading the first image is printed and the rest of the reset
                    // still runs.
                    try {
                        if (goodsSpecDialog.goodsInfo.getmImg().size() >= 1)
                            CodecUtils.loadPlain(goodsSpecDialog.binding.goodsIcon, goodsSpecDialog.goodsInfo.getmImg().get(0).getUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Max is set before the number, so a picker value of 1 always fits the new
                    // cap.
                    goodsSpecDialog.binding.goodNumberChose.setMaxNumber(1);
                    goodsSpecDialog.binding.goodNumberChose.setNumber(1);
                    goodsSpecDialog.binding.goodPrice.setText(String.format(Locale.getDefault(),
                            "%s%.2f", goodsSpecDialog.goodsInfo.getPriceUnit(), goodsSpecDialog.goodsInfo.getPrice()));
                    goodsSpecDialog.binding.goodType.setText(String.format(Locale.getDefault(),
                            "%s", goodsSpecDialog.getString(R.string.not_chose2)));
                    goodsSpecDialog.binding.goodCount.setText(null);
                }

                return;
            }
            case 8:{
                AddressAddActivity activity = (AddressAddActivity)target;
                Integer success = (Integer)t;
                if (success != null) {
                    // 0 means failure; any other non-null value counts as success.
                    if (success == 0){
                        activity.showMessage(R.string.fail_to_save);
                    }else {
                        activity.showMessage(R.string.success_to_save);
                        Intent i = new Intent();
                        // On success the saved address goes back to the caller under key_address
                        // with RESULT_OK, and the screen closes.
                        i.putExtra("key_address", activity.address);
                        activity.setResult(Activity.RESULT_OK, i);
                        activity.finish();
                    }
                }
            }return;
            case 9:{
                OrderListActivity activity = (OrderListActivity)target;
                OrderViewModel.IUpdate update = (OrderViewModel.IUpdate)t;
                if (update != null){
                    if (update.isSuccess()){
                        // A successful update of any type other than these two shows no message.
                        if (update instanceof OrderViewModel.GoodsGet){
                            activity.showMessage(R.string.sure_get);
                        }else if (update instanceof OrderViewModel.AddressUpdate){
                            activity.showMessage(R.string.success_to_modify);
                        }
                    }else {
                        activity.showMessage(R.string.op_fail_str);
                    }
                    // Reset follows every non-null update, success or failure, after its message
                    // is shown.
                    activity.orderViewModel.resetOpRes();
                }
            }return;
            case 10:{
                SportStatisticsActivity activity = (SportStatisticsActivity)target;
                int[][] kidsData = (int[][])t;
                int childCount = activity.vb.sportCardContainer.getChildCount();
                int index = 0;
                // Only SportCardView children consume a row of kidsData, in order, with row[0] as
                // time and row[1] as heat; for example, with a plain view between two cards, the
                // second card still gets kidsData[1].
                for (int i = 0; i < childCount; i++) {
                    View child = activity.vb.sportCardContainer.getChildAt(i);
                    if (child instanceof SportCardView) {
                        int[] kidData = kidsData[index];
                        SportCardView card = (SportCardView) child;
                        card.timeView.setText(String.valueOf(kidData[0]));
                        card.heatView.setText(String.valueOf(kidData[1]));
                        index++;
                    }
                }
            }return;
            case 11: {
                SportStatisticsListActivity activity = (SportStatisticsListActivity) target;
                List watchSports = (List) t;
                if (watchSports != null && !watchSports.isEmpty()) {

                }
            }return;
            case 12:{
                SportTargetActivity activity = (SportTargetActivity) target;
                YFWatchSportProgress progress = (YFWatchSportProgress) t;
                if(progress != null){
                    int step = progress.targetStep;
                    int cal = progress.targetHeat;
                    int distance = progress.targetDistance;
                    activity.showStepTarget(step);
                    activity.showHeatStep(cal);
                    activity.showDistanceStep(distance);
                    // Each target is mapped linearly onto 0 to 100: heat 100 to 10000, steps 1000
                    // to 20000, distance 1000 to 10000; for example heat 5050 gives (4950 / 9900)
                    // * 100 = 50.
                    activity.vb.sportTargetHeatPb.setProgress((int)(((cal - 100) / 9900f) * 100));
                    activity.vb.sportTargetStepPb.setProgress((int)(((step - 1000) / 19000f) * 100));
                    activity.vb.sportTargetDistancePb.setProgress((int)(((distance - 1000) / 9000f) * 100));
                }
            }return;
        }
    }
}
