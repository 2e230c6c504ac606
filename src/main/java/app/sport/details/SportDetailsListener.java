/*
 * Callback adapter for the sport detail screen, serving as a chart index listener and a dialog
 * value callback. accept branches on the mode. Mode 2 receives a Date and selects it in the view
 * model. Any other mode receives a Pair of dates, selects the range by its second date, refreshes
 * the label and signals the change. onIndexSelected ignores the mode and redraws the summary for
 * the tapped chart index.
 */
package app.sport.details;

import android.util.Pair;

import app.callback2.DialogFactory;

import app.sport.SportListViewModel;

import cn.calvomex.www.aodwatch.sport.statistics.detail.SportDetailsActivity;
import cn.calvomex.www.aodwatch.weight.DayWeekMonthChose;
import cn.calvomex.www.aodwatch.weight.chart.ScrollableChartView;

import java.util.Date;

public final class SportDetailsListener implements DayWeekMonthChose.OnChoseListener, ScrollableChartView.OnIndexSelectedListener, DialogFactory.ValueCallback {
    public final int mode;
    public final SportDetailsActivity activity;

    @Override
    public void accept(Object obj) {
        switch (this.mode) {
            case 2: {
                SportDetailsActivity activity = this.activity;
                Date date = (Date) obj;
                activity.viewModel.selectDate(date, false);
                return;
            }

            default: {
                SportDetailsActivity activity = this.activity;
                Pair pair = (Pair) obj;
                SportListViewModel sportListViewModel = activity.viewModel;
                Date first = (Date) pair.first;
                Date second = (Date) pair.second;
                // The selection is taken from the pair's second date with the flags false and
                // true; the label refresh and the change signal follow in that order.
                sportListViewModel.dateRange.select(second, false, true);
                sportListViewModel.updateText();
                sportListViewModel.onDateChanged();
                return;
            }
        }
    }

    public SportDetailsListener(SportDetailsActivity sportDetailsActivity, int i) {
        this.mode = i;
        this.activity = sportDetailsActivity;
    }

    @Override
    public void onIndexSelected(int index) {
        SportDetailsActivity activity = this.activity;
        activity.updateSummary(index);
    }

}
