/*
 * Sends the phone's language and the stored screen-on time to the watch, then, if
 * condition.uploadLog is set, uploads the watch's log history. onNode first refreshes the battery
 * info, then reads baseSystemSettings from devSettings and fails with state 2 if they are missing.
 * It sends a four-byte packet and waits until SystemConfigSendCallback sets success. The log step
 * asks for history since the last saved time and waits on onLogQueried. Only the config send
 * decides the final sysSyncState.
 */
package cn.calvomex.watchmvm.device;

import android.content.Context;
import android.content.SharedPreferences;

import cn.calvomex.watchmvm.device.data.SyncDataCondition;
import cn.calvomex.watchmvm.device.log.YFWatchLogReq;
import cn.calvomex.watchmvm.device.log.YFWatchUploadHelper;
import cn.calvomex.watchmvm.device.settings.YFWatchSettings;

import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;

import model.HeartRateSettings;

import device.DeviceInfo;

import chain.ChainNode;

import app.watch.command.WatchCommands;

import logging.Logger2;

import watch.data.HistoryRecord;
import watch.data.WatchDataHandler;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SyncSystemConfigNode extends ChainNode<Object, Object> {

    final YFWatchViewModel viewModel;
    final DeviceInfo dev;

    public SyncSystemConfigNode(YFWatchViewModel viewModel, DeviceInfo device, SyncDataCondition condition){
        this.viewModel = viewModel;
        this.dev = device;
        this.condition = condition;
    }

    /**
     * Null means the send is pending; SystemConfigSendCallback sets it, and nothing here resets
     * it.
     */
    volatile Boolean success = null;

    private volatile Boolean logSuccess = null;
    private List<HistoryRecord> log = null;
    public final SyncDataCondition condition;

    void onLogQueried(boolean success, List<HistoryRecord> log){
        this.log = log;
        logSuccess = success;
    }

    @Override
    public Object onNode(Object source) throws InterruptedException {
        if(viewModel.curtDev == null) return null;
        Logger2.info("start to sync system config");
        viewModel.sysSyncState.postValue(0);
        viewModel.queryDeviceBatteryInfo(viewModel.curtDev);

        final HeartRateSettings config;
        final YFWatchSettings settings = viewModel.devSettings.getValue();
        if(settings == null || (config = settings.baseSystemSettings) == null){
            Logger2.warn("sync system config failed: can not get configs from device");
            viewModel.sysSyncState.postValue(2);
            return null;
        }
        {
            final Locale locale = viewModel.getApplication().getResources().getConfiguration().getLocales().get(0);
            Logger2.info(locale + "");
            int timeSpan = config.screenOnTime;
            // A locale string containing "zh", such as zh_CN, gives mode 1, and any other, such as
            // en_US, gives 2.
            int languageMode = locale.toString().toLowerCase().contains("zh") ? 1 : 2;
            // The payload is the language mode, a constant 2, and the screen-on time as a
            // little-endian short; 15 becomes 0x0F, 0x00.
            WatchCommands.getInstance().sendPacket(dev, (byte)0x10, new byte[]{
                    (byte)(languageMode & 0xFF),
                    2,
                    BytesHelper.shortToBytesLE(timeSpan)[0],
                    BytesHelper.shortToBytesLE(timeSpan)[1]
            }, new SystemConfigSendCallback(this));
            // The callback's timeout path sets false, which also ends this loop.
            while (success == null)
                TimeUnit.MILLISECONDS.sleep(50);
        }

        // Exceptions in the log upload are only printed, so they never change the state posted
        // below.
        try {
            if(condition.uploadLog) {
                final SharedPreferences sp = viewModel.getApplication().getSharedPreferences("WATCH_VM_SP_NAME", Context.MODE_PRIVATE);
                // On the first run no date is saved, so the request starts from new Date(0), the
                // epoch.
                final long lastDate = sp.getLong("LOG_LAST_DATE", 0);
                WatchDataHandler.getInstance().requestHistory(dev, new Date(lastDate), true, this::onLogQueried);
                while (logSuccess == null) TimeUnit.MILLISECONDS.sleep(50);
                if (log != null && !log.isEmpty()) {
                    Logger2.debug("upload watch log: " + log.size());
                    for (HistoryRecord record : log) {
                        YFWatchUploadHelper.uploadWatchLog(condition.userToken, YFWatchLogReq.from(record, dev.address, condition.userId));
                    }
                    Logger2.debug("upload watch log success");
                }
                else Logger2.debug("upload watch log: no log ");
                // The timestamp is saved even when no log came back; an exception earlier skips
                // it, so the next run asks again from the old date.
                sp.edit().putLong("LOG_LAST_DATE", System.currentTimeMillis()).apply();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // success is non-null here because of the earlier wait, so unboxing it is valid.
        viewModel.sysSyncState.postValue(success ? 1 : 2);
        return null;
    }
}
