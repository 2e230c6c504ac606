/*
 * Binds the sport statistics list layout, a LinearLayoutCompat holding a TabLayout and a
 * ViewPager2, to typed fields. inflate builds the layout and hands its root to bind, which checks
 * tabLayout first, then viewPager, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import cn.calvomex.www.aodwatch.test.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySportStatisticsListBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, matching the cast in bind.
   */
  private final LinearLayoutCompat rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private ActivitySportStatisticsListBinding(LinearLayoutCompat rootView, TabLayout tabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static ActivitySportStatisticsListBinding bind(View view) {
    // id holds the view being looked up, so the error names the first missing one
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
      if (tabLayout != null) {
        id = R.id.viewPager;
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
        if (viewPager != null) {
          // Reached only when both children are non-null; the root cast throws ClassCastException
          // if view is not a LinearLayoutCompat.
          return new ActivitySportStatisticsListBinding((LinearLayoutCompat) view, tabLayout, viewPager);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added to it by addView
   * after inflating.
   */
  public static ActivitySportStatisticsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sport_statistics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySportStatisticsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
