/*
 * Hosts a three-tab pager of sport statistics (overview, outdoor, indoor) whose tabs are linked by
 * a TabLayoutMediator. It also offers a static helper that turns a statistics item into a numeric
 * sport type and opens the detail screen. The tab titles are filled during construction, and their
 * count sets the page count. Creation also styles the status bar and observes the watch's newest
 * sport info for the activity's lifetime, removing those observers on destroy.
 */
package cn.calvomex.www.aodwatch.sport.statistics.overview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.callback2.CallbackDispatcher;
import app.listeners.ObserverDispatcher;
import app.screens.DeviceActivity;

import cn.calvomex.watchmvm.device.data.sport.SportInfo;
import cn.calvomex.watchmvm.device.data.sport.statistics.SportItemStatisticsInfo;
import cn.calvomex.watchmvm.device.data.sport.statistics.YFSportType;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivitySportStatisticsListBinding;
import cn.calvomex.www.aodwatch.sport.statistics.detail.SportDetailsActivity;
import cn.calvomex.www.aodwatch.test.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import statistics.YearSportStatisticsFragment;
import statistics.IndoorSportStatisticsFragment;
import statistics.OutdoorSportStatisticsFragment;

import java.lang.reflect.Field;

import logging.Logger2;

import sport.info.SportItemOtherInfoImpl;

public class SportStatisticsListActivity extends DeviceActivity<ActivitySportStatisticsListBinding> {
    /**
     * Filled by the instance initializer, which runs during construction before onCreate; its
     * length of 3 is the pager's item count.
     */
    public final String[] tabTitles = new String[3];

    {
        tabTitles[0] = getString(R.string.data_overview);
        tabTitles[1] = getString(R.string.data_outdoor);
        tabTitles[2] = getString(R.string.data_indoor);
    }

    /**
     * Expects item.otherInfo to be a SportItemOtherInfoImpl. The type checks run in order and the
     * first match decides, e.g. an indoor bike item yields 10200; an unmatched type returns
     * without opening anything.
     */
    public static void openSportDetail(Activity ctx, SportItemStatisticsInfo item) {
        SportItemOtherInfoImpl othInfo = (SportItemOtherInfoImpl) item.otherInfo;

        int sportType;
        if (YFSportType.indoor_run.match(othInfo.sportType)) {
            sportType = 10000;

        } else if (YFSportType.indoor_walk.match(othInfo.sportType)) {
            sportType = 10100;

        } else if (YFSportType.indoor_bike.match(othInfo.sportType)) {
            sportType = 10200;

        } else if (YFSportType.indoor_swimming.match(othInfo.sportType)) {
            sportType = 10600;

        } else if (YFSportType.outdoor_run.match(othInfo.sportType)) {
            sportType = 10300;

        } else if (YFSportType.outdoor_walk.match(othInfo.sportType)) {
            sportType = 10400;

        } else if (YFSportType.outdoor_bike.match(othInfo.sportType)) {
            sportType = 10500;
        }
        else if (YFSportType.outdoor_mountain.match(othInfo.sportType)) {
            sportType = 10700;
        }
        else if (YFSportType.outdoor_on_feet.match(othInfo.sportType)) {
            sportType = 10800;
        }
        else if (YFSportType.cross_country_run.match(othInfo.sportType)) {
            sportType = 10900;
        }
        else {
            return;
        }

        SportInfo sportInfo = item.sportInfo;
        // A missing sportInfo passes a null date to the detail screen.
        String date = sportInfo != null ? sportInfo.getRecordDate() : null;

        SportDetailsActivity.start(ctx, sportType, ctx.getString(othInfo.nameTextResId), date);
    }

    @Override
    public void setActionBarTitle(String s, @DrawableRes int i) {
        super.setActionBarTitle(s, R.drawable.action_bar_bk_main);
    }

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        // The mediator is created before the adapter but attached only after it, since attach
        // needs the pager to have an adapter.
        TabLayoutMediator mediator = new TabLayoutMediator(vb.tabLayout, vb.viewPager, new CallbackDispatcher(this));
        vb.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0, and any position other than 1 and 2, gets the year statistics
                // fragment.
                switch (position) {
                    case 1:
                        return new OutdoorSportStatisticsFragment();
                    case 2:
                        return new IndoorSportStatisticsFragment();
                    default:
                        return new YearSportStatisticsFragment();
                }
            }

            @Override
            public int getItemCount() {
                return tabTitles.length;
            }
        });
        mediator.attach();

        TabLayout tabLayout = vb.tabLayout;
        // Mirrors tab selection onto each tab's custom view so its selected state can change; tabs
        // without a custom view are left alone.
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v != null) {
                    v.setSelected(false);
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v != null) {
                    v.setSelected(true);
                }
            }
        };
        // addOnTabSelectedListener skips a listener object that is already added.
        tabLayout.addOnTabSelectedListener(tabListener);

        // turn off the overscroll effect of the pager's inner RecyclerView
        try {
            // ViewPager2 keeps its RecyclerView in a private field, so it is read by reflection.
            // If the field is missing or inaccessible, the error is logged and the default
            // overscroll stays.
            Field field = vb.viewPager.getClass().getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) field.get(vb.viewPager);
            if (recyclerView != null) {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        } catch (Exception e) {
            Logger2.e("dial manager activity: ", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(false, getColor(R.color.main_screen_bk));

        App.watch.newestSportInfo.observe(this, new ObserverDispatcher(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops all observers owned by this activity from newestSportInfo, including the one added
        // in onCreate.
        App.watch.newestSportInfo.removeObservers(this);
    }
}
