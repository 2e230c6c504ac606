package tasks;

import android.bluetooth.BluetoothAdapter;

import com.dalberix.www.yfbluetoothsdk.local.BluetoothState;
import com.dalberix.www.yfbluetoothsdk.local.YFLocalBluetoothDevice;

/**
 * Reports an adapter state broadcast to the receiver's listener: on as Enabled, off as Disabled.
 * The turning-on and turning-off states are not reported.
 */
public final class AdapterStateTask implements Runnable {
    /**
     * receiver.listener is read when the task runs, so a listener set or cleared after posting
     * takes effect.
     */
    public final YFLocalBluetoothDevice.AdapterStateReceiver receiver;
    public final int state;

    public AdapterStateTask(YFLocalBluetoothDevice.AdapterStateReceiver receiver, int state) {
        this.receiver = receiver;
        this.state = state;
    }

    @Override
    public void run() {
        // No listener: the state is dropped.
        if (receiver.listener == null) {
            return;
        }
        // STATE_TURNING_ON and STATE_TURNING_OFF match neither branch and go unreported.
        if (state == BluetoothAdapter.STATE_ON) {
            receiver.listener.onLocalBluetoothDeviceStatusChanged(BluetoothState.Enabled);
        } else if (state == BluetoothAdapter.STATE_OFF) {
            receiver.listener.onLocalBluetoothDeviceStatusChanged(BluetoothState.Disabled);
        }
    }
}
