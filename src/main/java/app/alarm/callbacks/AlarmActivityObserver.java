/*
 * Reacts to data for the alarm list screen. Kind 0 takes a list of alarms and rebuilds the adapter
 * and its hint text. Any other kind takes a Boolean and hands it to a CaptchaRunnable, posted 500
 * ms later on the screen's handler. A null value is ignored by both kinds, so nothing on screen
 * changes.
 */
package app.alarm.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import tasks.CaptchaRunnable;
import cn.calvomex.www.aodwatch.device.alarm.AlarmActivity;
import cn.calvomex.www.aodwatch.test.R;

import java.util.List;
import java.util.Objects;

import model.AlarmItem;

/**
 * 闹钟列表界面 - 事件回调观察者
 */
public final class AlarmActivityObserver implements Observer {
    public final int kind;
    public final AlarmActivity activity;

    public AlarmActivityObserver(AlarmActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0 /* 闹钟列表数据观察者 */ :
                AlarmActivity listHost = activity;
                // The cast is unchecked, so a value of another type fails here with a
                // ClassCastException.
                List<AlarmItem> alarms = (List<AlarmItem>)value;
                Objects.requireNonNull(listHost);
                if (null != alarms) {
                    listHost.vb.loadingView.setVisibility(View.GONE);

                    // Clearing before re-adding makes the adapter mirror exactly the latest list,
                    // so repeated updates never pile up duplicates.
                    listHost.adapter.items.clear();
                    for (AlarmItem alarm : alarms) {

                        AlarmActivity.AlarmEntry entry = new AlarmActivity.AlarmEntry(alarm, null);

                        listHost.adapter.items.add(entry);
                    }
                    listHost.adapter.notifyDataSetChanged();

                    // This check runs after the rebuild. For example, an empty list hides the list
                    // view and prompts the user to add an alarm, while three alarms show the list
                    // and the long-press edit hint.
                    if (listHost.adapter.items.isEmpty()) {
                        listHost.vb.rv.setVisibility(View.GONE);
                        listHost.vb.noticeView.setText(R.string.add_alarm_please);

                    } else {
                        listHost.vb.rv.setVisibility(View.VISIBLE);
                        listHost.vb.noticeView.setText(R.string.edit_alarm_by_long_pressed);
                    }
                }
                break;

            default:
                AlarmActivity resultHost = activity;
                Boolean result = (Boolean)value;
                Objects.requireNonNull(resultHost);
                if (null != result) {
                    // The result is delivered after a 500 ms delay rather than straight away.
                    resultHost.tUIHandler.postDelayed(new CaptchaRunnable(resultHost, result), 500);
                }
                break;
        }
    }
}
