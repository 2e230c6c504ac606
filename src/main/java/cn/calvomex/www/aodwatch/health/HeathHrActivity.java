/*
 * Sets up the shared health screen for heart rate, in counts per minute, drawn with HrChartView.
 * It sets the unit, a four-entry legend and the chart, then sets the view model's label mode and
 * data type 0 and starts the first load.
 */
package cn.calvomex.www.aodwatch.health;

import android.os.Bundle;

import app.chart.RangeChartView;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.chart.HrChartView;
import health.BaseHealthActivity;

public class HeathHrActivity extends BaseHealthActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUnitText(getString(R.string.count_minute));
        int[] texts = new int[]{
                R.string.too_slow,
                R.string.normal,
                R.string.over_speed,
                R.string.danger
        };
        int[] colors = new int[]{
                HrChartView.blueColor,
                HrChartView.greenColor,
                HrChartView.orangeColor,
                HrChartView.redColor
        };
        // Labels and colors are paired by position, so too_slow is drawn in blue and danger in
        // red.
        setLegend(texts, colors);
        RangeChartView chart = new HrChartView(this, null);
        chart.setUnit(getString(R.string.heart_rate_unit));
        setChart(chart);

        // Heart rate is charted in 5-minute slots, so the day range takes minute labels before the first load.
        viewModel.pendingCount = 1;
        viewModel.dateRange.labelMode = 1;
        viewModel.dateRange.refreshLabels();
        // Data type 0 is set last, just before onDateChanged starts the load.
        viewModel.dataType = 0;
        viewModel.onDateChanged();
    }
}
