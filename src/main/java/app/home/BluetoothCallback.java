package app.home;

import com.dalberix.www.yfbluetoothsdk.local.BluetoothState;

import app.callback.DispatchRunnable;
import cn.calvomex.www.aodwatch.main.MainActivity;
import localdevice.LocalDeviceListener;

/**
 * When the phone's Bluetooth is switched on while the main screen lives, runs the start-up link
 * work again (connect the saved watch, sync, start the foreground service).
 */
public final class BluetoothCallback implements LocalDeviceListener {
    public final MainActivity activity;

    public BluetoothCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocalBluetoothDeviceStatusChanged(BluetoothState state) {
        // Other states are ignored; a finishing activity gets no new link work.
        if (state == BluetoothState.Enabled && !activity.isFinishing()) {
            // Each Enabled event starts a new thread, so repeated toggling starts repeated runs.
            new Thread(new DispatchRunnable(activity)).start();
        }
    }
}
