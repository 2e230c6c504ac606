package app.callback2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;
import java.util.Date;

import app.screens.ActionClickListener;
import cn.calvomex.www.aodwatch.databinding.LayoutBottomDialogDateBinding;
import cn.calvomex.www.aodwatch.test.R;

/**
 * Bottom-sheet date picker: the picker writes into {@link #calendar}; sure hands the date to the
 * callback and closes, cancel only closes.
 */
public class DateSelectDialog extends BottomSheetDialogFragment {
    public final Context context;
    public final Calendar calendar;
    public final boolean monthMode;
    public final DialogFactory.ValueCallback<Date> callback;
    public int minYear = 1900;

    public DateSelectDialog(Context context, Calendar calendar, boolean monthMode,
                            DialogFactory.ValueCallback<Date> callback) {
        this.context = context;
        this.calendar = calendar;
        this.monthMode = monthMode;
        this.callback = callback;
    }

    /** Opens on {@code date} (today when null); years start at {@code minYear}. */
    public DateSelectDialog(Context context, Date date, int minYear, boolean notMonthMode,
                            DialogFactory.ValueCallback<Date> callback) {
        this(context, calendarOf(date), !notMonthMode, callback);
        this.minYear = minYear;
    }

    /** The framework's constructor, for a sheet restored after its screen was recreated: it closes. */
    public DateSelectDialog() {
        this(null, null, false, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogFactory.closeIfRestored(this, context == null);
    }

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        return calendar;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutBottomDialogDateBinding binding =
                LayoutBottomDialogDateBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.TgwcDialogStyleTrans);
        dialog.setContentView(binding.getRoot());
        binding.datePicker.setMinYear(minYear);
        binding.datePicker.setDate(calendar);
        binding.datePicker.setMonthMode(monthMode);
        binding.datePicker.setCallback(new CallbackDispatcher(this));
        binding.dialogCancel.setOnClickListener(new DialogCancelListener(dialog, 0));
        binding.dialogSure.setOnClickListener(new ActionClickListener(this, dialog));
        return dialog;
    }
}
