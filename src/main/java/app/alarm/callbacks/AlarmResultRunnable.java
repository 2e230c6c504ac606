/*
 * Applies a save or delete outcome on the edit screen. It always dismisses the loading dialog
 * first. On success a delete finishes the screen, and a save runs AlarmActionRunnable kind 2,
 * which also finishes it. On failure a message is shown and the screen stays open so the user can
 * try again.
 */
package app.alarm.callbacks;

import cn.calvomex.www.aodwatch.device.alarm.AlarmAddOrEditActivity;
import cn.calvomex.www.aodwatch.test.R;

/**
 * 闹钟编辑界面
 */
public final class AlarmResultRunnable implements Runnable {
    public final int kind;
    public final AlarmAddOrEditActivity activity;
    public final Boolean result;

    public AlarmResultRunnable(AlarmAddOrEditActivity activity, Boolean result, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0 /* 处理删除闹钟结果 */ :
                AlarmAddOrEditActivity deleteHost = activity;
                Boolean deleted = result;
                deleteHost.dismissDialog();
                // The Boolean is unboxed here, so a null result would throw; AlarmEditObserver
                // only posts non-null results.
                if (deleted) {
                    deleteHost.finish();
                } else {
                    deleteHost.showMessage(R.string.fail_to_del_alarm);
                }
                break;

            default /* 处理添加或编辑闹钟结果 */ :
                AlarmAddOrEditActivity saveHost = activity;
                Boolean saved = result;
                saveHost.dismissDialog();
                if (saved) {
                    // Kind 2 falls to AlarmActionRunnable's default branch, which calls finish.
                    saveHost.runOnUiThread(new AlarmActionRunnable(saveHost, 2));
                } else {
                    saveHost.showMessage(R.string.fail_to_save_alarm);
                }
                break;
        }
    }
}
