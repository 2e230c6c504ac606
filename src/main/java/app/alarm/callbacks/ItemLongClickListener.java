/*
 * Handles long clicks for four kinds of list item; the constructor used fixes the kind. target
 * holds the holder or clicker and payload holds the item data. Kind 0 opens the alarm edit screen
 * for the pressed alarm. Kind 1 builds and shows an options menu for one of the user's dials. Kind
 * 2 runs an option's extra against its host. Kind 3 only reads the item at the holder's position.
 * Kinds 0 to 2 return true, which consumes the long click. Kind 3 returns false, so the click
 * passes on to other handlers.
 */
package app.alarm.callbacks;

import android.content.Intent;
import android.view.View;

import cn.calvomex.watchmvm.device.dial.YFWatchDialInfoForMine;
import cn.calvomex.watchmvm.device.dial.YFWatchDialInfoInServer;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.device.alarm.AlarmActivity;
import cn.calvomex.www.aodwatch.device.alarm.AlarmAddOrEditActivity;
import cn.calvomex.www.aodwatch.test.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

import app.callback2.TaskHost;
import app.dial.DialMineFragment;
import app.dial.DialMineTask;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;

/**
 * 选项长按事件监听器
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ItemLongClickListener(AlarmActivity.AlarmAdapter.AlarmViewHolder holder, AlarmActivity.AlarmEntry entry) {
        this.kind = 0;
        this.target = holder;
        this.payload = entry;
    }

    public ItemLongClickListener(DialMineFragment.DialMineAdapter.DialMineViewHolder holder, YFWatchDialInfoForMine dialInfo) {
        this.kind = 1;
        this.target = holder;
        this.payload = dialInfo;
    }

    public ItemLongClickListener(TaskHost.Clicker clicker, TaskHost.Option option) {
        this.kind = 2;
        this.target = clicker;
        this.payload = option;
    }

    public ItemLongClickListener(BaseViewHolder viewHolder, BaseProviderMultiAdapter multiAdapter) {
        this.kind = 3;
        this.target = viewHolder;
        this.payload = multiAdapter;
    }

    @Override
    public final boolean onLongClick(View v) {
        // It starts false, so any kind that does not set it leaves the long click unconsumed.
        boolean retval = false;

        switch (kind) {
            case 0 /* 进入编辑闹钟界面 */ :
                AlarmActivity.AlarmAdapter.AlarmViewHolder alarmHolder = (AlarmActivity.AlarmAdapter.AlarmViewHolder)target;
                AlarmActivity.AlarmEntry entry = (AlarmActivity.AlarmEntry)payload;
                Objects.requireNonNull(alarmHolder);
                // The intent is built on the application context and then started from the
                // activity that owns the adapter.
                Intent intent = new Intent(alarmHolder.adapter.activity.getApplication(), AlarmAddOrEditActivity.class);
                // Action 1 and the ALARM_INFO extra open the screen on this existing alarm, which
                // matches the edit branch noted on the case label.
                intent.putExtra("ACTIVITY_ACTION", 1);
                intent.putExtra("ALARM_INFO", entry.alarm);
                alarmHolder.adapter.activity.startActivity(intent);

                retval = true;
                break;

            case 1 /* 表盘选项菜单 */ :
                DialMineFragment.DialMineAdapter.DialMineViewHolder dialHolder = (DialMineFragment.DialMineAdapter.DialMineViewHolder)target;
                YFWatchDialInfoForMine dialInfo = (YFWatchDialInfoForMine)payload;
                DialMineFragment fragment = dialHolder.adapter.fragment;
                Objects.requireNonNull(fragment);
                TaskHost menu = new TaskHost();
                YFWatchDialInfoInServer inServer = dialInfo.inServer;
                // The title comes from the server-side info; when there is none, no title is set
                // here.
                if (null != inServer) {
                    menu.title = inServer.dialName;
                }

                // The delete option is added only when the watch-side info is not valid. For
                // example, a dial whose watch info is valid gets a one-option menu with just the
                // set-current option. Otherwise the menu has two options, with delete first.
                if (!dialInfo.inWatch.valid) {
                    TaskHost.Option deleteOption = new TaskHost.Option(2);
                    deleteOption.label = App.instance.getString(R.string.del_the_dail);
                    deleteOption.checked = false;
                    deleteOption.action = new DialMineTask(fragment, dialInfo, 0);
                    deleteOption.extra = null;

                    menu.addOption(deleteOption);
                }

                TaskHost.Option currentOption = new TaskHost.Option(0);
                currentOption.label = App.instance.getString(R.string.set_curr_dail);
                currentOption.checked = false;
                currentOption.action = new DialMineTask(fragment, dialInfo, 1);
                currentOption.extra = null;
                menu.addOption(currentOption);

                // The menu is shown through the fragment's child fragment manager, under the tag
                // given.
                menu.show(fragment.getChildFragmentManager(), "Dial settings dialog");

                retval = true;
                break;

            case 2:/* 选项 */ {
                TaskHost.Clicker clicker = (TaskHost.Clicker)target;
                TaskHost.Option option = (TaskHost.Option)payload;
                int COD_LOGIC2 = TaskHost.Clicker.CLICK_TYPE;
                Objects.requireNonNull(clicker);
                // The extra is optional and runs against the option's host. The checked flag then
                // decides whether the host is dismissed after the option runs.
                if (null != option.extra) {
                    option.extra.perform(clicker.host);
                }
                if (option.checked) {
                    clicker.host.dismiss();
                }

                retval = true;
            }
                break;

            default/* 多类型列表项长按 */: {
                BaseViewHolder viewHolder = (BaseViewHolder)target;
                BaseProviderMultiAdapter multiAdapter = (BaseProviderMultiAdapter)payload;
                // The adapter position is -1 when the holder is not bound, for example while the
                // item is being removed, so the list is read only for a real position.
                int COD_LOGIC3 = viewHolder.getBindingAdapterPosition();
                int tmp = -1;
                if (COD_LOGIC3 != tmp) {

                    // The adapter keeps its providers to itself (getItemProvider is protected) and
                    // binds their long clicks on its own.
                    // Indexes items by adapter position; the list must stay in step with the
                    // adapter.
                    multiAdapter.getData().get(COD_LOGIC3 - 0);
                }
                break;
            }
        }

        // The returned value tells Android whether the long click was consumed.
        return retval;
    }
}
