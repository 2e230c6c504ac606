/*
 * LiveData observer shared by five roles on the health activity, chosen by kind: the date label, a
 * series of point values, a list of value ranges, the min/max pair and the loading flag. Each role
 * casts the incoming value to its own type, so an instance must only observe a source of that
 * type. The point and range roles draw only when the host's chart is a RangeChartView. Both of
 * them end by passing an index to chartIndexListener, even when there is no chart or no data.
 */
package health;

import android.view.View;
import androidx.lifecycle.Observer;

import app.chart.RangeChartView;
import app.chart.ValueConverter;
import cn.calvomex.www.aodwatch.databinding.ActivityBaseHealthBinding;
import cn.calvomex.www.aodwatch.weight.chart.ScrollableChartView;
import com.telravio.www.tview.app.TActivity;

import java.util.Objects;

public final class HealthDataObserver2 implements Observer {
    public final int kind;
    public final BaseHealthActivity host;

    public HealthDataObserver2(BaseHealthActivity baseHealthActivity, int i) {
        this.kind = i;
        this.host = baseHealthActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        // Index reported in case 1 when no positive value is found after index 0.
        int lastIndex = 0;
        switch (i) {
            case 0:
                BaseHealthActivity baseHealthActivity = this.host;
                String strValue = (String) obj;
                baseHealthActivity.vb.healthDateTv.setText(strValue);
                ScrollableChartView scrollableChartView = baseHealthActivity.chart;
                if (scrollableChartView != null) {
                    // The axis labels are refreshed from the date range together with the label
                    // text; this is skipped while no chart exists.
                    scrollableChartView.setXItems(baseHealthActivity.viewModel.dateRange.labels);
                }
                return;
            case 1:
                BaseHealthActivity baseHealthActivity2 = this.host;
                int[] values = (int[]) obj;
                ScrollableChartView scrollableChartView2 = baseHealthActivity2.chart;
                if (scrollableChartView2 != null) {
                    // Reset before the new data is applied, so the old indicator position is not
                    // kept when the data is empty or the chart is not a RangeChartView.
                    scrollableChartView2.resetIndicator();
                }
                ScrollableChartView scrollableChartView3 = baseHealthActivity2.chart;
                if (scrollableChartView3 != null && values != null && values.length != 0) {
                    if (scrollableChartView3 instanceof RangeChartView) {
                        ((RangeChartView) scrollableChartView3).setPointValues(values, baseHealthActivity2.viewModel.dayOffset);
                        // last index above 0 that holds a positive value
                        int length = values.length;
                        // The pre-decrement stops before index 0, so lastIndex stays 0 when only
                        // values[0] is positive or nothing is. For example, {3,0,7,0} checks index
                        // 3, then index 2, and picks 2.
                        while (--length > 0) {
                            if (values[length] > 0) {
                                lastIndex = length;
                                break;
                            }
                        }
                        ScrollableChartView scrollableChartView4 = baseHealthActivity2.chart;
                        // Converts the index to a pixel x: index × xStep + origin.x + xOffset. For
                        // example, index 2, xStep 40, origin 30 and offset -10 give 100.
                        float f = lastIndex * scrollableChartView4.xStep + scrollableChartView4.origin.x + scrollableChartView4.xOffset;
                        // The indicator moves only when that x lies left of the right padding
                        // edge; otherwise it keeps the position left by resetIndicator.
                        if (f < scrollableChartView4.getWidth() - scrollableChartView4.getPaddingRight()) {
                            scrollableChartView4.indicatorPoint.x = f;
                        }
                    }
                } else if (scrollableChartView3 instanceof RangeChartView) {
                    ((RangeChartView) scrollableChartView3).setPointValues(null, baseHealthActivity2.viewModel.dayOffset);
                }
                // Reached on every path of this case, so the listener gets lastIndex, which is 0
                // for empty or null data.
                baseHealthActivity2.chartIndexListener.onIndexSelected(lastIndex);
                return;
            case 2:
                BaseHealthActivity baseHealthActivity3 = this.host;
                int[][] ranges = (int[][]) obj;
                ScrollableChartView scrollableChartView5 = baseHealthActivity3.chart;
                if (scrollableChartView5 != null && ranges != null && ranges.length != 0) {
                    if (scrollableChartView5 instanceof RangeChartView) {
                        RangeChartView rangeChartView = (RangeChartView) scrollableChartView5;
                        int divisor = baseHealthActivity3.viewModel.dayOffset;
                        // Ranges switch the chart to its dot renderer and are drawn as line pairs
                        // rather than point values.
                        rangeChartView.useDotRenderer();
                        // The converter is created on first use and kept on the chart. If it is
                        // still null, no lines are set, but index 0 is still reported below.
                        if (rangeChartView.converter == null) {
                            rangeChartView.converter = rangeChartView.getConvertHelper();
                        }
                        ValueConverter valueConverter = rangeChartView.converter;
                        if (valueConverter != null) {
                            // Each bound is divided by dayOffset using integer division, with 0
                            // treated as 1 so the division never hits zero. For example, a bound
                            // of 130 with a divisor of 60 converts 2.
                            if (divisor == 0) {
                                divisor = 1;
                            }
                            float[][] lines = new float[ranges.length][2];
                            int index = 0;
                            for (int[] range : ranges) {
                                float position = valueConverter.toPosition(range[0] / divisor);
                                float position2 = valueConverter.toPosition(range[1] / divisor);
                                float[] pair;
                                // When exactly one bound is zero, both ends collapse onto the
                                // other bound's position. For example, {0,80} draws both ends at
                                // 80's position. Ranges with two zero bounds or two non-zero
                                // bounds keep both positions.
                                if (range[0] == 0.0f && range[1] != 0.0f) {
                                    pair = new float[]{position2, position2};
                                } else if (range[0] == 0.0f || range[1] != 0.0f) {
                                    pair = new float[]{position, position2};
                                } else {
                                    pair = new float[]{position, position};
                                }
                                lines[index] = pair;
                                index++;
                            }
                            valueConverter.chart.setLinesViewData(lines);
                        }
                    }
                } else if (scrollableChartView5 instanceof RangeChartView) {
                    ((RangeChartView) scrollableChartView5).setPointValues(null, baseHealthActivity3.viewModel.dayOffset);
                }
                // Range data always reports index 0.
                baseHealthActivity3.chartIndexListener.onIndexSelected(0);
                return;
            case 3:
                BaseHealthActivity baseHealthActivity4 = this.host;
                int[] minMax = (int[]) obj;
                Objects.requireNonNull(baseHealthActivity4);
                // Only a two-element array is shown, as min then max; any other length leaves both
                // texts unchanged. A null array throws NullPointerException.
                if (minMax.length == 2) {
                    baseHealthActivity4.vb.healthMinValue.setText(baseHealthActivity4.formatValue(minMax[0]));
                    baseHealthActivity4.vb.healthMaxValue.setText(baseHealthActivity4.formatValue(minMax[1]));
                }
                return;
            default:
                // A true flag shows the loading view. A false flag sets it to GONE, so it takes no
                // layout space. A null Boolean throws when unboxed.
                TActivity tActivity = this.host;
                Boolean bool = (Boolean) obj;
                Objects.requireNonNull(tActivity);
                if (bool.booleanValue()) {
                    ((ActivityBaseHealthBinding) tActivity.vb).healthLoading.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityBaseHealthBinding) tActivity.vb).healthLoading.setVisibility(View.GONE);
                }
                return;
        }
    }
}
