/*
 * Hosts a two-page dial screen: a ViewPager2 with the mine fragment at position 0 and the shop
 * fragment at position 1, linked to a TabLayout whose custom tab views mirror the selected state.
 * onCreate registers a fragment-attach listener before the base class restores state, so
 * mineFragment ends up pointing at the mine fragment the pager actually attached. onReady then
 * refreshes that fragment when it is added, attached and shown. Losing the device connection
 * raises a one-button dialog that cannot be cancelled.
 */
package cn.calvomex.www.aodwatch.device.dial;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.calvomex.www.aodwatch.databinding.ActivityDialBinding;
import cn.calvomex.www.aodwatch.test.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.dial.DialMineFragment;
import app.dial.DialRecommendFragment;
import app.dial.DialTabDialogCallbacks;

import app.callback2.OneButtonAlertDialog;

import logging.Logger2;

import app.screens.DeviceActivity;

// 表盘管理
public class DialActivity extends DeviceActivity<ActivityDialBinding>
{
    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Tab title string ids in pager order: index 0 goes with the mine fragment and index 1 with
     * the shop fragment returned by createFragment.
     */
    public final int[] tabTitles = new int[]{R.string.mine, R.string.shop};

    /**
     * Both fragments are created once with the activity and handed back by createFragment; after
     * recreation the pager restores its own, and mineFragment follows the one attached.
     */
    public DialMineFragment mineFragment = new DialMineFragment();
    public DialRecommendFragment shopFragment = new DialRecommendFragment();

    @Override
    public void onDeviceDisconnected()
    {
        var dialog = new OneButtonAlertDialog(this);

        dialog.setCallback(new DialTabDialogCallbacks(this, 1));
        // Back presses and touches outside the dialog do not dismiss it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onReady()
    {
        var fragment = this.mineFragment;
        // A mine fragment that is not yet added, is detached or is hidden is skipped, so a ready
        // event that arrives before the pager creates page 0 does nothing.
        if (fragment.isAdded() && !fragment.isDetached() && !fragment.isHidden()) {
            fragment.refreshMine();
        }
    }

    @Override
    public void setActionBarTitle(String title, int background)
    {
        // The background argument is ignored, so every title on this screen uses the main action
        // bar drawable.
        super.setActionBarTitle(title, R.drawable.action_bar_bk_main);
    }

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState)
    {
        // The mediator is built here but attached only after setAdapter below, because
        // TabLayoutMediator.attach throws when the pager has no adapter yet.
        var mediator = new TabLayoutMediator(
                this.vb.dialTab,
                this.vb.dialVp,
                new DialTabDialogCallbacks(this, 0)
        );

        this.vb.dialVp.setAdapter(new FragmentStateAdapter(
                this.getSupportFragmentManager(), this.getLifecycle()
        ) {
            @Override
            public Fragment createFragment(int position)
            {
                // getItemCount fixes the page count at two, so only positions 0 and 1 arrive here,
                // and any position other than 0 yields the shop fragment. The held instances are
                // returned, not new ones.
                if (position == 0) {
                    return DialActivity.this.mineFragment;
                }

                return DialActivity.this.shopFragment;
            }

            @Override
            public int getItemCount()
            {
                return 2;
            }
        });

        // 适配器设置完成后再关联 tab 与 ViewPager2
        mediator.attach();

        // 将 tab 的选中状态同步到其自定义视图
        var tabLayout = this.vb.dialTab;
        var tabCallback = new com.google.android.material.tabs.TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Tabs without a custom view return null and are skipped.
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    tabView.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                // 恢复该 tab 的未选中状态
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    tabView.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        };

        // addOnTabSelectedListener skips a listener that is already in the tab listener list.
        tabLayout.addOnTabSelectedListener(tabCallback);

        // 禁止 ViewPager2 的过度滚动
        try {
            // ViewPager2 keeps its inner RecyclerView in a private field, so the field is read by
            // reflection. If it is missing or inaccessible, the exception is logged and the
            // default overscroll effect stays.
            var recyclerViewField = this.vb.dialVp.getClass().getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            var recyclerView = (RecyclerView) recyclerViewField.get(this.vb.dialVp);

            if (recyclerView != null) {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        } catch (Exception e) {
            Logger2.error("dial manager activity: ", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Track the mine fragment the pager actually attaches, including one restored after
        // recreation.
        this.getSupportFragmentManager().addFragmentOnAttachListener((fm, f) -> {
            if (f instanceof DialMineFragment) {
                this.mineFragment = (DialMineFragment) f;
            }
        });
        // super.onCreate restores saved fragments, so the attach listener above has to be
        // registered before this call to catch the restored mine fragment.
        super.onCreate(savedInstanceState);
        this.setStatusBar(false, this.getColor(R.color.main_screen_bk));
    }
}
