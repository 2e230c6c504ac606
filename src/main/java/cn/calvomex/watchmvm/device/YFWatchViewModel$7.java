/*
 * Runs one step of a YFWatchSettings chain: it sends a single query packet to the device and
 * blocks the calling thread until the reply handler calls handleNodeResult. On success it copies
 * the returned ProfileRecord into bloodOxygen. Either way it posts the settings through the owning
 * view model's devSettings and returns the same object to the chain.
 */
package cn.calvomex.watchmvm.device;

import cn.calvomex.watchmvm.device.settings.YFWatchSettings;

import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import app.watch.dispatch.BluetoothHelper2;
import chain.ChainNode;
import logging.Logger2;
import model.ProfileRecord;
import packet.OutgoingPacket;
import watch.data.GoalSettingHandler;
import watch.data.WatchDataHandler;
import device.DeviceInfo;

import java.util.concurrent.TimeUnit;

public class YFWatchViewModel$7 extends ChainNode<YFWatchSettings, YFWatchSettings> {
    public final YFWatchViewModel viewModel;

    public final DeviceInfo dev;

    /**
     * Stays null until handleNodeResult runs, and a non-null value is what ends the wait in
     * onNode; volatile makes the callback's write visible to the waiting thread.
     */
    private volatile Boolean success;

    private volatile ProfileRecord result;


    @Override
    public YFWatchSettings onNode(YFWatchSettings watchSettings) throws InterruptedException {
        WatchDataHandler handler = WatchDataHandler.getInstance();
        OutgoingPacket packet = new OutgoingPacket();
        YFWatchDataPack pack = packet.packet;
        pack.type = 35;
        pack.id = 73;
        packet.listener = new GoalSettingHandler(handler, packet, this::handleNodeResult);
        BluetoothHelper2.getInstance().sendData(dev, packet);

        Logger2.log("start to wait for query blood oxygen config");
        // 轮询等待查询结果回调
        for (; ; ) {
            if (this.success != null) {
                break;
            }
            TimeUnit.MILLISECONDS.sleep(20);
        }

        Boolean _success = this.success;
        // A failed reply still posts and returns the unchanged settings, so the chain goes on
        // either way.
        if (_success) {
            watchSettings.bloodOxygen = this.result;
        }

        viewModel.devSettings.postValue(watchSettings);
        return watchSettings;
    }

    public YFWatchViewModel$7(YFWatchViewModel viewModel, DeviceInfo dev) {
        this.viewModel = viewModel;
        this.dev = dev;
    }

    public void handleNodeResult(boolean succeeded, ProfileRecord record) {
        Logger2.log(record + "");
        // result is written before success, so by the time the loop sees success non-null, the
        // matching record is already visible.
        this.result = record;
        this.success = succeeded;
    }
}
