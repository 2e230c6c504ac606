/*
 * Turns model results from the edit screen into delayed result handling. Each kind casts the value
 * to Boolean, skips null, and posts an AlarmResultRunnable on the handler after 1000 ms. Kind 0
 * and the default kind post result kind 1, which handles a save. Kind 1 posts result kind 0, which
 * handles a delete.
 */
package app.alarm.callbacks;

import androidx.lifecycle.Observer;

import cn.calvomex.www.aodwatch.device.alarm.AlarmAddOrEditActivity;

import java.util.Objects;

/**
 * 闹钟信息编辑界面 - 事件回调观察者
 */
public final class AlarmEditObserver implements Observer {
    public final int kind;
    public final AlarmAddOrEditActivity activity;

    public AlarmEditObserver(AlarmAddOrEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0 /* 保存闹钟结果回调观察者 */ :
                AlarmAddOrEditActivity firstHost = activity;
                Boolean firstResult = (Boolean)value;
                Objects.requireNonNull(firstHost);
                // Skipping null leaves the loading dialog up until a real true or false arrives.
                if (null != firstResult) {
                    // The runnable dismisses the loading dialog, so the one-second delay keeps
                    // that dialog up for at least a second after the result.
                    firstHost.tUIHandler.postDelayed(new AlarmResultRunnable(firstHost, firstResult, 1), 1000);
                }
                break;

            case 1 /* 删除闹钟结果回调观察者 */ :
                AlarmAddOrEditActivity deleteHost = activity;
                Boolean deleteResult = (Boolean)value;
                Objects.requireNonNull(deleteHost);
                if (null != deleteResult) {
                    // Result kind 0 is the delete branch, which is the opposite numbering from
                    // this observer's kinds.
                    deleteHost.tUIHandler.postDelayed(new AlarmResultRunnable(deleteHost, deleteResult, 0), 1000);
                }
                break;

            default /* 保存闹钟结果回调观察者 */ :
                AlarmAddOrEditActivity saveHost = activity;
                Boolean saveResult = (Boolean)value;
                Objects.requireNonNull(saveHost);
                if (null != saveResult) {
                    saveHost.tUIHandler.postDelayed(new AlarmResultRunnable(saveHost, saveResult, 1), 1000);
                }
                break;
        }
    }
}
