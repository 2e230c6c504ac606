/*
 * Makes sure devSettings holds base system settings, querying the watch only when none are cached.
 * onNode takes baseSystemSettings from the current devSettings value. If that yields nothing, it
 * sends a system config query whose callback, onSystemSettingsResult, stores the result and sets
 * the volatile success flag. onNode then polls that flag every 20 ms and writes the result back
 * into devSettings. The node passes null to the next node.
 */
package cn.calvomex.watchmvm.device;

import cn.calvomex.watchmvm.device.settings.YFWatchSettings;

import model.HeartRateSettings;

import device.DeviceInfo;

import chain.ChainNode;

import logging.Logger2;

import watch.data.ConfigQueryCallback;
import watch.data.WatchDataHandler;

import watchconfig.QueryConditions;

import watchconfig.WatchQueryAllConfigResult;

import java.util.concurrent.TimeUnit;

class SyncSystemSettingsNode extends ChainNode<Object, Object> {

    final YFWatchViewModel viewModel;
    final DeviceInfo dev;

    SyncSystemSettingsNode(YFWatchViewModel viewModel, DeviceInfo device){
        this.viewModel = viewModel;
        this.dev = device;
    }

    public HeartRateSettings sysSettings = null;
    private volatile Boolean success = null;

    /**
     * A null configResult leaves sysSettings unchanged, but success is still recorded so the wait
     * ends.
     */
    void onSystemSettingsResult(boolean success, WatchQueryAllConfigResult configResult){
        if(configResult != null){
            sysSettings = configResult.systemInfo;
        }
        this.success = success;
    }

    @Override
    public Object onNode(Object source) throws InterruptedException {
        if(viewModel.curtDev == null) return null;
        Logger2.info("start to sync system config");
        viewModel.sysSyncState.postValue(0);
        // 如果从本地没有获取到系统设置，先进行同步
        {
            final YFWatchSettings set = viewModel.devSettings.getValue();
            if(set != null) sysSettings = set.baseSystemSettings;
        }

        if(sysSettings == null){
            try {
                // success is cleared before the send so the wait below ends only on this query's
                // callback or on the catch.
                success = null;
                final QueryConditions cond = new QueryConditions();
                cond.querySystem = true;
                final WatchDataHandler h = WatchDataHandler.getInstance();
                // The callback is built with the original true flag, while cond itself goes out
                // with querySystem cleared.
                final boolean querySystem = cond.querySystem;
                cond.querySystem = false;
                h.sendSyncRequest(dev, cond, new ConfigQueryCallback(h, querySystem, this::onSystemSettingsResult, dev));
            } catch (Exception e) {
                e.printStackTrace();
                success = false; // a send that throws (no device) ends the wait as a failed query
            }
            // Blocks this thread until the callback sets success.
            while (success == null)
                TimeUnit.MILLISECONDS.sleep(20);
            // With no settings object yet, a new one is posted; postValue delivers it
            // asynchronously. Otherwise the current value is changed in place without a post, so
            // observers are not notified.
            if(viewModel.devSettings.getValue() == null){
                Logger2.info("set system config");
                YFWatchSettings set = new YFWatchSettings();
                set.baseSystemSettings = sysSettings;
                viewModel.devSettings.postValue(set);
            }
            else viewModel.devSettings.getValue().baseSystemSettings = sysSettings;
        }
        return null;
    }
}
