package cn.calvomex.www.aodwatch.device.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.alarm.callbacks.AlarmActivityObserver;
import app.alarm.callbacks.ItemLongClickListener;
import app.callback.DispatchRunnable;
import app.callback2.ViewUtils;
import app.screens.ActionClickListener;
import app.screens.DeviceActivity;
import cn.calvomex.watchmvm.device.alarm.AlarmQueryViewModel;
import cn.calvomex.watchmvm.device.alarm.EditAlarmViewModel;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivityAlarmListBinding;
import cn.calvomex.www.aodwatch.databinding.CellAlarmBinding;
import model.AlarmItem;

/**
 * The watch's alarms: read from the watch on each visit; a switch turns an alarm on or off on the
 * watch, a long press opens it for editing and the + item adds one (at most five).
 */
public class AlarmActivity extends DeviceActivity<ActivityAlarmListBinding> {
    public static final int CLASS_INIT = 0;
    public static final int MENU_ADD = 1;

    public final AlarmAdapter adapter = new AlarmAdapter(this);
    public AlarmQueryViewModel queryViewModel;
    public EditAlarmViewModel alarmViewModel;
    /** The entry whose on/off change is being sent to the watch. */
    public AlarmEntry editingEntry;

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        vb.rv.setLayoutManager(new LinearLayoutManager(this));
        vb.rv.setAdapter(adapter);
        ViewModelProvider provider = new ViewModelProvider(this);
        queryViewModel = provider.get(AlarmQueryViewModel.class);
        alarmViewModel = provider.get(EditAlarmViewModel.class);
        // Kind 0 handles the alarm list read from the watch, kind 1 the result of an on/off edit.
        queryViewModel.alarms.observe(this, new AlarmActivityObserver(this, 0));
        alarmViewModel.editResult.observe(this, new AlarmActivityObserver(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen re-reads the current watch's alarms, unless a pending on/off
        // change has turned refresh off.
        if (adapter.refreshEnabled) {
            vb.loadingView.setVisibility(View.VISIBLE);
            queryViewModel.queryAlarmsFromWatch(App.deviceViewModel.getCurtDev());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Its ID MENU_ADD is the one onOptionsItemSelected checks for.
        menu.add(Menu.NONE, MENU_ADD, Menu.NONE, "+").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ADD) {
            runOnUiThread(new DispatchRunnable(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** One alarm of the list; editing marks an on/off change still on its way to the watch. */
    public static final class AlarmEntry {
        public final AlarmItem alarm;
        public boolean editing;

        public AlarmEntry(AlarmItem alarm, Boolean editing) {
            this.alarm = alarm;
            // A null editing counts as not editing.
            this.editing = editing != null && editing;
        }
    }

    public static final class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.AlarmViewHolder> {
        public final AlarmActivity activity;
        public final List<AlarmEntry> items = new ArrayList<>();
        /** Off while an on/off change is pending, so no new list is read over it. */
        public boolean refreshEnabled = true;

        public AlarmAdapter(AlarmActivity activity) {
            this.activity = activity;
        }

        public static void setRefreshEnabled(AlarmAdapter adapter, boolean enabled) {
            adapter.refreshEnabled = enabled;
        }

        @NonNull
        @Override
        public AlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AlarmViewHolder(this, CellAlarmBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AlarmViewHolder holder, int position) {
            AlarmEntry entry = items.get(position);
            AlarmItem alarm = entry.alarm;
            // A null name or null repeat flags show as empty text.
            holder.binding.alarmName.setText(alarm.name == null ? "" : alarm.name);
            // Zero-padded to two digits, e.g. hour 7 and minute 5 give "07:05"; the default locale
            // may format the digits in its own script.
            holder.binding.alarmTime.setText(String.format(Locale.getDefault(), "%02d:%02d",
                    alarm.hour, alarm.minute));
            holder.binding.alarmRepeat.setText(alarm.flags == null ? ""
                    : ViewUtils.formatRepeatDays(activity, alarm.flags));
            holder.binding.alarmSv.setChecked(alarm.enabled);
            // While an entry's change is pending, its switch keeps its space but is hidden, and
            // the progress view shows instead.
            holder.binding.alarmSv.setVisibility(entry.editing ? View.INVISIBLE : View.VISIBLE);
            holder.binding.progressingView.setVisibility(entry.editing ? View.VISIBLE : View.GONE);
            // Checked each time a row is bound: while any entry's change is pending, rows bound
            // then get a disabled switch.
            holder.binding.alarmSv.setEnabled(activity.editingEntry == null || !activity.editingEntry.editing);
            // Listeners are set again on each bind, so a recycled row acts on the entry it now
            // shows.
            holder.binding.alarmSv.setOnClickListener(new ActionClickListener(holder, entry));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(holder, entry));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static final class AlarmViewHolder extends RecyclerView.ViewHolder {
            public static final int CLASS_INIT = 0;
            public final AlarmAdapter adapter;
            public final CellAlarmBinding binding;

            public AlarmViewHolder(AlarmAdapter adapter, CellAlarmBinding binding) {
                super(binding.getRoot());
                this.adapter = adapter;
                this.binding = binding;
            }
        }
    }
}
