package app.callback2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Arrays;

import app.alarm.callbacks.AlarmValueSetter;
import app.screens.ActionClickListener;
import cn.calvomex.www.aodwatch.databinding.LayoutBottomDialogItemChoseBinding;
import cn.calvomex.www.aodwatch.test.R;

/**
 * Bottom-sheet wheel picker with a title and a unit label: either one of the given items (the
 * callback gets its index) or a whole number from min to max (the callback gets the number).
 * Sure hands the value over and closes, cancel only closes.
 */
public class ScreenPickerDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_MIN = 0;

    public final Context context;
    public final String title;
    public final String[] items;
    public final int min;
    public final int max;
    public final String unit;
    public final DialogFactory.ValueCallback<Integer> callback;
    public int currentValue;

    public ScreenPickerDialog(Context context, String title, String[] items, String unit, int selected,
                              DialogFactory.ValueCallback<Integer> callback) {
        this.context = context;
        this.title = title;
        this.items = items;
        this.min = DEFAULT_MIN;
        this.max = items.length - 1;
        this.unit = unit;
        this.currentValue = selected;
        this.callback = callback;
    }

    public ScreenPickerDialog(Context context, String title, int min, int max, String unit, int current,
                              DialogFactory.ValueCallback<Integer> callback) {
        this.context = context;
        this.title = title;
        this.items = null;
        this.min = min;
        this.max = max;
        this.unit = unit;
        this.currentValue = Math.max(min, Math.min(max, current));
        this.callback = callback;
    }

    /** The framework's constructor, for a sheet restored after its screen was recreated: it has no callback, so it closes. */
    public ScreenPickerDialog() {
        this(null, null, DEFAULT_MIN, DEFAULT_MIN, null, DEFAULT_MIN, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogFactory.closeIfRestored(this, context == null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutBottomDialogItemChoseBinding binding =
                LayoutBottomDialogItemChoseBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.TgwcDialogStyleTrans);
        dialog.setContentView(binding.getRoot());
        binding.dialogTitle.setText(title);
        binding.screenLabel.setText(unit == null ? "" : unit);
        if (items != null) {
            binding.screenPicker.setData(Arrays.asList(items));
        }
        binding.screenPicker.setMin(min);
        binding.screenPicker.setMax(max);
        binding.screenPicker.setCurrentVal(currentValue);
        binding.screenPicker.setOnItemSelected(new AlarmValueSetter(this));
        binding.dialogCancel.setOnClickListener(new DialogCancelListener(dialog, 5));
        binding.dialogSure.setOnClickListener(new ActionClickListener(this, dialog));
        return dialog;
    }
}
