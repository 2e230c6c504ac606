/*
 * Lets the user set step, heat and distance targets through three controls and clamps and formats
 * each chosen value for display. It sends the three targets to the current watch as one packet.
 * Send results come back through a callback that posts to the UI thread, and a timeout shows a
 * failure message.
 */
package cn.calvomex.www.aodwatch.sport.target;

import android.os.Bundle;

import af.MsgSendCallback;

import app.listeners.ObserverDispatcher;
import app.screens.DeviceActivity;
import app.watch.command.WatchCommands;

import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivitySportTargetBinding;
import cn.calvomex.www.aodwatch.test.R;

import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;

import target.TargetChoseListener;
import targetlisteners.SendResultRunnable;

import java.util.Locale;

import address.AddressAddClickListener;

import model.QueryResult;

import device.DeviceInfo;

public class SportTargetActivity extends DeviceActivity<ActivitySportTargetBinding> {

    /**
     * Packs step, distance and heat as little-endian ints back to back into a 12-byte payload,
     * each offset advancing by the previous field's length. With four bytes per int they sit at
     * offsets 0, 4 and 8. The payload is sent with command byte 0x38 to the current device.
     */
    public final void sendSportTarget(QueryResult qResult) {
        WatchCommands inst = WatchCommands.getInstance();
        DeviceInfo albumInfo = App.watch.getCurtDev();
        MsgSendCallback callback = new MsgSendCallback() {
            @Override
            public void onMsgSendResult(boolean b) {
                // Send results are posted with runOnUiThread so the runnable's UI work happens on
                // the main thread.
                runOnUiThread(new SendResultRunnable(SportTargetActivity.this, b));
            }

            @Override
            public void onMsgSendTimeout() {
                showMessageOnUi(getString(R.string.set_fail));
            }
        };

        byte[] content = new byte[12];
        int dstStartOffset = 0;
        byte[] valuesInBytes = BytesHelper.intToBytesLE(qResult.step);
        System.arraycopy(valuesInBytes, 0, content, dstStartOffset, valuesInBytes.length);

        dstStartOffset += valuesInBytes.length;
        valuesInBytes = BytesHelper.intToBytesLE(qResult.distance);
        System.arraycopy(valuesInBytes, 0, content, dstStartOffset, valuesInBytes.length);

        dstStartOffset += valuesInBytes.length;
        valuesInBytes = BytesHelper.intToBytesLE(qResult.heat);
        System.arraycopy(valuesInBytes, 0, content, dstStartOffset, valuesInBytes.length);

        inst.sendPacket(albumInfo, (byte) 0x38, content, callback);
    }

    /**
     * Clamps to 1000..10000 and shows the value divided by 1000 with one decimal, e.g. 2500 shows
     * "2.5" and 500 shows "1.0".
     */
    public final void showDistanceStep(int target) {
        if (target > 10000) {
            target = 10000;
        } else if (target < 1000) {
            target = 1000;
        }
        vb.sportDistanceStep.setText(String.format(Locale.getDefault(), "%.1f", target / 1000f));
    }

    /**
     * Clamps to 100..10000 before showing the number unchanged.
     */
    public final void showHeatStep(int target) {
        if (target > 10000) {
            target = 10000;
        } else if (target < 100) {
            target = 100;
        }
        vb.sportHeatStep.setText(String.valueOf(target));
    }

    public final void showStepTarget(int target) {
        // round up to the next multiple of 100
        if (target % 100 != 0) {
            target = (target / 100) * 100 + 100;
        }

        // Clamping happens after rounding, e.g. 1234 becomes 1300, 19950 becomes 20000, and 500
        // stays 500 here and is then raised to 1000.
        if (target > 20000) {
            target = 20000;
        } else if (target < 1000) {
            target = 1000;
        }
        vb.sportTargetStep.setText(String.valueOf(target));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTitle("");

        super.onCreate(savedInstanceState);
        setStatusBar(false, getColor(R.color.main_screen_bk));

        vb.sportTargetStepPb.setListener(new TargetChoseListener(this, 0));
        vb.sportTargetHeatPb.setListener(new TargetChoseListener(this, 1));
        vb.sportTargetDistancePb.setListener(new TargetChoseListener(this, 2));

        App.watch.sport.observe(this, new ObserverDispatcher(this));

        vb.sportTargetSave.setOnClickListener(new AddressAddClickListener(this));
    }
}
