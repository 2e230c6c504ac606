/*
 * Click handler for the swim detail screen whose behaviour is set by a mode fixed at construction.
 * Mode 0 steps the view model's date range back or forward. Mode 1 switches the day, week or month
 * tab and leaves the tapped view as the selected one. Any other mode opens a date picker whose
 * result goes to a SwimDetailsListener, which selects that date in the view model.
 */
package app.sport.details;

import android.view.View;

import app.callback2.DateSelectDialog;

import app.sport.SportListViewModel;

import cn.calvomex.www.aodwatch.sport.statistics.detail.SportDetailsSwimActivity;
import cn.calvomex.www.aodwatch.test.R;

import java.util.Date;
import java.util.Objects;

public final class DateClickListener implements View.OnClickListener {
    public final int mode;
    public final SportDetailsSwimActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SportDetailsSwimActivity activity = this.activity;
                Objects.requireNonNull(activity);
                int id = view.getId();
                if (id == R.id.health_date_last) {
                    activity.viewModel.previous();
                } else if (id == R.id.health_date_next) {
                    SportListViewModel sportListViewModel = activity.viewModel;
                    // The forward step is done inline: shift the range by one, refresh the label
                    // text, then signal the date change, so the label is already updated when the
                    // change is announced.
                    sportListViewModel.dateRange.shift(1);
                    sportListViewModel.updateText();
                    sportListViewModel.onDateChanged();
                }
                return;
            }

            case 1: {
                SportDetailsSwimActivity activity = this.activity;
                Objects.requireNonNull(activity);
                int id = view.getId();
                // The day, week and month tabs map to 0, 1 and 2; any other id changes nothing
                // here but is still marked selected below.
                if (id == R.id.health_type_day) {
                    activity.updateHrVisibility(0);
                } else if (id == R.id.health_type_week) {
                    activity.updateHrVisibility(1);
                } else if (id == R.id.health_type_month) {
                    activity.updateHrVisibility(2);
                }
                // Every tab is cleared before the tapped view is marked, so a previously selected
                // tab never stays highlighted next to the new one.
                for (View tabView : activity.tabViews) {
                    tabView.setSelected(false);
                }
                view.setSelected(true);
                return;
            }

            default: {
                SportDetailsSwimActivity activity = this.activity;
                Date selectedDate = activity.viewModel.getSelectedDate();
                // A range type of 2 gives false. The flag is passed to the dialog together with
                // the year bound 2021 and the current selected date.
                boolean notMonthMode = activity.viewModel.dateRange.rangeType != 2;
                SwimDetailsListener swimDetailsListener = new SwimDetailsListener(activity, 1);
                new DateSelectDialog(activity, selectedDate, 2021, notMonthMode, swimDetailsListener).show(activity.getSupportFragmentManager(), null);
                return;
            }
        }
    }

    public DateClickListener(SportDetailsSwimActivity sportDetailsSwimActivity, int i) {
        this.mode = i;
        this.activity = sportDetailsSwimActivity;
    }

}
