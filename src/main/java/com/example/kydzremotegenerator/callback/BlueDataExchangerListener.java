/*
 * Callback that receives each raw byte array arriving over Bluetooth.
 */
package com.example.kydzremotegenerator.callback;

/**
 * 蓝牙数据交换接口
 */
public interface BlueDataExchangerListener {
    void onDataReceiver(byte[] data);//收到数据
}
