/*
 * Click listener whose reaction depends only on its kind, never on the clicked view.
 * ALARM_LISTENER and PERMISSION_LISTENER are the two prebuilt shared instances.
 */
package app.alarm.callbacks;

import android.view.View;

import cn.calvomex.www.aodwatch.device.alarm.AlarmActivity;

/**
 * 单击事件监听器
 */
public final class NavClickListener implements View.OnClickListener {
    /**
     * The only state is the kind number, so one shared instance can be set on any number of views.
     */
    public static final NavClickListener ALARM_LISTENER = new NavClickListener(0);
    public static final NavClickListener PERMISSION_LISTENER = new NavClickListener(1);
    public final int kind;

    public NavClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // 仅读取静态字段，点击时无其他操作
        switch (kind) {
            case 0:
                int holderInit = AlarmActivity.AlarmAdapter.AlarmViewHolder.CLASS_INIT;
                break;

            default:
                break;
        }
    }
}
