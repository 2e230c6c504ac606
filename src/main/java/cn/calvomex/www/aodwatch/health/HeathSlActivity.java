/*
 * Turns the shared health screen into a sleep view. onCreate hides the min/max panel, shows the
 * deep/light/awake panel, and builds a three-color legend. It attaches a SleepChartView and
 * registers three ChartObservers with indexes 0 to 2, then loads data type 3. sleepColors, set up
 * in onCreate, colors both the legend and the spans in emptyDurationText and formatDateLabel.
 * Range changes pass through selectType, which clears the chart selection before and after
 * changing the range type.
 */
package cn.calvomex.www.aodwatch.health;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.callback2.CallbackDispatcher;
import app.util.StringConcat;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.chart.SleepChartView;
import health.BaseHealthActivity;
import health.ChartObserver;

import java.util.Locale;

public class HeathSlActivity extends BaseHealthActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Index 0 is awake, 1 light and 2 deep, matching the legend order. The array is null until
     * onCreate runs.
     */
    public int[] sleepColors;

    /**
     * Under 60 the result is "45m". Otherwise hours and leftover minutes give "2h15m" for 135 and
     * "1h0m" for 60.
     */
    public final String formatMinutes(int time) {
        if (time < 60) {
            return time + "m";
        } else {
            int hours = time / 60;
            int minutes = time % 60;
            return hours + "h" + minutes + "m";
        }
    }

    /**
     * Numbers are 24sp and unit letters 12sp. For 135 the text "2h15m" gets 24sp on [0,1), 12sp on
     * "h" [1,2), 24sp on "15" [2,4) and 12sp on "m" [4,5).
     */
    public final void setDurationText(TextView textView, int time) {
        if (time < 60) {
            String minutesString = String.valueOf(time);
            String fullString = StringConcat.concat(minutesString, "m");

            SpannableString spannableString = new SpannableString(fullString);
            spannableString.setSpan(
                    new AbsoluteSizeSpan((int) spToPx(24)),
                    0,
                    minutesString.length(),
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
            );
            spannableString.setSpan(
                    new AbsoluteSizeSpan((int) spToPx(12)),
                    minutesString.length(),
                    minutesString.length() + 1,
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
            );

            textView.setText(spannableString);
        } else {
            int hours = time / 60;
            int minutes = time % 60;

            String hourString = String.valueOf(hours);
            String minuteString = String.valueOf(minutes);
            String fullString = StringConcat.concat(hourString, "h", minuteString, "m");

            SpannableString spannableString = new SpannableString(fullString);

            spannableString.setSpan(
                    new AbsoluteSizeSpan((int) spToPx(24)),
                    0,
                    hourString.length(),
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
            );

            spannableString.setSpan(
                    new AbsoluteSizeSpan((int) spToPx(12)),
                    hourString.length(),
                    hourString.length() + 1,
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
            );

            spannableString.setSpan(
                    new AbsoluteSizeSpan((int) spToPx(24)),
                    hourString.length() + 1,
                    hourString.length() + 1 + minuteString.length(),
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
            );

            spannableString.setSpan(
                    new AbsoluteSizeSpan((int) spToPx(12)),
                    hourString.length() + 1 + minuteString.length(),
                    hourString.length() + 1 + minuteString.length() + 1,
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
            );

            textView.setText(spannableString);
        }
    }

    /**
     * This returns "00:00 0m", with "0m" in the awake color, only when there are no day records.
     * Otherwise it returns an empty string.
     */
    public final CharSequence emptyDurationText() {
        if (viewModel.dayRecords.isEmpty()) {
            SpannableString spannableString = new SpannableString("00:00 0m");
            spannableString.setSpan(new ForegroundColorSpan(sleepColors[0]),
                    "00:00 ".length(), "00:00 0m".length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {
            return "";
        }
    }

    public final void setSleepValues(int deep, int light, int awake) {
        setDurationText(vb.healthSlDeepValue, deep);
        setDurationText(vb.healthSlLightValue, light);
        setDurationText(vb.healthSlAwakeValue, awake);
    }

    public final void showDateText(CharSequence text) {
        vb.healthDateShowTvContainer.setVisibility(View.VISIBLE);
        // A null text falls back to emptyDurationText.
        vb.healthDateShowTv.setText(text == null ? emptyDurationText() : text);
    }

    public float spToPx(float sp) {
        float fontScale = getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale, and the added 0.5 makes the callers' (int)
        // casts round. For example, 24sp at 2.7 gives 65.3 and then 65, where plain truncation
        // would give 64.
        return sp * fontScale + 0.5f;
    }

    @Override
    public void setMinMaxTitles(int index) {
        // The day range shows plain totals, and every other index shows the average titles.
        if (index == DEFAULT_INDEX) {
            vb.healthSlDeepTitle.setText(R.string.deep_sleep_str);
            vb.healthSlLightTitle.setText(R.string.light_sleep_str);
            vb.healthSlAwakeTitle.setText(R.string.awake_str);
        } else {
            vb.healthSlDeepTitle.setText(R.string.deep_sleep_str_ave);
            vb.healthSlLightTitle.setText(R.string.light_sleep_str_ave);
            vb.healthSlAwakeTitle.setText(R.string.awake_str_ave);
        }

    }

    @Override
    public void resetDateText() {
        // This clears the chart's selection for the current range type: type 0 clears the single
        // day and types 1 and 2 clear the day list. Other types leave the chart as it is.
        if (chart instanceof SleepChartView) {
            int rangeType = viewModel.dateRange.rangeType;
            switch (rangeType) {
                case 0:
                    ((SleepChartView) chart).setDay(null);
                    break;
                case 1:
                case 2:
                    ((SleepChartView) chart).setDays(null);
                    break;
            }
        }
        vb.healthDateShowTv.setText("-");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb.healthMinMaxGroup.setVisibility(View.GONE);
        vb.healthSlGroup.setVisibility(View.VISIBLE);
        vb.healthNotice1.setVisibility(View.GONE);
        sleepColors = new int[] {
                Color.parseColor("#face15"),
                Color.parseColor("#d3cefd"),
                Color.parseColor("#7a6bfb")
        };
        int[] texts = new int[]{
                R.string.awake,
                R.string.light_sleep,
                R.string.deep_sleep,
        };
        // The legend order awake, light, deep matches sleepColors.
        setLegend(texts, sleepColors);

        SleepChartView chart = new SleepChartView(this);
        setChart(chart);
        CallbackDispatcher callback2 = new CallbackDispatcher(this);
        // The chart reports sleep-time selections to this dispatcher.
        chart.setOnSleepTimeSelectListener(callback2);

        // Each LiveData has its own observer index, 0, 1 or 2.
        viewModel.weekTemperatureView.observe(this, new ChartObserver(this, 0));
        viewModel.monthDataView.observe(this, new ChartObserver(this, 1));
        viewModel.sleepDataView.observe(this, new ChartObserver(this, 2));

        if (getIntent() == null) viewModel.updateText();

        // Type 3 is set before onDateChanged so the first load fetches sleep data.
        viewModel.dataType = 3;
        viewModel.onDateChanged();
    }

    @Override
    public void selectType(int type) {
        // This runs before setRangeType, so the chart is cleared for the old range. The switch
        // below clears it again for the new one.
        resetDateText();
        viewModel.dateRange.setRangeType(type);
        viewModel.updateText();
        viewModel.onDateChanged();
        if (chart instanceof SleepChartView) {
            switch (type) {
                case 1:
                case 2:
                    ((SleepChartView) chart).setDays(null);
                    break;
                case 0:
                    ((SleepChartView) chart).setDay(null);
                    break;
            }
        }
        // The x items, indicator and titles are updated after the date change so they match the
        // new type.
        updateXItems(type);
        viewModel.onDateChanged();
        if (chart != null) {
            chart.resetIndicator();
        }
        setMinMaxTitles(type);
    }

    @Override
    public CharSequence formatDateLabel(String dateString, int index) {
        try {
            // A label "a-b-c" becomes "b/c". With fewer than three parts the exception is caught
            // and the label stays unchanged.
            if (dateString.contains("-")) {
                String[] parts = dateString.split("-");
                dateString = parts[1] + "/" + parts[2];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no records, emptyDurationText returns the placeholder, and the date label is
        // dropped.
        if (viewModel.dayRecords.isEmpty()) {
            return emptyDurationText();
        }
        int[] ints = viewModel.getRecord(index);
        // Any record that is not exactly three values shows only the date with a trailing space.
        if (ints == null || ints.length != 3) {
            return String.format(Locale.getDefault(), "%s ", dateString);
        }
        // The record holds light at 0, deep at 1 and awake at 2, and the text lists them as awake,
        // light, deep.
        String deep = formatMinutes(ints[1]);
        String light = formatMinutes(ints[0]);
        String awake = formatMinutes(ints[2]);
        String text = String.format(Locale.getDefault(), "%s  %s  %s  %s",
                dateString, awake, light, deep);
        SpannableString spannableString = new SpannableString(text);
        // Each span starts two spaces after the end of the one before. For "x/y  20m  3h5m  1h0m"
        // the spans are awake [5,8), light [10,14) and deep [16,20).
        int start = dateString.length() + 2;
        int end = start + awake.length();
        spannableString.setSpan(new ForegroundColorSpan(sleepColors[0]), start,
                end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        start = end + 2;
        end = start + light.length();
        spannableString.setSpan(new ForegroundColorSpan(sleepColors[1]), start,
                end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        start = end + 2;
        end = start + deep.length();
        spannableString.setSpan(new ForegroundColorSpan(sleepColors[2]), start,
                end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
