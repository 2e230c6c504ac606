/*
 * Shows statistics for one sport type over a day, week or month range, with a chart and a summary
 * panel whose fields depend on the type. start() packs the type, the title and an optional parsed
 * date into the intent. onCreate reads these, hands the type to a SportListViewModel, builds a
 * custom action-bar title, wires the range selector, date and chart listeners, and subscribes
 * observers to four LiveData streams and to loading. The first load comes from selectDate when a
 * date was passed, otherwise from selectDay(0). Listeners and observers then call back into
 * selectDay and updateSummary to redraw.
 */
package cn.calvomex.www.aodwatch.sport.statistics.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import cn.calvomex.www.aodwatch.LaunchActivity;
import cn.calvomex.www.aodwatch.databinding.ActivitySportDetailsBinding;
import cn.calvomex.www.aodwatch.databinding.LayoutSportDetailsNormalBinding;
import cn.calvomex.www.aodwatch.databinding.ViewDaySelectorBinding;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.DayWeekMonthChose;

import address.AddressAddClickListener;
import app.sport.details.BooleanObserver;
import app.sport.details.SportDetailsListener;
import app.sport.details.SportDetailsObserver;
import app.sport.details.SportStats;
import logging.Logger2;
import app.screens.DeviceActivity;
import app.sport.SportListViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 根据运动的不同类型显示不同的样式
 */
public class SportDetailsActivity extends DeviceActivity {
	public static final int DEFAULT_VALUE = 0;

	public LayoutSportDetailsNormalBinding normalBinding;
	public String title;
	public int sportType;
	public SportListViewModel viewModel;


	/**
	 * The date string must match yyyy-MM-dd; a parse failure is only printed, so the activity
	 * still opens, just without a date extra.
	 */
	public static void start(Context context, int type, String title, String date) {
		Intent starter = new Intent(context, SportDetailsActivity.class);
		starter.putExtra("key_type", type);
		starter.putExtra("key_title", title);
		if (date != null) {
			try {
				Date dateValue = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
				starter.putExtra("key_date", dateValue);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		context.startActivity(starter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStatusBar(Boolean.FALSE, getColor(R.color.splash_screen_bk));

		Intent intent = getIntent();
		Date date = null;
		if (intent == null) {
			this.sportType = 10800;
			this.title = String.valueOf(R.string.sport);
		} else {
			// A missing type extra gives 0, which matches none of the type branches in
			// updateSummary, so only distance, heart rate and calories get filled.
			this.sportType = intent.getIntExtra("key_type", DEFAULT_VALUE);
			this.title = intent.getStringExtra("key_title");
			date = (Date) intent.getSerializableExtra("key_date");
		}

		// The type is stored on the view model before any observer is attached or a load is
		// started, because selectDate and selectDay both work through this model.
		SportListViewModel sportListViewModel = new ViewModelProvider(this).get(SportListViewModel.class);
		sportListViewModel.sportType = sportType;
		this.viewModel = sportListViewModel;

		setSupportActionBar(((ActivitySportDetailsBinding) vb).toolbar);
		Logger2.info("" + this.title);

		androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar == null) {
			Logger2.warn("getSupportActionBar() return null");
		} else if ((Object) this instanceof LaunchActivity) {
			supportActionBar.hide();
		} else {
			androidx.appcompat.app.ActionBar.LayoutParams layoutParams = new androidx.appcompat.app.ActionBar.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					Gravity.START
			);
			AppCompatTextView titleView = new AppCompatTextView(this);
			titleView.setTextAppearance(android.R.style.TextAppearance_Material_Widget_ActionBar_Title);
			titleView.setText(this.title != null ? this.title : "");
			supportActionBar.setCustomView(titleView, layoutParams);
			// show the custom title view
			supportActionBar.setDisplayOptions(16);
			supportActionBar.setBackgroundDrawable(getDrawable(R.drawable.action_bar_bk_splash));

			supportActionBar.setDisplayHomeAsUpEnabled(true);
			supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
			supportActionBar.setElevation(0.0F);
		}

		//指向第一个日期选项（天）= 选择天
		DayWeekMonthChose dwmChose = ((ActivitySportDetailsBinding) vb).dwmChose;
		// The selector's binding can be null, in which case no tab is marked selected here.
		ViewDaySelectorBinding daySelector = dwmChose.binding;
		if (daySelector != null) {
			daySelector.yMDDay.setSelected(true);
			dwmChose.binding.yMDWeek.setSelected(false);
			dwmChose.binding.yMDMonth.setSelected(false);
		}
		((ActivitySportDetailsBinding) vb).dwmChose.setOnChose(new SportDetailsListener(this, 0));
		((ActivitySportDetailsBinding) vb).healthChartDateBg.setOnClickListener(new AddressAddClickListener(this));
		((ActivitySportDetailsBinding) vb).sportChart.setIndexSelectedListener(new SportDetailsListener(this, 1));

		// updates
		sportListViewModel.rangeLiveData.observe(this, new SportDetailsObserver(this, 0));
		// Each stream gets its own SportDetailsObserver instance, tagged with a distinct index
		// from 0 to 3.
		sportListViewModel.statistics.observe(this, new SportDetailsObserver(this, 1));
		sportListViewModel.timeRange.observe(this, new SportDetailsObserver(this, 2));
		sportListViewModel.detail.observe(this, new SportDetailsObserver(this, 3));
		sportListViewModel.loading.observe(this, BooleanObserver.INSTANCE);

		// A passed date goes straight to that date; otherwise selectDay(0) switches to range type
		// 0 and triggers the first load.
		if (date != null) {
			sportListViewModel.selectDate(date, true);
		} else {
			selectDay(DEFAULT_VALUE);
		}
	}

	@Override
	public androidx.viewbinding.ViewBinding onViewBinding() {
		// The normal-layout binding is bound to the same root as the activity binding, so both
		// refer to one inflated view tree rather than a second copy.
		ActivitySportDetailsBinding inflate = ActivitySportDetailsBinding.inflate(LayoutInflater.from(this));
		this.normalBinding = LayoutSportDetailsNormalBinding.bind(inflate.getRoot());
		return inflate;
	}

	/**
	 * Changing the range sets the model's range type, refreshes its label text and triggers a
	 * reload, then clears the chart's day values so no selection from the previous range remains.
	 */
	public final void selectDay(int i) {
		SportListViewModel sportListViewModel = this.viewModel;
		sportListViewModel.dateRange.setRangeType(i);
		sportListViewModel.updateText();
		sportListViewModel.onDateChanged();
		((ActivitySportDetailsBinding) vb).sportChart.setDays(null);
		((ActivitySportDetailsBinding) vb).sportChart.setDay(null);
	}

	/**
	 * Index i picks a record from the model. When there is none, an empty SportStats fills the
	 * fields with its defaults, while found stays null so the day-range label can show "--"
	 * instead of a time.
	 */
	public final void updateSummary(int i) {
		SportStats found = this.viewModel.getRecord(i);
		SportStats record = found;
		if (record == null) {
			record = new SportStats();
		}
		((ActivitySportDetailsBinding) vb).sportMileageValue.setText(String.format(Locale.getDefault(), "%.02f", record.distanceKm));  // 里程km
		((ActivitySportDetailsBinding) vb).sportItem1.setValue(String.format(Locale.getDefault(), "%d", record.heartRate)); // 平均心率
		((ActivitySportDetailsBinding) vb).sportItem2.setValue(String.format(Locale.getDefault(), "%d", record.calories)); // 卡路里
		int i2 = this.sportType;
		// Types 10200, 10500 and 10600 hide the step and cadence items, which still keep their
		// layout space. The other listed types fill those items, and an unlisted type leaves them
		// untouched.
		if (i2 == 10000 || i2 == 10100) {
			((ActivitySportDetailsBinding) vb).sportItem3.setValue(String.format(Locale.getDefault(), "%d", record.steps)); // 步数
			((ActivitySportDetailsBinding) vb).sportItem4.setValue(String.format(Locale.getDefault(), "%d", (int) record.cadence));  // 平均步频
		} else if (i2 == 10300 || i2 == 10400) {
			((ActivitySportDetailsBinding) vb).sportItem3.setValue(String.format(Locale.getDefault(), "%d", record.steps)); // 步数
			((ActivitySportDetailsBinding) vb).sportItem4.setValue(String.format(Locale.getDefault(), "%d", (int) record.cadence));  // 平均步频
		} else if (i2 == 10200 || i2 == 10500 || i2 == 10600) {
			((ActivitySportDetailsBinding) vb).sportItem3.setVisibility(View.INVISIBLE);
			((ActivitySportDetailsBinding) vb).sportItem4.setVisibility(View.INVISIBLE);
			// Of the types whose items are hidden, only 10600 keeps the formatted distance; the
			// other two show "- -" in its place.
			if (this.sportType != 10600) {
				((ActivitySportDetailsBinding) vb).sportMileageValue.setText("- -");
			}
		} else if (i2 == 10700 || i2 == 10800 || i2 == 10900) {
			((ActivitySportDetailsBinding) vb).sportItem3.setValue(String.format(Locale.getDefault(), "%d", record.steps)); // 步数
			((ActivitySportDetailsBinding) vb).sportItem4.setValue(String.format(Locale.getDefault(), "%d", (int) record.cadence));  // 平均步频
		}

		// Range type 0 shows the record's formatted time. Types 1 and 2 build the label from the
		// chart's x-axis item at index i, and any other type leaves the label unchanged.
		int i3 = this.viewModel.dateRange.rangeType;
		if (i3 == DEFAULT_VALUE) {
			if (found != null) {
				((ActivitySportDetailsBinding) vb).sportSelectTv.setText(record.fmtTime);
			} else {
				((ActivitySportDetailsBinding) vb).sportSelectTv.setText("--");
			}
		} else if (i3 == 1 || i3 == 2) {
			try {
				// An item such as "3-15" splits into "3" and "15", giving 3 plus the month suffix
				// and 15 plus the day suffix. An item without a dash, or an index past the end,
				// throws; the error is printed and the previous label text stays.
				String[] split = ((ActivitySportDetailsBinding) this.vb).sportChart.getXItems()[i].split("-");
				// 正常情况下是 月+—+日 格式
				String fmt = split[0] +  getString(R.string.fmt_month_) + split[1] + getString(R.string.fmt_day_);
				((ActivitySportDetailsBinding) vb).sportSelectTv.setText(fmt);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
