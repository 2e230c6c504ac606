/*
 * Sets up the shared health screen for a reading measured in percent and drawn with OxygenChart.
 * It fills in the min/max titles for the range index, builds a four-entry legend, and then asks
 * for data of type 1.
 */
package cn.calvomex.www.aodwatch.health;

import android.os.Bundle;

import app.chart.OxygenChart;
import app.chart.RangeChartView;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.chart.HrChartView;
import health.BaseHealthActivity;

public class HeathBoActivity extends BaseHealthActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void setMinMaxTitles(int index) {
        // Index 0 is the day, 1 the week and 2 the month. Any other index leaves the current
        // titles as they are.
        switch (index) {
            case DEFAULT_INDEX:
                vb.healthMinTitle.setText(R.string.today_min2);
                vb.healthMaxTitle.setText(R.string.today_max2);
                break;
            case 1:
                vb.healthMinTitle.setText(R.string.week_min2);
                vb.healthMaxTitle.setText(R.string.week_max2);
                break;
            case 2:
                vb.healthMinTitle.setText(R.string.month_min2);
                vb.healthMaxTitle.setText(R.string.month_max2);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUnitText("%");
        int[] texts = new int[]{
                R.string.too_high,
                R.string.normal,
                R.string.low,
                R.string.danger
        };
        int[] colors = new int[]{
                HrChartView.COLOR_ABNORMAL,
                HrChartView.COLOR_NORMAL,
                HrChartView.COLOR_MILD,
                HrChartView.COLOR_DANGER
        };
        // Texts and colors are paired by position, so too_high is drawn with COLOR_ABNORMAL and
        // danger with COLOR_DANGER.
        setLegend(texts, colors);
        RangeChartView chart = new OxygenChart(this);
        chart.setUnit("%");
        setChart(chart);

        // dataType must be set before onDateChanged so that the first load fetches this reading.
        viewModel.dataType = 1;
        viewModel.onDateChanged();
    }

    @Override
    public CharSequence formatDateLabel(String label, int dayOffset) {
        // Adds nothing and passes labels straight to the base formatting.
        return super.formatDateLabel(label, dayOffset);
    }
}
