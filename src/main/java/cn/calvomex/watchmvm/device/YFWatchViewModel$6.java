/*
 * Reads the watch's configuration in one request as one step of the settings chain. It asks for
 * nine groups: system, user info, sleep time, heart rate, sedentary, drink reminder, hand light,
 * message disturb and push settings. It then polls every 20 ms until the callback sets success. On
 * a successful reply with a result, each group is copied into the matching settings field. On
 * failure the settings keep their earlier values. The settings are posted and passed on in both
 * cases.
 */
package cn.calvomex.watchmvm.device;

import cn.calvomex.watchmvm.device.settings.YFWatchSettings;

import watch.data.WatchDataHandler;

import watchconfig.QueryConditions;
import watchconfig.WatchQueryAllConfigResult;

import java.util.concurrent.TimeUnit;

import device.DeviceInfo;

import chain.ChainNode;

import logging.Logger2;

public class YFWatchViewModel$6 extends ChainNode<YFWatchSettings, YFWatchSettings> {

    public final YFWatchViewModel viewModel;
    public final DeviceInfo dev;

    public YFWatchViewModel$6(YFWatchViewModel viewModel, DeviceInfo dev) {
        this.viewModel = viewModel;
        this.dev = dev;
    }

    @Override
    public YFWatchSettings onNode(YFWatchSettings settings) throws InterruptedException {
        QueryConditions conditions = new QueryConditions();
        conditions.querySystem = true;
        conditions.queryUserInfo = true;
        conditions.querySleepTime = true;
        conditions.queryHeartRate = true;
        conditions.querySedentary = true;
        conditions.queryDrinkReminder = true;
        conditions.queryHandLight = true;
        conditions.queryMsgDisturb = true;
        conditions.queryPushSet = true;

        WatchDataHandler.getInstance().sendSyncRequest(dev, conditions,
                (status, result) -> handleAllConfig(status, result));

        Logger2.info("start to wait for query all config(the new api)");
        while (success == null) TimeUnit.MILLISECONDS.sleep(20);
        // A false status or a null result skips the copy, and the earlier values are posted
        // unchanged.
        if (success && result != null) {
            settings.baseSystemSettings = result.systemInfo;
            settings.userInfo = result.userInfo;
            settings.sleep = result.sleep;
            settings.rtHeartRate = result.hearRate;
            settings.longSit = result.sedentary;
            settings.drinkWater = result.drink;
            settings.gesture = result.handLight;
            settings.notDisturbMode = result.msgNotice;
            settings.pushSet = result.pushSet;
        }

        viewModel.devSettings.postValue(settings);

        return settings;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // 同步所有手表配置数据（新协议）
    //
    ///////////////////////////////////////////////////////////////////////////
    private WatchQueryAllConfigResult result = null;
    /**
     * null means no reply yet. The wait loop ends on either true or false.
     */
    private volatile Boolean success = null;

    /**
     * Forwards a config callback to the instance's handler.
     */
    public static void onAllConfigReceived(YFWatchViewModel$6 self, boolean status, WatchQueryAllConfigResult result) {
        self.handleAllConfig(status, result);
    }

    private void handleAllConfig(boolean status, WatchQueryAllConfigResult result) {
        Logger2.info("" + result);
        // The order matters: result must be stored before success is set, because setting success
        // releases the waiting thread.
        this.result = result;
        this.success = status;
    }

}
