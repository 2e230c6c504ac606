/*
 * Shows swim statistics over a day, week or month range: distance, calories, heart rate and stroke
 * count, plus a chart. onCreate reads the type, title and optional date from the intent. Only for
 * type 10600, or when there is no intent, does it go on to build the SportListViewModel, wire the
 * three range tabs, date stepping and chart selection, and attach observers to four LiveData
 * streams. updateHrVisibility switches the range and reloads, and updateStats fills the panel from
 * the record at a chart index.
 */
package cn.calvomex.www.aodwatch.sport.statistics.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.calvomex.www.aodwatch.databinding.ActivitySportDetailsSwimBinding;
import cn.calvomex.www.aodwatch.databinding.LayoutSportDetailsSwimBinding;
import cn.calvomex.www.aodwatch.test.R;

import app.sport.details.DateClickListener;
import app.sport.details.SportStats;
import app.sport.details.SwimDetailsListener;
import app.sport.details.SwimDetailsObserver;
import app.screens.DeviceActivity;
import app.sport.SportListViewModel;
import app.util.StringConcat;

import java.util.Date;
import java.util.Locale;

public class SportDetailsSwimActivity extends DeviceActivity {

    public static final int DEFAULT_VALUE = 0;

    public View[] tabViews = new View[3];
    public LayoutSportDetailsSwimBinding swimBinding;
    public SportListViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final int body_background = getColor(R.color.main_screen_bk);
        setStatusBar(Boolean.FALSE, body_background);

        Intent intent = getIntent();
        int sportType;
        Date date = null;
        // Without an intent the type falls back to 10800, the generic sport title is used, and
        // setup continues below.
        if (intent == null) {
            sportType = 10800;
            setActionBarTitle(getString(R.string.sport), R.drawable.action_bar_bk_main);
        } else {
            sportType = intent.getIntExtra("key_type", DEFAULT_VALUE);
            // Any type other than 10600 sets the title and returns before the view model,
            // listeners and observers below are set up.
            if (sportType != 10600) {
                // 不是游泳
                setActionBarTitle(intent.getStringExtra("key_title"), R.drawable.action_bar_bk_main);
                return;
            }
            date = (Date) intent.getSerializableExtra("key_date");
            setActionBarTitle(intent.getStringExtra("key_title"), R.drawable.action_bar_bk_main);
        }

        SportListViewModel sportListViewModel = new ViewModelProvider(this).get(SportListViewModel.class);
        sportListViewModel.sportType = sportType;
        this.viewModel = sportListViewModel;

        ((ActivitySportDetailsSwimBinding) vb).healthTypeDay.setSelected(true);
        // The tabs are stored in the order day, week, month, and the day tab starts selected to
        // match the initial range 0.
        tabViews[0] = ((ActivitySportDetailsSwimBinding) vb).healthTypeDay;
        tabViews[1] = ((ActivitySportDetailsSwimBinding) vb).healthTypeWeek;
        tabViews[2] = ((ActivitySportDetailsSwimBinding) vb).healthTypeMonth;

        // All three tabs share one listener instance. It is already non-null here because field
        // initializers run during construction, before onCreate.
        for (View v : tabViews) {
            v.setOnClickListener(this.tabClickListener);
        }

        ((ActivitySportDetailsSwimBinding) vb).healthChartDateBg.setOnClickListener(new DateClickListener(this, 2));
        ((ActivitySportDetailsSwimBinding) vb).healthDateLast.setOnClickListener(this.dateStepListener);
        ((ActivitySportDetailsSwimBinding) vb).healthDateNext.setOnClickListener(this.dateStepListener);
        ((ActivitySportDetailsSwimBinding) vb).sportChart.setIndexSelectedListener(new SwimDetailsListener(this, 0));

        // updates
        sportListViewModel.rangeLiveData.observe(this, new SwimDetailsObserver(this, 0));
        sportListViewModel.statistics.observe(this, new SwimDetailsObserver(this, 1));
        sportListViewModel.timeRange.observe(this, new SwimDetailsObserver(this, 2));
        sportListViewModel.detail.observe(this, new SwimDetailsObserver(this, 3));

        // A passed date goes straight to that date; otherwise updateHrVisibility(0) selects the
        // day range and starts the first load.
        if (date != null) {
            sportListViewModel.selectDate(date, true);
        } else {
            updateHrVisibility(0);
        }
    }

    @Override
    public androidx.viewbinding.ViewBinding onViewBinding() {
        ActivitySportDetailsSwimBinding binding = ActivitySportDetailsSwimBinding.inflate(LayoutInflater.from(this));
        // The swim-layout binding is bound to the same root as the activity binding, so no second
        // view tree is inflated.
        this.swimBinding = LayoutSportDetailsSwimBinding.bind(binding.getRoot());
        return binding;
    }


    public final View.OnClickListener tabClickListener = new DateClickListener(this, 1);

    public final View.OnClickListener dateStepListener = new DateClickListener(this, 0);

    /**
     * Sets the range type, refreshes the label text and reloads. The heart-rate group is visible
     * only for range 0 and set to GONE, taking no space, for every other range.
     */
    public final void updateHrVisibility(int range) {
        SportListViewModel sportListViewModel = this.viewModel;
        sportListViewModel.dateRange.setRangeType(range);
        sportListViewModel.updateText();
        sportListViewModel.onDateChanged();
        if (range == 0) {
            ((ActivitySportDetailsSwimBinding) vb).sportSwimHrGroup.setVisibility(View.VISIBLE);
        } else {
            ((ActivitySportDetailsSwimBinding) vb).sportSwimHrGroup.setVisibility(View.GONE);
        }
    }

    /**
     * The argument is a chart index passed to getRecord. A missing record is replaced by an empty
     * SportStats so the fields show its defaults, and distance is truncated to an int rather than
     * rounded.
     */
    public final void updateStats(int range) {
        SportStats record = this.viewModel.getRecord(range);
        if (record == null) {
            record = new SportStats();
        }

        ((ActivitySportDetailsSwimBinding) vb).sportMileageValue.setText(String.valueOf((int) record.distance)); // 泳距
        ((ActivitySportDetailsSwimBinding) vb).sportHeatValue.setText(String.format(Locale.getDefault(), "%d", record.calories)); // 卡路里
        ((ActivitySportDetailsSwimBinding) vb).sportHrValue.setText(String.format(Locale.getDefault(), "%d", record.heartRate)); // 平均心率
        ((ActivitySportDetailsSwimBinding) vb).sportSwimCountValue.setText(String.format(Locale.getDefault(), "%d", record.steps));// 划水次数
        // Range 0 shows start~end time, or "--" when the start text is null. Range 1 shows the
        // average heart-rate label and value, range 2 shows the x-axis label at the index, and any
        // other value leaves the label unchanged.
        int c = viewModel.dateRange.rangeType;
        if (c != 0) {
            if (c != 1) {
                if (c == 2) {
                    String[] items = ((ActivitySportDetailsSwimBinding) vb).sportChart.getXItems();
                    ((ActivitySportDetailsSwimBinding) vb).sportSelectTv.setText(items[range]);
                }
            } else {
                ((ActivitySportDetailsSwimBinding) vb).sportSelectTv.setText(String.format(Locale.getDefault(), "%s:%d",
                        getString(R.string.ave_hr_min), record.heartRate));
            }
        } else if (record.startTimeText != null) {
            ((ActivitySportDetailsSwimBinding) vb).sportSelectTv.setText(String.format("%s~%s", record.startTimeText, record.endTimeText));
        } else {
            ((ActivitySportDetailsSwimBinding) vb).sportSelectTv.setText("--");
        }
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12"; values above 99 come back unchanged.
     */
    public final String padNumber(int value) {
        return value > 9 ? String.valueOf(value) : StringConcat.concat("0", value);
    }
}
