/*
 * Handles clicks on the health screen in three roles chosen by kind. Kind 0 opens a date picker
 * seeded with the selected date. Kind 1 steps the shown date range back or forward. Any other kind
 * switches between the day, week and month types and moves the highlight. Each branch reads and
 * changes state held on the host activity and its view model.
 */
package health;

import android.view.View;

import cn.calvomex.www.aodwatch.test.R;
import app.dispatch.CallbackDispatcher;
import app.callback2.DialogFactory;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public final class HealthClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseHealthActivity host;

    public HealthClickListener(BaseHealthActivity baseHealthActivity, int i) {
        this.kind = i;
        this.host = baseHealthActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        boolean isMonth = true;
        switch (i) {
            case 0:
                BaseHealthActivity baseHealthActivity = this.host;
                Objects.requireNonNull(baseHealthActivity);
                // The same formatter that builds the seed string is also handed to
                // CallbackDispatcher. isMonth stays true only when the range type is 2.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String str = simpleDateFormat.format(baseHealthActivity.viewModel.getSelectedDate());
                if (baseHealthActivity.viewModel.dateRange.rangeType != 2) {
                    isMonth = false;
                }
                DialogFactory.createDatePicker(baseHealthActivity, str, isMonth, new CallbackDispatcher(baseHealthActivity, simpleDateFormat))
                        .show(baseHealthActivity.getSupportFragmentManager(), null);
                return;
            case 1:
                BaseHealthActivity baseHealthActivity2 = this.host;
                Objects.requireNonNull(baseHealthActivity2);
                int id = view.getId();
                // Going back calls the view model's previous(). Going forward shifts the range by
                // one, refreshes the text and signals the date change. Both first reset the date
                // text.
                if (id == R.id.health_date_last) {
                    baseHealthActivity2.resetDateText();
                    baseHealthActivity2.viewModel.previous();
                    return;
                } else {
                    if (id == R.id.health_date_next) {
                        baseHealthActivity2.resetDateText();
                        HealthViewModel healthViewModel = baseHealthActivity2.viewModel;
                        healthViewModel.dateRange.shift(1);
                        healthViewModel.updateText();
                        healthViewModel.onDateChanged();
                        return;
                    }
                    // Clicks from any other view id are ignored.
                    return;
                }
            default:
                BaseHealthActivity baseHealthActivity3 = this.host;
                Objects.requireNonNull(baseHealthActivity3);
                int id2 = view.getId();
                // An id outside the three type buttons selects no type, but the loop below still
                // moves the highlight to the clicked view.
                if (id2 == R.id.health_type_day) {
                    baseHealthActivity3.selectType(0);
                } else if (id2 == R.id.health_type_week) {
                    baseHealthActivity3.selectType(1);
                } else if (id2 == R.id.health_type_month) {
                    baseHealthActivity3.selectType(2);
                }
                // Clears every type view before marking the clicked one, so only the clicked view
                // stays selected.
                for (View view2 : baseHealthActivity3.typeViews) {
                    view2.setSelected(false);
                }
                view.setSelected(true);
                return;
        }
    }
}
