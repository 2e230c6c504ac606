/*
 * Listener for the swim detail screen. A Date from the dialog is selected in the view model with
 * the flag false, and a chart index selection redraws the stats for that index.
 */
package app.sport.details;

import app.callback2.DialogFactory;

import cn.calvomex.www.aodwatch.sport.statistics.detail.SportDetailsSwimActivity;
import cn.calvomex.www.aodwatch.weight.chart.ScrollableChartView;

import java.util.Date;

public final class SwimDetailsListener implements ScrollableChartView.OnIndexSelectedListener, DialogFactory.ValueCallback {

    public final SportDetailsSwimActivity activity;

    @Override
    public void accept(Object obj) {
        SportDetailsSwimActivity activity = this.activity;
        Date date = (Date) obj;
        activity.viewModel.selectDate(date, false);
    }

    /**
     * The int argument is not stored, so every instance behaves the same.
     */
    public SwimDetailsListener(SportDetailsSwimActivity sportDetailsSwimActivity, int i) {
        this.activity = sportDetailsSwimActivity;
    }

    @Override
    public void onIndexSelected(int index) {
        SportDetailsSwimActivity activity = this.activity;
        activity.updateStats(index);
    }
}
