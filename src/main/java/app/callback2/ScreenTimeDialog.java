/*
 * Shows a bottom sheet with a picker over seven fixed screen-time choices, starting at the value
 * passed to the constructor. ScreenTimeSelectedListener writes each pick back into selectedSeconds
 * and relabels the unit. The confirm button's listener gets this fragment, so it can read that
 * field and the callback. Context and callback come only from the three-argument constructor, so a
 * sheet built by the no-argument constructor has neither.
 */
package app.callback2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.callback2.ValueCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.screens.ActionClickListener;
import cn.calvomex.www.aodwatch.databinding.LayoutBottomDialogScreenTimeBinding;
import cn.calvomex.www.aodwatch.test.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ScreenTimeDialog extends BottomSheetDialogFragment {
    public final Context context;
    public final ValueCallback<Integer> callback;

    public        int        selectedSeconds;
    /**
     * Entries 0 to 2 are counted in seconds and 3 to 6 in minutes, and the picker label follows
     * that split. The stored number is the raw text, so picking "2" stores 2.
     */
    public final  String[]   values            = new String[] {"10", "15", "30", "1", "2", "3", "5"};
    public static final int  DEFAULT_INDEX = 0;

    public ScreenTimeDialog(Context ctx, int watchScreenTime, ValueCallback<Integer> callback) {
        context = ctx;
        selectedSeconds = watchScreenTime;
        this.callback = callback;
    }

    /** The framework's constructor, for a sheet restored after its screen was recreated: it closes. */
    public ScreenTimeDialog() {
        this(null, 0, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is null only when the no-argument constructor built this instance, which is how
        // a recreated sheet is told apart from one made in code.
        DialogFactory.closeIfRestored(this, context == null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LayoutBottomDialogScreenTimeBinding binding =
                LayoutBottomDialogScreenTimeBinding.inflate(LayoutInflater.from(context));
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.TgwcDialogStyleTrans);
        dialog.setContentView(binding.getRoot());
        final ArrayList<String> list = new ArrayList<>(Arrays.asList(values));
        // value index
        int index = list.indexOf(String.valueOf(selectedSeconds));
        if (index == -1) index = DEFAULT_INDEX;
        binding.screenPicker.setData(list);
        binding.screenPicker.setMin(0.0F);
        // The picker works on positions 0 to 6, not on the values, and the listener maps a
        // position back to its entry.
        binding.screenPicker.setMax(list.size() - 1);
        binding.screenPicker.setCurrentVal(index);
        binding.screenPicker.invalidate();
        binding.screenPicker.setOnItemSelected(new ScreenTimeSelectedListener(this, list, binding));
        // cancel
        binding.dialogCancel.setOnClickListener(new DialogCancelListener(dialog, 7));
        // 确定
        binding.dialogSure.setOnClickListener(new ActionClickListener(this, dialog));
        dialog.getBehavior().setDraggable(false);
        return dialog;
    }
}
