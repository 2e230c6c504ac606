/*
 * Lets the user pick a start and end time in a bottom sheet and edits a private copy of a
 * PointRecord while the pickers move. The constructor copies the four hour and minute fields into
 * that copy. onCreateDialog shows them in four number pickers, and each picker's
 * SleepTimePickerCallback writes the picked value straight back into the copy. The confirm button
 * hands this fragment and the dialog to ActionClickListener, and cancel closes the sheet.
 */
package app.callback2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import cn.calvomex.www.aodwatch.databinding.LayoutBottomDialogSleepBinding;
import cn.calvomex.www.aodwatch.test.R;

import model.PointRecord;
import app.screens.ActionClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telravio.www.tview.picker.TViewNumberPicker;

public class SleepTimeDialog extends BottomSheetDialogFragment {
    public final Context context;
    public final DialogFactory.ValueCallback<PointRecord> callback;
    public final PointRecord record;
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public SleepTimeDialog(Context context, PointRecord timeListBean, DialogFactory.ValueCallback<PointRecord> callback) {
        this.context = context;
        // A fresh record is used so picker changes never touch the caller's object; with a null
        // argument it keeps PointRecord's own defaults.
        this.record = new PointRecord();
        PointRecord target = this.record;
        if (timeListBean != null) {
            target.startHour = timeListBean.startHour;
            target.endHour = timeListBean.endHour;
            target.startMinute = timeListBean.startMinute;
            target.endMinute = timeListBean.endMinute;
        }
        this.callback = callback;
    }

    /** The framework's constructor, for a sheet restored after its screen was recreated: it closes. */
    public SleepTimeDialog() {
        this(null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Context is null after the no-argument constructor, or when a caller passes none.
        DialogFactory.closeIfRestored(this, context == null);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Inflates from the context given to the constructor, not from requireContext.
        LayoutBottomDialogSleepBinding inflate = LayoutBottomDialogSleepBinding.inflate(LayoutInflater.from(this.context));
        BottomSheetDialog dialog = new BottomSheetDialog(this.context, R.style.TgwcDialogStyleTrans);
        dialog.setContentView(inflate.getRoot());
        inflate.startHourPicker.setNumber(this.record.startHour);
        inflate.startMinutePicker.setNumber(this.record.startMinute);
        inflate.endHourPicker.setNumber(this.record.endHour);
        inflate.endMinutePicker.setNumber(this.record.endMinute);

        TViewNumberPicker[] pickers = new TViewNumberPicker[]{inflate.startHourPicker, inflate.startMinutePicker,
                inflate.endHourPicker, inflate.endMinutePicker};
        // Each picker redraws after its number is set, so it opens showing the copied time.
        for (TViewNumberPicker numberPicker : pickers) {
            numberPicker.updateView();
        }
        // Indices 0 to 3 tie the pickers to startHour, startMinute, endHour and endMinute, in that
        // order.
        TViewNumberPicker.Callback startHourCallback = new SleepTimePickerCallback(this, 0);
        inflate.startHourPicker.setCallback(startHourCallback);
        inflate.startMinutePicker.setCallback(new SleepTimePickerCallback(this, 1));
        inflate.endHourPicker.setCallback(new SleepTimePickerCallback(this, 2));
        inflate.endMinutePicker.setCallback(new SleepTimePickerCallback(this, 3));
        inflate.dialogCancel.setOnClickListener(new DialogCancelListener(dialog, 8));
        inflate.dialogSure.setOnClickListener(new ActionClickListener(this, dialog));
        // With dragging off, the sheet cannot be swiped closed and is closed through its buttons.
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }

}
