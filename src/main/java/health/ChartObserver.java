/*
 * Relays LiveData updates into the sleep screen: each instance is built with a kind code, and
 * onChanged routes the value by that code. Kinds 0 and 1 carry int[][] chart data and act only
 * when the view model's single-day flag matches (true for 0, false for 1), so an update meant for
 * the other mode is ignored. Any other kind carries an int[] of three sleep values for the
 * activity.
 */
package health;

import androidx.lifecycle.Observer;

import cn.calvomex.www.aodwatch.health.HeathSlActivity;
import cn.calvomex.www.aodwatch.weight.chart.ScrollableChartView;
import cn.calvomex.www.aodwatch.weight.chart.SleepChartView;

public final class ChartObserver implements Observer {

    /**
     * Chooses the branch in onChanged; it is fixed at construction, so one observer serves one
     * stream.
     */
    public final int kind;
    public final HeathSlActivity activity;

    // kind 0: single-day chart data, 1: multi-day chart data, other: sleep summary values
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                HeathSlActivity activity = this.activity;
                int[][] data = (int[][]) value;
                if (activity.viewModel.isSingleDay()) {
                    ScrollableChartView chartView = activity.chart;
                    if (chartView != null) {
                        // The indicator is reset before the data is swapped, and index 0 is
                        // reported after, so the selected point restarts at the first entry on
                        // every update.
                        chartView.resetIndicator();
                    }
                    ScrollableChartView chart = activity.chart;
                    // Null or empty data clears the chart with setDay(null) and also clears the
                    // date text, instead of drawing an empty array.
                    if (chart != null && data != null && data.length != 0) {
                        if (chart instanceof SleepChartView) {
                            ((SleepChartView) chart).setDay(data);
                        }
                    } else {
                        if (chart instanceof SleepChartView) {
                            ((SleepChartView) chart).setDay(null);
                        }
                        activity.showDateText(null);
                    }
                    activity.chartIndexListener.onIndexSelected(0);
                }
                break;
            }
            case 1: {
                HeathSlActivity activity = this.activity;
                int[][] data = (int[][]) value;
                if (!activity.viewModel.isSingleDay()) {
                    ScrollableChartView chartView = activity.chart;
                    if (chartView != null) {
                        chartView.resetIndicator();
                    }
                    ScrollableChartView chart = activity.chart;
                    // Unlike the single-day branch, empty range data leaves the date text as it
                    // was.
                    if (chart != null && data != null && data.length != 0) {
                        if (chart instanceof SleepChartView) {
                            ((SleepChartView) chart).setDays(data);
                        }
                    } else if (chart instanceof SleepChartView) {
                        ((SleepChartView) chart).setDays(null);
                    }
                    activity.chartIndexListener.onIndexSelected(0);
                }
                break;
            }
            default: {
                HeathSlActivity activity = this.activity;
                int[] data = (int[]) value;
                // Null or fewer than three values fall back to zeros; elements past index 2 are
                // ignored.
                if (data != null && data.length >= 3) {
                    activity.setSleepValues(data[0], data[1], data[2]);
                } else {
                    activity.setSleepValues(0, 0, 0);
                }
                break;
            }
        }
    }

    /**
     * id becomes kind; see onChanged for how 0, 1 and other values are handled.
     */
    public ChartObserver(HeathSlActivity activity, int id) {
        this.kind = id;
        this.activity = activity;
    }
}
