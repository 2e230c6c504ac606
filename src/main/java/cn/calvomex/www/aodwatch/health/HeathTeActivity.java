/*
 * Sets up the shared health screen for temperature in ℃, drawn with TemperatureChart. It uses
 * today, week and month min/max titles for indexes 0 to 2, builds a four-entry legend and loads
 * data type 2. When the base class reports its view model ready, it sets that view model's
 * dayOffset to 10.
 */
package cn.calvomex.www.aodwatch.health;

import android.os.Bundle;

import app.chart.RangeChartView;
import app.chart.TemperatureChart;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.chart.HrChartView;
import health.BaseHealthActivity;
import health.HealthViewModel;

public class HeathTeActivity extends BaseHealthActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void setMinMaxTitles(int index) {
        // Indexes outside 0 to 2 leave the titles unchanged.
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
        setUnitText("℃");
        int[] texts = new int[]{
                R.string.low_te,
                R.string.normal,
                R.string.low_fever,
                R.string.high_fever
        };
        int[] colors = new int[]{
                HrChartView.COLOR_ABNORMAL,
                HrChartView.COLOR_NORMAL,
                HrChartView.COLOR_MILD,
                HrChartView.COLOR_DANGER
        };
        // Texts and colors are paired by position, so low_te is drawn with COLOR_ABNORMAL and
        // high_fever with COLOR_DANGER.
        setLegend(texts, colors);
        RangeChartView chart = new TemperatureChart(this);
        chart.setUnit("℃");
        setChart(chart);

        // The type is set before onDateChanged so the first load fetches temperature data.
        viewModel.dataType = 2;
        viewModel.onDateChanged();
    }

    @Override
    public void onViewModelReady(HealthViewModel viewModel) {
        // This sets the field on the view model passed in here, not on the activity's own field.
        viewModel.dayOffset = 10;
    }
}
