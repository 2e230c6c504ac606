/*
 * Sends one alarm to a watch and reports the outcome in addAlarmResult, true or false once the
 * send completes and false on timeout.
 */
package cn.calvomex.watchmvm.device.alarm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.watch.command.WatchCommands;
import af.MsgSendCallback;
import model.AlarmItem;
import device.DeviceInfo;

public class AddAlarmViewModel extends ViewModel {


    /**
     * Starts as null, meaning no add has finished yet; postValue lets the callback post from any
     * thread.
     */
    public final MutableLiveData<Boolean> addAlarmResult = new MutableLiveData<>(null);

    /**
     * Returns false without sending when dev is null; true means only that the send was started.
     */
    public boolean addAlarm(DeviceInfo dev, AlarmItem alarm) {
        if (null == dev) return false;
        MsgSendCallback callback = new MsgSendCallback() {
            @Override
            public void onMsgSendResult(boolean success) {
                addAlarmResult.postValue(success);
            }

            @Override
            public void onMsgSendTimeout() {
                addAlarmResult.postValue(false);
            }
        };
        // A null or empty name selects the plain alarm command, any other name the named one.
        if (TextUtils.isEmpty(alarm.name)) {
            WatchCommands.getInstance().sendAlarm(dev, alarm, callback);
        } else {
            WatchCommands.getInstance().sendNamedAlarm(dev, alarm, callback);
        }
        return true;
    }
}
