/*
 * Binds the views of the activity_sport_details layout to typed final fields so callers can reach
 * them without doing their own lookups. inflate builds the view tree from that layout and hands
 * its root to bind. bind finds each of fifteen required children by resource id, casts each one to
 * its declared type and passes them all to the private constructor. An instance exists only once
 * every lookup has succeeded, so no child field is null. The first id that finds no view stops the
 * process with a NullPointerException that names that id.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.DayWeekMonthChose;
import cn.calvomex.www.aodwatch.weight.TopView;
import cn.calvomex.www.aodwatch.weight.UnitView;
import cn.calvomex.www.aodwatch.weight.chart.SportChartView;

import androidx.viewbinding.ViewBinding;

public final class ActivitySportDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DayWeekMonthChose dwmChose;

  public final CardView healthChartContainer;

  public final FrameLayout healthChartDateBg;

  public final FrameLayout healthDateLast;

  public final FrameLayout healthDateNext;

  public final TextView healthDateTv;

  public final ImageView healthDown;

  public final SportChartView sportChart;

  public final TopView sportItem1;

  public final TopView sportItem2;

  public final TopView sportItem3;

  public final TopView sportItem4;

  public final UnitView sportMileageValue;

  public final TextView sportSelectTv;

  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * child argument for null.
   */
  private ActivitySportDetailsBinding(LinearLayout rootView, DayWeekMonthChose dwmChose,
      CardView healthChartContainer, FrameLayout healthChartDateBg, FrameLayout healthDateLast,
      FrameLayout healthDateNext, TextView healthDateTv, ImageView healthDown,
      SportChartView sportChart, TopView sportItem1, TopView sportItem2, TopView sportItem3,
      TopView sportItem4, UnitView sportMileageValue, TextView sportSelectTv, Toolbar toolbar) {
    this.rootView = rootView;
    this.dwmChose = dwmChose;
    this.healthChartContainer = healthChartContainer;
    this.healthChartDateBg = healthChartDateBg;
    this.healthDateLast = healthDateLast;
    this.healthDateNext = healthDateNext;
    this.healthDateTv = healthDateTv;
    this.healthDown = healthDown;
    this.sportChart = sportChart;
    this.sportItem1 = sportItem1;
    this.sportItem2 = sportItem2;
    this.sportItem3 = sportItem3;
    this.sportItem4 = sportItem4;
    this.sportMileageValue = sportMileageValue;
    this.sportSelectTv = sportSelectTv;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that bind received, with the return type narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each step writes its id into id before searching, so when a check fails and breaks out of the
   * labelled block, id still holds the view that was not found. Lookups run top to bottom and stop
   * at the first miss. If sport_item3 and toolbar are both absent, ten lookups succeed, the
   * eleventh fails, and only sport_item3 is reported. A view found under an id but of another
   * class fails its cast with ClassCastException instead.
   */
  public static ActivitySportDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dwm_chose;
      DayWeekMonthChose dwmChose = (DayWeekMonthChose) ViewBindings.findChildViewById(rootView, id);
      if (dwmChose == null) {
        break missingId;
      }

      id = R.id.health_chart_container;
      CardView healthChartContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (healthChartContainer == null) {
        break missingId;
      }

      id = R.id.health_chart_date_bg;
      FrameLayout healthChartDateBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (healthChartDateBg == null) {
        break missingId;
      }

      id = R.id.health_date_last;
      FrameLayout healthDateLast = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (healthDateLast == null) {
        break missingId;
      }

      id = R.id.health_date_next;
      FrameLayout healthDateNext = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (healthDateNext == null) {
        break missingId;
      }

      id = R.id.health_date_tv;
      TextView healthDateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthDateTv == null) {
        break missingId;
      }

      id = R.id.health_down;
      ImageView healthDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (healthDown == null) {
        break missingId;
      }

      id = R.id.sport_chart;
      SportChartView sportChart = (SportChartView) ViewBindings.findChildViewById(rootView, id);
      if (sportChart == null) {
        break missingId;
      }

      id = R.id.sport_item1;
      TopView sportItem1 = (TopView) ViewBindings.findChildViewById(rootView, id);
      if (sportItem1 == null) {
        break missingId;
      }

      id = R.id.sport_item2;
      TopView sportItem2 = (TopView) ViewBindings.findChildViewById(rootView, id);
      if (sportItem2 == null) {
        break missingId;
      }

      id = R.id.sport_item3;
      TopView sportItem3 = (TopView) ViewBindings.findChildViewById(rootView, id);
      if (sportItem3 == null) {
        break missingId;
      }

      id = R.id.sport_item4;
      TopView sportItem4 = (TopView) ViewBindings.findChildViewById(rootView, id);
      if (sportItem4 == null) {
        break missingId;
      }

      id = R.id.sport_mileage_value;
      UnitView sportMileageValue = (UnitView) ViewBindings.findChildViewById(rootView, id);
      if (sportMileageValue == null) {
        break missingId;
      }

      id = R.id.sport_select_tv;
      TextView sportSelectTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sportSelectTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new ActivitySportDetailsBinding((LinearLayout) rootView, dwmChose, healthChartContainer, healthChartDateBg, healthDateLast, healthDateNext, healthDateTv, healthDown, sportChart, sportItem1, sportItem2, sportItem3, sportItem4, sportMileageValue, sportSelectTv, toolbar);
    }
    // getResourceName turns the int into its full name, for example package:id/sport_item3, so the
    // message shows which child is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivitySportDetailsBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  public static ActivitySportDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is always passed so the inflater returns the new root rather than parent; parent is
    // still used to build the root's layout params. When attachToParent is true, the attachment is
    // done by hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing, the exception is thrown with the
    // root possibly already added to parent.
    return bind(root);
  }
}
