/*
 * Base screen for one health metric, shown as a chart with day, week and month tabs. Subclasses
 * supply the chart through setChart and configure the HealthViewModel in onViewModelReady.
 * onCreate calls that hook after building the view model and before it registers five observers,
 * selects the day range and applies the date from the launching intent. selectType keeps the date
 * helper, view model text, chart axis labels, indicator and min/max titles in step whenever the
 * range changes. When the user picks a chart index, formatDateLabel joins that X label with view
 * model values, divides them by dayOffset for display, appends the chart unit and colors each
 * number through the chart's threshold map.
 */
package health;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import app.chart.RangeChartView;
import cn.calvomex.www.aodwatch.databinding.ActivityBaseHealthBinding;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.chart.ScrollableChartView;
import app.screens.DeviceActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public abstract class BaseHealthActivity extends DeviceActivity<ActivityBaseHealthBinding> {
    /**
     * Range type codes; they match the typeViews indexes set in onCreate and are stored as
     * rangeType in the date helper.
     */
    public static final int TYPE_DAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;

    /**
     * Assigned in onCreate, so it is null before then; the methods below dereference it without a
     * check.
     */
    public HealthViewModel viewModel;
    /**
     * Stays null until a subclass calls setChart; resetDateText, updateXItems, selectType and
     * valueColor skip chart work while it is null.
     */
    public ScrollableChartView chart;

    public ScrollableChartView.OnIndexSelectedListener chartIndexListener = new ScrollableChartView.OnIndexSelectedListener() {
        @Override
        public void onIndexSelected(int index) {
            // Only indexes past the end of the X labels are dropped; with 7 week labels, index 7
            // or higher leaves the current label untouched.
            if (!(chart.getXItems().length > index)) {
                return;
            }
            // The label container is made visible on the first selection and nothing here hides it
            // again.
            vb.healthDateShowTvContainer.setVisibility(View.VISIBLE);
            vb.healthDateShowTv.setText(formatDateLabel(chart.getXItems()[index], index));
        }
    };

    /**
     * A null date becomes the current time; onCreate reads the value back from "KEY_DATE" and
     * hands it to viewModel.selectDate.
     */
    public static void startWithDate(Context ctx, Intent intent, Date date) {
        if (date == null) {
            date = new Date();
        }
        intent.putExtra("KEY_DATE", date);
        ctx.startActivity(intent);
    }

    @Override
    public void setActionBarTitle(String title, int color) {
        // The color argument is ignored; this class passes the main action bar background drawable
        // instead.
        super.setActionBarTitle(title, R.drawable.action_bar_bk_main);
    }

    @Override
    public ActivityBaseHealthBinding onViewBinding() {
        return ActivityBaseHealthBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * A type outside the three codes falls through the switch and leaves both titles unchanged.
     */
    public void setMinMaxTitles(int type) {
        switch (type) {
            case TYPE_DAY:
                vb.healthMinTitle.setText(R.string.today_min);
                vb.healthMaxTitle.setText(R.string.today_max);
                break;
            case TYPE_WEEK:
                vb.healthMinTitle.setText(R.string.week_min);
                vb.healthMaxTitle.setText(R.string.week_max);
                break;
            case TYPE_MONTH:
                vb.healthMinTitle.setText(R.string.month_min);
                vb.healthMaxTitle.setText(R.string.month_max);
                break;
        }
    }

    public void resetDateText() {
        // The cast has no type check, so a chart set through setChart must be a RangeChartView
        // here; null point values are passed with the current dayOffset.
        if (chart != null) {
            ((RangeChartView)chart).setPointValues(null, viewModel.dayOffset);
        }
        // "-" stays as the placeholder until a chart index is selected again.
        vb.healthDateShowTv.setText("-");
    }

    /**
     * Filled in onCreate in TYPE_DAY, TYPE_WEEK, TYPE_MONTH order, so each array index equals its
     * type code.
     */
    public View[] typeViews = new View[3];
    /**
     * One listener instance, mode 2, is shared by all three tab views.
     */
    public final View.OnClickListener typeClickListener = new HealthClickListener(this, 2);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The day tab is marked selected up front to match the selectType(TYPE_DAY) call below.
        vb.healthTypeDay.setSelected(true);
        setStatusBar(false, getColor(R.color.main_screen_bk));

        typeViews[0] = vb.healthTypeDay;
        typeViews[1] = vb.healthTypeWeek;
        typeViews[2] = vb.healthTypeMonth;
        for (View v : typeViews) {
            v.setOnClickListener(typeClickListener);
        }

        // The date area uses mode 0, and the previous and next buttons share one mode 1 listener;
        // dateNavListener is declared further down but, as a field initializer, is already set
        // before onCreate runs.
        vb.healthChartDateBg.setOnClickListener(new HealthClickListener(this, 0));
        vb.healthDateLast.setOnClickListener(dateNavListener);
        vb.healthDateNext.setOnClickListener(dateNavListener);

        // Both extremes show "0" until an observer supplies values.
        vb.healthMinValue.setText("0");
        vb.healthMaxValue.setText("0");

        viewModel = new ViewModelProvider(this).get(HealthViewModel.class);

        // Runs before the observers are registered and before selectType, so a chart set here gets
        // its first day axis built below.
        onViewModelReady(viewModel);

        // Each observer gets this activity and a distinct mode from 0 to 4, one per LiveData.
        viewModel.rangeLiveData.observe(this, new HealthDataObserver2(this, 0));
        viewModel.heartData.observe(this, new HealthDataObserver2(this, 1));
        viewModel.multiDayDataView.observe(this, new HealthDataObserver2(this, 2));
        viewModel.dayValuesView.observe(this, new HealthDataObserver2(this, 3));
        viewModel.loadingView.observe(this, new HealthDataObserver2(this, 4));

        // Must stay after the view model is obtained, since selectType dereferences viewModel and
        // its dateRange.
        selectType(TYPE_DAY);

        Intent intent = getIntent();
        if (intent != null) {
            // Without a "KEY_DATE" extra this is null, and null is passed on to selectDate.
            Date date = (Date) intent.getSerializableExtra("KEY_DATE");
            viewModel.selectDate(date, true);
        }
    }

    /**
     * Empty hook for subclasses; it receives the same instance as the viewModel field.
     */
    public void onViewModelReady(HealthViewModel viewModel) {}

    public final View.OnClickListener dateNavListener = new HealthClickListener(this, 1);

    /**
     * Divides by dayOffset unless it is exactly 1: with v = 365 and dayOffset 10 the result is
     * "36.5", with dayOffset 1 it is "365". The decimal separator follows the default locale.
     */
    public final String formatValue(int v) {
        float unit = viewModel.dayOffset;
        if (unit == 1) {
            return String.valueOf(v);
        } else {
            float f = (float) v / unit;
            return String.format(Locale.getDefault(), "%.1f", f);
        }
    }

    // Color of the first threshold in the chart's color map that the value exceeds.
    public int valueColor(String s) {
        // Zero values, in integer or one-decimal form, are black without parsing.
        if (s.equals("0") || s.equals("0.0")) {
            return Color.BLACK;
        }
        try {
            ScrollableChartView chart = this.chart;
            // Any other chart type, a null color map, a value not above any threshold or a null
            // mapped color all give black.
            if (chart != null && chart instanceof RangeChartView) {
                RangeChartView rcv = ((RangeChartView) chart);
                // A text that is not a number throws here and is caught below, which also gives
                // black.
                float f = Float.parseFloat(s);
                if (rcv.numberColorRegion == null) {
                    return Color.BLACK;
                }
                Iterator<Float> it = rcv.numberColorRegion.keySet().iterator();
                // The first key in the map's iteration order that the value exceeds wins: with
                // keys iterated as 100 then 60, a value of 72 skips 100 and takes the color for
                // 60.
                while (it.hasNext()) {
                    float pos = it.next();
                    if (f > pos) {
                        Integer c = rcv.numberColorRegion.get(pos);
                        return c == null ? Color.BLACK : c;
                    }
                }
                return Color.BLACK;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Color.BLACK;
    }

    /**
     * An empty unit tells formatDateLabel to return plain, uncolored text.
     */
    public final String getUnit2() {
        if (chart != null && chart instanceof RangeChartView) {
            return ((RangeChartView) chart).getUnit();
        }
        return "";
    }

    /**
     * The date text is cleared first so a label from the previous range does not linger; the X
     * labels are then rebuilt from the type argument, the indicator reset and the min/max titles
     * renamed.
     */
    public void selectType(int type) {
        resetDateText();
        DateRangeHelper dateHelper = viewModel.dateRange;
        dateHelper.rangeType = type;
        dateHelper.refreshLabels();

        viewModel.updateText();
        viewModel.onDateChanged();

        updateXItems(type);

        if (chart != null) {
            chart.resetIndicator();
        }
        setMinMaxTitles(type);
    }

    public CharSequence formatDateLabel(String date, int index) {
        try {
            // A label of the form year-month-day becomes month/day; a dashed label with fewer than
            // three parts throws, is caught and stays as it was. Hour and MM/dd labels from
            // updateXItems have no dash and pass through.
            if (date.contains("-")) {
                String[] split = date.split("-");
                date = split[1] + "/" + split[2];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        CharSequence result;
        // Single-day mode shows one value per point from selectedDays; an index outside that list
        // shows 0.
        if (viewModel.isSingleDay()) {
            int value = index >= 0 && index < viewModel.selectedDays.size() ? viewModel.selectedDays.get(index).intValue() : 0;
            String val_str = formatValue(value);
            String unit = getUnit2();
            String text = String.format(Locale.getDefault(), "%s %s%s",
                    date, val_str, unit);
            result = text;
            if (chart instanceof RangeChartView) {
                // A zero value and its unit are swapped for "--": with unit bpm, "08:00 0bpm"
                // becomes "08:00 --".
                if ("0".equals(val_str)) {
                    text = text.replace("0" + ((RangeChartView) chart).getUnit(), "--");
                    result = text;
                } else if ("0.0".equals(val_str)) {
                    text = text.replace("0.0" + ((RangeChartView) chart).getUnit(), "--");
                    result = text;
                }
            }
            if (unit.isEmpty()) {
                return result;
            }
            // Colors the value together with its unit.
            int startIndex = date.length() + 1;
            // The value starts after the date and its space and ends where the unit begins: for
            // "08:00 72bpm" start is 6, end is 8, "72" picks the color and the span covers 6 to
            // 11. For "08:00 --" the end falls before the start, substring throws, and the plain
            // text is returned.
            int endIndex = text.length() - unit.length();
            SpannableStringBuilder sp = new SpannableStringBuilder(result);
            try {
                sp.setSpan(new ForegroundColorSpan(valueColor(text.substring(startIndex, endIndex))),
                        startIndex, endIndex + getUnit2().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return sp;
            } catch (Exception e) {
                return result;
            }
        }

        // Outside single-day mode each point is a pair from getRecord; a null record yields just
        // the date and a space.
        int[] v = viewModel.getRecord(index);
        if (v == null) {
            return String.format(Locale.getDefault(), "%s ", date);
        }

        int min = Math.min(v[0], v[1]);
        int max = Math.max(v[0], v[1]);
        // The average is the integer midpoint, or max alone when min is 0: {60, 100} gives min 60,
        // max 100, avg 80, while {0, 90} gives avg 90.
        int avg = min == 0 ? max : (min + max) / 2;
        String unit = getUnit2();

        String str;
        // A record of two zeros shows "--" without labels, so the ':' searches below find nothing.
        if (min == 0 && max == 0) {
            str = String.format(Locale.getDefault(), "%s %s", date, "--");
            result = str;
        } else {
            String min_str = formatValue(min);
            String max_str = formatValue(max);
            String avg_str = formatValue(avg);
            str = String.format(Locale.getDefault(), "%s %s:%s%s %s:%s%s %s:%s%s",
                    date, getString(R.string.min), min_str, unit,
                    getString(R.string.max), max_str, unit,
                    getString(R.string.average), avg_str, unit);
            result = str;
        }

        if (unit.isEmpty()) {
            return result;
        }

        // Each value sits between a ':' and the following unit.
        int startIndex = str.indexOf(":") + 1;
        int endIndex = str.indexOf(unit);
        // Each later search starts just past the previous match, so the three spans land on min,
        // max and average in order; in the "--" text every indexOf returns -1, the start indexes
        // become 0 and the guards skip all three spans.
        int startIndex2 = str.indexOf(":", startIndex + 1) + 1;
        int endIndex2 = str.indexOf(unit, endIndex + 1);
        int startIndex3 = str.indexOf(":", startIndex2 + 1) + 1;
        int endIndex3 = str.indexOf(unit, endIndex2 + 1);
        SpannableStringBuilder sp = new SpannableStringBuilder(result);
        try {
            // Each span runs on through the unit text so the unit takes its value's color.
            int i = getUnit2().length();
            if (startIndex > 0 && endIndex > startIndex) {
                sp.setSpan(new ForegroundColorSpan(valueColor(str.substring(startIndex, endIndex))),
                        startIndex, endIndex + i, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (startIndex2 > 0 && endIndex2 > startIndex2) {
                sp.setSpan(new ForegroundColorSpan(valueColor(str.substring(startIndex2, endIndex2))),
                        startIndex2, endIndex2 + i, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (startIndex3 > 0 && endIndex3 > startIndex3) {
                sp.setSpan(new ForegroundColorSpan(valueColor(str.substring(startIndex3, endIndex3))),
                        startIndex3, endIndex3 + i, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return sp;
        } catch (Exception e) {
            return result;
        }
    }

    public void setChart(ScrollableChartView chart) {
        this.chart = chart;
        // Inserted as child 0, ahead of any views already in the container; the index listener
        // makes chart taps update the date label.
        vb.healthChartVb.addView(chart, 0);
        chart.setIndexSelectedListener(this.chartIndexListener);
    }

    /**
     * names holds string resource ids and colors is parallel to it, up to four entries; exactly
     * three hides the fourth legend slot.
     */
    public void setLegend(int[] names, int[] colors) {
        ActivityBaseHealthBinding vb = this.vb;
        TextView[] tvs = {
                vb.heathColorTv1, vb.heathColorTv2,
                vb.heathColorTv3, vb.heathColorTv4
        };
        ImageView[] ivs = {
                vb.heathColor1, vb.heathColor2,
                vb.heathColor3, vb.heathColor4
        };
        if (names.length == 3) {
            tvs[3].setVisibility(View.GONE);
            ivs[3].setVisibility(View.GONE);
        }
        for (int i = 0; i < names.length; ++i) {
            tvs[i].setText(names[i]);
            ivs[i].setImageTintList(ColorStateList.valueOf(colors[i]));
        }
    }

    public void setUnitText(String unit) {
        vb.healthMaxUnit.setText(unit);
        vb.healthMinUnit.setText(unit);
    }

    /**
     * Nothing is done while no chart is set, and an unknown type leaves the chart's labels as they
     * were.
     */
    public void updateXItems(int type) {
        if (chart == null) {
            return;
        }
        SimpleDateFormat format;
        String[] items = null;
        Calendar c;
        switch (type) {
            case TYPE_DAY:
                // Day range: 24 hourly labels from "00:00" to "23:00".
                items = new String[24];
                for (int i = 0; i < items.length; ++i) {
                    items[i] = String.format(Locale.getDefault(), "%02d:00", i);
                }
                break;
            case TYPE_WEEK:
                c = viewModel.dateRange.getCurrentCalendar();
                format = new SimpleDateFormat("MM/dd", Locale.getDefault());
                items = new String[7];
                for (int i = 0; i < items.length; ++i) {
                    // The first step adds zero days, so the first label is the calendar's own date
                    // and each later one is a day further, giving 7 consecutive MM/dd labels.
                    c.add(Calendar.DATE, i == 0? 0: 1);
                    items[i] = format.format(c.getTime());
                }
                break;
            case TYPE_MONTH:
                c = viewModel.dateRange.getCurrentCalendar();
                // One label per day of that calendar's month, 28 to 31, counted from the date
                // getCurrentCalendar returns.
                int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                format = new SimpleDateFormat("MM/dd", Locale.getDefault());
                items = new String[days];
                for (int i = 0; i < items.length; ++i) {
                    c.add(Calendar.DATE, i == 0? 0: 1);
                    items[i] = format.format(c.getTime());
                }
                break;
        }

        if (items != null) {
            chart.setXItems(items);
        }
    }
}
