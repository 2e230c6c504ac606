/*
 * Lists the sport-type cards, starts a chart data load when the screen opens, and sends a tap on
 * any card to the detail screen. onCreate makes this activity the click listener of every
 * SportCardView placed directly in the container. It then builds the chart view model, sets its
 * range type to 0 and issues a sport query whose callback is dispatched back to that model.
 * onClick maps the tapped card's view id to a type code and passes that code on together with the
 * card's title.
 */
package cn.calvomex.www.aodwatch.sport.statistics;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivitySportStatisticsBinding;
import cn.calvomex.www.aodwatch.sport.statistics.detail.SportDetailsActivity;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.SportCardView;

import app.callback2.CallbackDispatcher;
import app.listeners.ObserverDispatcher;
import app.screens.DeviceActivity;
import app.sport.SportChartViewModel;

public class SportStatisticsActivity extends DeviceActivity<ActivitySportStatisticsBinding> implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    public SportChartViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Boolean.FALSE, getColor(R.color.main_screen_bk));
        ViewGroup sportContainer = vb.sportCardContainer;
        // 采用循环的方式绑定点击事件↓↓↓↓↓↓
        for (int i = DEFAULT_VALUE; i < sportContainer.getChildCount(); ++i) {
            View child = sportContainer.getChildAt(i);
            if (child instanceof SportCardView) {
                child.setOnClickListener(this);
            }
        }
        // 采用循环的方式绑定点击事件↑↑↑↑↑↑

        viewModel = new ViewModelProvider(this).get(SportChartViewModel.class);
        viewModel.chartDataLive.observe(this, new ObserverDispatcher(this));
        SportChartViewModel model = viewModel;
        model.dateRange.setRangeType(DEFAULT_VALUE);
        // The chart table is reset to 10 rows of 2 zeros before the query is sent, and the query's
        // callback feeds this same model.
        model.chartData = new int[10][2];
        SportDataHelper.getInstance().querySport(App.user.userToken, model.dateRange.buildSportRequest(DEFAULT_VALUE), new CallbackDispatcher(model));
    }

    @Override
    public void onClick(View v) {
        int value;
        int id = v.getId();
        // Only card views are handled; any other view, or a card whose id has no branch below,
        // returns without navigating.
        if (!(v instanceof SportCardView)) {
            return;
        }

        if (id == R.id.sport_card_run_in_room) {
            value = 10000;
        } else if (id == R.id.sport_card_step_in_room) {
            value = 10100;
        } else if (id == R.id.sport_card_ride_in_room) {
            value = 10200;
        } else if (id == R.id.sport_card_swim) {
            value = 10600;
        } else if (id == R.id.sport_card_run_outdoor) {
            value = 10300;
        } else if (id == R.id.sport_card_step_outdoor) {
            value = 10400;
        } else if (id == R.id.sport_card_ride_outdoor) {
            value = 10500;
        } else if (id == R.id.sport_card_mountaineering) {
            value = 10700;
        } else if (id == R.id.sport_card_on_foot) {
            value = 10800;
        } else if (id == R.id.sport_card_trail_running) {
            value = 10900;
        } else {
            return;
        }
        // The date is passed as null, so the details screen opens through its selectDay(0) path
        // rather than jumping to a specific date.
        SportDetailsActivity.start(this, value, ((SportCardView) v).getTitle(), null);
    }
}
