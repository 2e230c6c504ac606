/*
 * A three-tab day, week and month switch. A click leaves only the tapped tab selected, then tells
 * the sports details screen which range to show. onTabSelected passes 0, 1 or 2 for day, week or
 * month to selectDay on the activity held by the listener set through setOnChose.
 */
package cn.calvomex.www.aodwatch.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.calvomex.www.aodwatch.databinding.ViewDaySelectorBinding;
import cn.calvomex.www.aodwatch.sport.statistics.detail.SportDetailsActivity;
import cn.calvomex.www.aodwatch.test.R;

import app.sport.details.SportDetailsListener;

public class DayWeekMonthChose extends LinearLayout {
    /**
     * Same value as TYPE_DAY.
     */
    public static final int DEFAULT_TYPE = 0;
    private static final int TYPE_DAY = 0;
    private static final int TYPE_WEEK = 1;
    private static final int TYPE_MONTH = 2;
    public final ViewDaySelectorBinding binding;
    public OnChoseListener listener;

    public DayWeekMonthChose(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);
        setBackgroundResource(R.drawable.bg_year_month_day);
        setPadding(4,4,4,4);
        binding = ViewDaySelectorBinding.inflate(LayoutInflater.from(context), this);
        binding.yMDDay.setOnClickListener(v -> onTabSelected(v, TYPE_DAY));
        binding.yMDWeek.setOnClickListener(v -> onTabSelected(v, TYPE_WEEK));
        binding.yMDMonth.setOnClickListener(v -> onTabSelected(v, TYPE_MONTH));
    }

    public final void onTabSelected(View tab, int type) {
        // All three tabs are cleared first so that exactly one stays selected.
        binding.yMDDay.setSelected(false);
        binding.yMDWeek.setSelected(false);
        binding.yMDMonth.setSelected(false);
        tab.setSelected(true);

        if (listener != null) {
            // The listener must be a SportDetailsListener; any other OnChoseListener makes this
            // cast throw ClassCastException. With no listener set, only the selection state
            // changes.
            SportDetailsActivity activity = ((SportDetailsListener) listener).activity;
            if (type == TYPE_DAY) {
                activity.selectDay(0);
            } else if (type == TYPE_WEEK) {
                activity.selectDay(1);
            } else if (type == TYPE_MONTH) {
                activity.selectDay(2);
            }
        }
    }

    public void setOnChose(OnChoseListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; it only gives a type to the listener passed to setOnChose.
     */
    public interface OnChoseListener {
    }
}
