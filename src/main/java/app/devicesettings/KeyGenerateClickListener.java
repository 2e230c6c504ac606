/*
 * Click listener for the key generation screen. Type 0 goes back. Any other type starts generating
 * a remote. It first checks the connection state in BluetoothHelper.connectState. If that state is
 * already 1, it shows progress and calls CarKeySDK.startGenerate with the remote's code. Otherwise
 * it puts a one-shot waiter on that LiveData and asks BluetoothHelper to connect.
 * KeyGenerateObserver type 3 then starts generation when the state reaches 1.
 */
package app.devicesettings;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import device.DeviceInfo;

import cn.calvomex.www.aodwatch.device.set.KeyGenerateActivity;
import cn.calvomex.www.carkeygenerator.bluetooth.BluetoothHelper;
import cn.calvomex.www.carkeygenerator.carkey.CarKeySDK;

public final class KeyGenerateClickListener implements View.OnClickListener {
    public final int type;
    public final KeyGenerateActivity activity;

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                KeyGenerateActivity activity = this.activity;
                activity.onBackPressed();
                return;
            }
            default: {
                // 点击生成
                final KeyGenerateActivity activity = this.activity;
                try {
                    // remoteWrapper is filled in by KeyGenerateObserver type 0 when the remote
                    // details arrive. While it is null there is nothing to generate, so the screen
                    // finishes.
                    if (activity.remoteWrapper == null) {
                        activity.finish();
                    } else {
                        final LiveData<Integer> liveData = BluetoothHelper.connectState;
                        Integer connectState = liveData.getValue();
                        // 1 is the state treated as connected here and in KeyGenerateObserver. A
                        // null state, meaning none has been posted yet, takes the connect path.
                        if (connectState != null && connectState == 1) {
                            activity.showProgress();
                            CarKeySDK.startGenerate(
                                    activity.remoteWrapper.remote.getCode());
                        } else {
                            // Start generating once the connection comes up
                            // A listener is made per tap, so an earlier tap's waiter is found
                            // through the activity.
                            liveData.removeObservers(activity);
                            final KeyGenerateObserver inner = new KeyGenerateObserver(activity, 3);
                            liveData.observe(activity, new Observer<Integer>() {
                                @Override
                                public void onChanged(Integer state) {
                                    // The wrapper removes itself when the state is 1 and still
                                    // passes that same value on to the inner observer. This way
                                    // generation starts once per wait, and other states reach the
                                    // inner observer, which ignores them.
                                    if (state != null && state == 1) {
                                        liveData.removeObserver(this);
                                    }
                                    inner.onChanged(state);
                                }
                            });
                            DeviceInfo deviceInfo = new DeviceInfo(
                                    activity.device, 0);
                            BluetoothHelper.connect(deviceInfo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public KeyGenerateClickListener(KeyGenerateActivity keyGenerateActivity, int i) {
        this.type = i;
        this.activity = keyGenerateActivity;
    }
}
