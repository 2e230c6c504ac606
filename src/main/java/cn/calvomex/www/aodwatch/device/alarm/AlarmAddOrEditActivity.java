package cn.calvomex.www.aodwatch.device.alarm;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;
import java.util.Calendar;

import app.alarm.callbacks.AlarmActionRunnable;
import app.alarm.callbacks.AlarmEditCallbacks;
import app.alarm.callbacks.AlarmEditObserver;
import app.alarm.callbacks.AlarmValueSetter;
import app.callback2.LoadingDialog;
import app.callback2.ViewUtils;
import app.screens.DeviceActivity;
import cn.calvomex.watchmvm.device.alarm.AddAlarmViewModel;
import cn.calvomex.watchmvm.device.alarm.EditAlarmViewModel;
import cn.calvomex.www.aodwatch.databinding.ActivityAlarmAddOrEditBinding;
import cn.calvomex.www.aodwatch.test.R;
import model.AlarmItem;
import model.ConfigFlags;

/**
 * Adds (ACTIVITY_ACTION 0) or edits (1, the alarm in ALARM_INFO) a watch alarm: time, name,
 * repeat days and on/off; save sends it to the watch, delete (edit only) asks first.
 */
public class AlarmAddOrEditActivity extends DeviceActivity<ActivityAlarmAddOrEditBinding> {
    public static final int CLASS_INIT = 0;
    public static final int INITIAL_MODE = 0;

    /** 0 add, 1 edit. */
    public int action;
    public AlarmItem alarm;
    public AddAlarmViewModel addModel;
    public EditAlarmViewModel editModel;

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        // With no extra, the screen adds a new alarm.
        action = getIntent().getIntExtra("ACTIVITY_ACTION", 0);
        Serializable extra = getIntent().getSerializableExtra("ALARM_INFO");
        // Edit mode without an AlarmItem extra starts a new alarm, while action stays 1, so delete
        // is still shown.
        if (action == 1 && extra instanceof AlarmItem) {
            alarm = (AlarmItem) extra;
        } else {
            // A new alarm starts at the current hour and minute, switched on.
            Calendar now = Calendar.getInstance();
            alarm = new AlarmItem();
            alarm.hour = now.get(Calendar.HOUR_OF_DAY);
            alarm.minute = now.get(Calendar.MINUTE);
            alarm.enabled = true;
        }
        // From here on, name and flags are never null; the equals call and formatRepeatDays in
        // bindAlarm rely on that.
        if (alarm.name == null) alarm.name = "";
        if (alarm.flags == null) alarm.flags = new ConfigFlags();

        // The ranges 0–23 and 0–59 match the values Calendar gives for HOUR_OF_DAY and MINUTE.
        vb.hourPicker.setMinNumber(0);
        vb.hourPicker.setMaxNumber(23);
        // Kind 0 serves the hour picker, 1 the minute picker, 2 the repeat dialog and 3 the delete
        // dialog.
        vb.hourPicker.setCallback(new AlarmEditCallbacks(this, 0));
        vb.minutePicker.setMinNumber(0);
        vb.minutePicker.setMaxNumber(59);
        vb.minutePicker.setCallback(new AlarmEditCallbacks(this, 1));
        vb.repeatBtn.setOnClickListener(v -> new ViewUtils(this, alarm.flags,
                new AlarmEditCallbacks(this, 2)).show(getSupportFragmentManager(), "alarm repeat"));
        // The switch flips after its click listener, so the new state is the inverse of checked.
        vb.enableSwitch.setOnClickListener(v -> new AlarmValueSetter(this).apply(!vb.enableSwitch.checked));
        vb.deleteBtn.setVisibility(action == 1 ? View.VISIBLE : View.GONE);
        vb.deleteBtn.setOnClickListener(v -> {
            LoadingDialog dialog = new LoadingDialog(this);
            dialog.setCallback(new AlarmEditCallbacks(this, 3));
            // dismissDialog runs before the field is replaced, so it acts on the earlier dialog,
            // not this one.
            dismissDialog();
            this.dialog = dialog;
            dialog.show();
        });
        bindAlarm(alarm);

        ViewModelProvider provider = new ViewModelProvider(this);
        addModel = provider.get(AddAlarmViewModel.class);
        editModel = provider.get(EditAlarmViewModel.class);
        // Observer kind 0 takes the add result, 1 the delete result and 2 the edit result.
        addModel.addAlarmResult.observe(this, new AlarmEditObserver(this, 0));
        editModel.deleteResult.observe(this, new AlarmEditObserver(this, 1));
        editModel.editResult.observe(this, new AlarmEditObserver(this, 2));
    }

    /** Shows the alarm's values on the screen. */
    public void bindAlarm(AlarmItem alarm) {
        vb.hourPicker.setNumber(alarm.hour);
        vb.hourPicker.updateView();
        vb.minutePicker.setNumber(alarm.minute);
        vb.minutePicker.updateView();
        // The name is set only when it differs, so rebinding leaves text the field already shows,
        // and its cursor, untouched.
        if (!alarm.name.equals(String.valueOf(vb.nameEdit.getText()))) {
            vb.nameEdit.setText(alarm.name);
        }
        vb.repeatValue.setText(ViewUtils.formatRepeatDays(this, alarm.flags));
        vb.enableSwitch.setChecked(alarm.enabled);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_alarm_add_or_edit_action_bar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.saveAlarm) {
            // The typed name is copied into alarm only here, just before the save runs.
            alarm.name = String.valueOf(vb.nameEdit.getText());
            runOnUiThread(new AlarmActionRunnable(this, 0));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
