/*
 * Serves three callback interfaces for the alarm edit screen with one object. accept stores new
 * ConfigFlags on the alarm and rebinds the screen. onTDialogCreate fills the delete confirmation
 * dialog and wires its confirm button. onTViewNumberPicked writes the picked number into the
 * alarm. Only the number picker uses kind; the other two callbacks ignore it.
 */
package app.alarm.callbacks;

import android.app.Dialog;

import cn.calvomex.www.aodwatch.databinding.DialogTwoBtnAlertBinding;
import cn.calvomex.www.aodwatch.device.alarm.AlarmAddOrEditActivity;
import cn.calvomex.www.aodwatch.test.R;

import com.telravio.www.tview.app.dialog.OnTDialogCreateCallback;
import com.telravio.www.tview.picker.TViewNumberPicker;

import java.util.Objects;

import app.callback2.DialogFactory;
import app.screens.ActionClickListener;
import androidx.viewbinding.ViewBinding;
import model.AlarmItem;
import model.ConfigFlags;

/**
 * 闹钟信息编辑界面 - 事件回调
 */
public final class AlarmEditCallbacks implements TViewNumberPicker.Callback, OnTDialogCreateCallback, DialogFactory.ValueCallback {
    public final int kind;
    public final AlarmAddOrEditActivity activity;

    public AlarmEditCallbacks(AlarmAddOrEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object v) {
        AlarmAddOrEditActivity editor = activity;
        ConfigFlags flags = (ConfigFlags)v;
        AlarmItem alarm = editor.alarm;
        alarm.flags = flags;
        // Rebinding after the assignment lets the screen show the new flags straight away.
        editor.bindAlarm(alarm);
    }

    @Override
    public final void onTDialogCreate(Dialog dialog, ViewBinding viewBinding) {
        AlarmAddOrEditActivity editor = activity;
        DialogTwoBtnAlertBinding binding = (DialogTwoBtnAlertBinding)viewBinding;
        Objects.requireNonNull(editor);

        binding.titleView.setText(R.string.del_alarm);
        binding.msgView.setText(R.string.sure_to_del_alram);

        // Only the confirm button gets a listener here. It receives the dialog together with the
        // editor.
        binding.sureBtn.setOnClickListener(new ActionClickListener(editor, dialog));
    }

    @Override
    public final void onTViewNumberPicked(int value) {
        // Kind 0 belongs to the hour picker and any other kind to the minute picker. The value is
        // stored as given, so its range is whatever the picker allows.
        switch (kind) {
            case 0:
                activity.alarm.hour = value;
                break;

            default:
                activity.alarm.minute = value;
                break;
        }
    }
}
