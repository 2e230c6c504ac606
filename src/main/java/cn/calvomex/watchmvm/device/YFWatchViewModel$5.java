/*
 * Reads the watch firmware version as one step of the settings chain. It issues an asynchronous
 * query, polls every 50 ms until the callback sets success, then stores the reported version in
 * the settings, posts them and passes them on.
 */
package cn.calvomex.watchmvm.device;

import cn.calvomex.watchmvm.device.settings.YFWatchSettings;

import java.util.concurrent.TimeUnit;

import app.watch.update2.VersionInfo;
import app.watch.update2.WatchUpdateManager;

import device.DeviceInfo;

import logging.Logger2;

import chain.ChainNode;

public class YFWatchViewModel$5 extends ChainNode<YFWatchSettings, YFWatchSettings> {

    public final YFWatchViewModel viewModel;
    public final DeviceInfo dev;

    public YFWatchViewModel$5(YFWatchViewModel viewModel, DeviceInfo dev) {
        this.viewModel = viewModel;
        this.dev = dev;
    }

    @Override
    public YFWatchSettings onNode(YFWatchSettings settings) throws InterruptedException {
        WatchUpdateManager.getInstance().queryVersionInfo(dev, (ok, info) -> handleRomVersion(ok, info));
        Logger2.info("start to wait for query rom version");
        while (success == null) TimeUnit.MILLISECONDS.sleep(50);

        // Whatever version the callback delivered is stored, even when success is false, and the
        // settings are posted in either case.
        settings.fwVersion = version;
        viewModel.devSettings.postValue(settings);

        return settings;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // 查询手表固件版本
    //
    ///////////////////////////////////////////////////////////////////////////
    private volatile VersionInfo version = null;
    /**
     * A Boolean rather than a boolean, so that null can mean the callback has not run yet.
     */
    private volatile Boolean success = null;

    /**
     * Forwards a version callback to the instance's handler.
     */
    public static void onRomVersionReceived(YFWatchViewModel$5 self, boolean success,VersionInfo version) {
        self.handleRomVersion(success,version);
    }

    /**
     * version is written before success, and both fields are volatile, so the waiting thread sees
     * the version once it sees success.
     */
    private void handleRomVersion(boolean b, VersionInfo info) {
        version = info;
        success = b;
    }

}
