package app.callback2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import cn.calvomex.www.aodwatch.databinding.DialogCalendarChoseBinding;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.calendar.CalendarHeaderView;

/**
 * Bottom-sheet calendar for one sport mode: when shown it asks the cloud for this year's days with
 * that sport (SportDataShowListener), marks them, and a chosen day goes to the callback and closes
 * the sheet.
 */
public class CalendarPage extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    public final Context context;
    public final int sportMode;
    public final DialogFactory.ValueCallback<Date> callback;
    /** Days with data, "yyyy-MM-dd". */
    public final Set<String> markedDates = new HashSet<>();
    public DialogCalendarChoseBinding binding;
    public Dialog dialog;

    public CalendarPage(Context context, int sportMode, DialogFactory.ValueCallback<Date> callback) {
        this.context = context;
        this.sportMode = sportMode;
        this.callback = callback;
    }

    /** The framework's constructor, for a sheet restored after its screen was recreated: it has no callback, so it closes. */
    public CalendarPage() {
        this(null, DEFAULT_VALUE, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogFactory.closeIfRestored(this, context == null);
    }

    /** Marks the days that have sport data. */
    public final class CalendarAdapter implements CalendarHeaderView.Adapter {
        @Override
        public boolean isMarked(int year, int month, int day) {
            return markedDates.contains(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DialogCalendarChoseBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog sheet = new BottomSheetDialog(context, R.style.TgwcDialogStyleTrans);
        sheet.setContentView(binding.getRoot());
        binding.calendar.setVisibility(View.INVISIBLE);
        binding.loading.setVisibility(View.VISIBLE);
        binding.close.setOnClickListener(new DialogCancelListener(sheet, 1));
        sheet.setOnShowListener(new SportDataShowListener(this));
        dialog = sheet;
        return sheet;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
