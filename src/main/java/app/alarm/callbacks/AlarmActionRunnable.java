/*
 * Carries out one action on the alarm add/edit screen, chosen by kind. Kind 0 trims the name,
 * swaps in a saving dialog and sends the alarm to the add or edit model. Kind 1 shows a deleting
 * dialog and asks the edit model to delete the alarm by id. Any other kind finishes the screen,
 * which is how AlarmResultRunnable closes it after a successful save. The model results come back
 * through AlarmEditObserver.
 */
package app.alarm.callbacks;

import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.device.alarm.AlarmAddOrEditActivity;
import cn.calvomex.www.aodwatch.test.R;

import java.util.Objects;

import app.callback2.LoadingDialog2;
import model.AlarmItem;

/**
 * 闹钟编辑界面
 */
public final class AlarmActionRunnable implements Runnable {
    public final int kind;
    public final AlarmAddOrEditActivity activity;

    public AlarmActionRunnable(AlarmAddOrEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 /* 添加或编辑闹钟请求 */ :
                AlarmAddOrEditActivity saver = activity;
                AlarmItem alarm = saver.alarm;
                // Trimming here means a name typed as "  Wake " is stored as "Wake"; a null name
                // would throw before any dialog appears.
                alarm.name = alarm.name.trim();
                LoadingDialog2 saving = new LoadingDialog2(saver, saver.getString(R.string.save_alarm));
                // The old dialog is dismissed before the field is overwritten, so no dialog is
                // left on screen without a reference to close it.
                saver.dismissDialog();
                saver.dialog = saving;
                saving.show();

                // Only action 0 adds; every other value edits the existing alarm.
                if (saver.action == 0) {
                    saver.addModel.addAlarm(App.deviceManager.getCurtDev(), saver.alarm);
                }
                else {
                    saver.editModel.editAlarm(App.deviceManager.getCurtDev(), saver.alarm);
                }
                break;

            case 1 /* 删除闹钟请求 */ :
                AlarmAddOrEditActivity deleter = activity;
                Objects.requireNonNull(deleter);
                LoadingDialog2 deleting = new LoadingDialog2(deleter, R.string.del_alarm);
                deleter.dismissDialog();
                deleter.dialog = deleting;
                deleting.show();
                deleter.editModel.deleteAlarm(App.deviceManager.getCurtDev(), deleter.alarm.id);
                break;

            default: // 关闭界面
                activity.finish();
                break;
        }
    }
}
