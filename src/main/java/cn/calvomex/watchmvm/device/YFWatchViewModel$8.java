/*
 * Performs one chain step that queries the device with a single packet and waits on the current
 * thread for the AlarmSettingHandler reply to arrive through handleNodeResult. A successful
 * reply's TargetRecord is stored in the settings' temperature field. The settings object is then
 * posted to the view model's devSettings and passed on, whether or not the query succeeded.
 */
package cn.calvomex.watchmvm.device;

import cn.calvomex.watchmvm.device.settings.YFWatchSettings;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import app.watch.dispatch.BluetoothHelper2;
import chain.ChainNode;
import logging.Logger2;
import model.TargetRecord;
import packet.OutgoingPacket;
import watch.data.AlarmSettingHandler;
import watch.data.WatchDataHandler;
import device.DeviceInfo;

import java.util.concurrent.TimeUnit;

public class YFWatchViewModel$8 extends ChainNode<YFWatchSettings, YFWatchSettings> {
    public final YFWatchViewModel viewModel;

    public final DeviceInfo dev;

    /**
     * null means no reply yet; the two volatile fields carry the reply from the callback's thread
     * to the polling loop.
     */
    private volatile Boolean success;

    private volatile TargetRecord result;

    @Override
    public YFWatchSettings onNode(YFWatchSettings watchSettings) throws InterruptedException {
        WatchDataHandler handler = WatchDataHandler.getInstance();
        OutgoingPacket packet = new OutgoingPacket();
        YFWatchDataPack pack = packet.packet;
        pack.type = 35;
        pack.id = 75;
        packet.listener = new AlarmSettingHandler(handler, packet, this::handleNodeResult);
        BluetoothHelper2.getInstance().sendData(dev, packet);

        Logger2.log("start to wait for query temperature config");
        // 轮询等待查询结果回调
        for (; ; ) {
            // Polls at 20 ms intervals; only a callback or an interrupt ends this wait.
            if (this.success != null) {
                break;
            }
            TimeUnit.MILLISECONDS.sleep(20);
        }

        Boolean _success = this.success;
        // Only a true reply overwrites temperature; on false the earlier value stays.
        if (_success) {
            watchSettings.temperature = result;
        }

        viewModel.devSettings.postValue(watchSettings);
        return watchSettings;
    }


    public YFWatchViewModel$8(YFWatchViewModel viewModel, DeviceInfo dev) {
        this.viewModel = viewModel;
        this.dev = dev;
    }

    public void handleNodeResult(boolean succeeded, TargetRecord record) {
        Logger2.log(record + "");
        // The record is stored before the flag so that the loop never reads success without its
        // result.
        this.result = record;
        this.success = succeeded;
    }
}
