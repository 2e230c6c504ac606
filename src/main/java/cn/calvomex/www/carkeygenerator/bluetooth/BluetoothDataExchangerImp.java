/*
 * Singleton bridge between the key generator library's BlueExchanger and BluetoothHelper: outgoing
 * transparent and control data go to the helper, and incoming data is passed to the one listener
 * set last.
 */
package cn.calvomex.www.carkeygenerator.bluetooth;

import com.example.kydzremotegenerator.callback.BlueDataExchangerListener;
import com.example.kydzremotegenerator.entity.BlueExchanger;

/**
 * BlueExchanger的实现类，单例
 */
public class BluetoothDataExchangerImp extends BlueExchanger implements BlueDataExchangerListener {
    /**
     * Holds only the latest listener; each set call replaces it.
     */
    private BlueDataExchangerListener blueDataExchangerListener;
    //单例
    private static BluetoothDataExchangerImp instance;
    public static BluetoothDataExchangerImp getInstance() {
        // Locking the class on every call makes concurrent first callers share one instance.
        synchronized (BluetoothDataExchangerImp.class) {
            if (instance == null) {
                instance = new BluetoothDataExchangerImp();
            }
            return instance;
        }
    }

    /**
     * 收到的透传数据，转给监听
     */
    @Override
    public void onDataReceiver(byte[] value) {
        // Requires setBluExchangerListener to have been called first, since the listener is used
        // without a null check.
        blueDataExchangerListener.onDataReceiver(value);
    }

    /**
     * 发送透传数据
     */
    @Override
    public void sendData(byte[] value) {
        BluetoothHelper.sendTransparentTransmissionData(value);
    }

    /**
     * 发送控制数据
     */
    @Override
    public void sendSpecialControlCommand(byte[] value) {
        BluetoothHelper.sendControlData(value);
    }

    /**
     * 设置透传数据监听
     */
    @Override
    public void setBluExchangerListener(BlueDataExchangerListener blueDataExchangerListener) {
        this.blueDataExchangerListener = blueDataExchangerListener;
    }
}
