/*
 * Backs a ViewPager2 with fragments and tab titles held in two parallel lists. addFragment appends
 * to both at the same index, and createFragment and getItemCount read the fragment list. bind sets
 * this adapter on the pager and attaches a TabLayoutMediator, whose tab namer reads the label at
 * the same position.
 */
package com.telravio.www.tview.viewpager;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.LinkedList;
import java.util.List;

public class TSimpleViewPager2Adapter extends FragmentStateAdapter
{

    /**
     * Public and mutable. If it is edited directly, keep it the same length as tabLabels, since
     * setTabLabel looks up labels by fragment position.
     */
    public final List<Fragment> fragments = new LinkedList<>();

    public final List<String> tabLabels = new LinkedList<>();

    public TSimpleViewPager2Adapter(FragmentActivity fragment)
    {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position)
    {
        return this.fragments.get(position);
    }

    public void addFragment(Fragment fragment, String tabLabel)
    {
        this.fragments.add(fragment);
        this.tabLabels.add(tabLabel);
    }

    @Override
    public int getItemCount()
    {
        return this.fragments.size();
    }

    private void setTabLabel(@NonNull TabLayout.Tab tab, int position)
    {
        tab.setText(this.tabLabels.get(position));
    }

    public void bind(TabLayout tabLayout, ViewPager2 viewPager)
    {
        viewPager.setAdapter(this);
        TabLayoutMediator mediator
                = new TabLayoutMediator(tabLayout, viewPager, this::setTabLabel);
        mediator.attach();
    }

}
