/*
 * Changes or removes an alarm on a watch. editAlarm resends the whole alarm through the same two
 * commands used to add one, chosen by whether it has a name, while deleteAlarm sends a raw packet
 * carrying the alarm id. Each operation reports to its own LiveData, true or false, with false
 * also on timeout, so an edit and a delete can be observed separately.
 */
package cn.calvomex.watchmvm.device.alarm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.watch.command.WatchCommands;
import af.MsgSendCallback;
import model.AlarmItem;
import device.DeviceInfo;

public class EditAlarmViewModel extends ViewModel {


    /**
     * null until the first edit finishes.
     */
    public final MutableLiveData<Boolean> editResult = new MutableLiveData<>(null);

    /**
     * Returns false without sending when dev is null; true only means the send started.
     */
    public boolean editAlarm(DeviceInfo dev, AlarmItem alarm) {
        if (null == dev) return false;
        MsgSendCallback callback = new MsgSendCallback() {
            @Override
            public void onMsgSendResult(boolean success) {
                editResult.postValue(success);
            }

            @Override
            public void onMsgSendTimeout() {
                editResult.postValue(false);
            }
        };
        if (TextUtils.isEmpty(alarm.name)) {
            WatchCommands.getInstance().sendAlarm(dev, alarm, callback);
        } else {
            WatchCommands.getInstance().sendNamedAlarm(dev, alarm, callback);
        }
        return true;
    }

    /**
     * Holds the last delete outcome, null before any delete finishes.
     */
    public final MutableLiveData<Boolean> deleteResult = new MutableLiveData<>(null);

    public boolean deleteAlarm(DeviceInfo dev, int alarmId) {
        if (null == dev) return false;
        // Only the low 8 bits of alarmId are sent: 300 (0x12C) goes out as 0x2C, which is 44, so
        // only ids 0 to 255 arrive unchanged.
        WatchCommands.getInstance()
                .sendPacket(dev, (byte) 24,
                        new byte[]{(byte) (alarmId & 0xff)},
                        new MsgSendCallback() {
                            @Override
                            public void onMsgSendResult(boolean success) {
                                deleteResult.postValue(success);
                            }

                            @Override
                            public void onMsgSendTimeout() {
                                deleteResult.postValue(false);
                            }
                        });
        return true;
    }
}
