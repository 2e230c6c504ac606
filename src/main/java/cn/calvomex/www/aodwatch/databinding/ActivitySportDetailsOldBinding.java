/*
 * Binds the views of the activity_sport_details_old layout, whose root must be a ConstraintLayout,
 * to typed final fields so callers can reach them without doing their own lookups. inflate builds
 * the view tree from that layout and passes its root to bind. bind finds each of twenty-five
 * required children by id, casts it and hands them all to the private constructor. Besides the
 * chart and date controls, the fields include separate day, week and month TextViews and
 * title/value TextView pairs for heat, hr, mileage, speed and step. If any child is missing, no
 * instance is made, and a NullPointerException names the first missing id.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.chart.SportChartView;

import androidx.viewbinding.ViewBinding;

public final class ActivitySportDetailsOldBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView healthChartContainer;

  public final FrameLayout healthChartDateBg;

  public final FrameLayout healthDateLast;

  public final FrameLayout healthDateNext;

  public final TextView healthDateTv;

  public final ImageView healthDown;

  public final TextView healthTypeDay;

  public final TextView healthTypeMonth;

  public final TextView healthTypeWeek;

  /**
   * A ConstraintLayout guideline draws nothing but is still a View, so it is looked up by id and
   * required like any other child.
   */
  public final Guideline sportCenter;

  public final SportChartView sportChart;

  /**
   * Typed as plain View, so bind casts nothing and accepts any view class found under this id.
   */
  public final View sportDayHeight;

  /**
   * A ConstraintLayout Group is a helper view that applies visibility to the views it references;
   * here it is only looked up and stored, like any other child.
   */
  public final Group sportDayView;

  public final TextView sportHeatTitle;

  public final TextView sportHeatValue;

  public final TextView sportHrTitle;

  public final TextView sportHrValue;

  public final TextView sportMileageTitle;

  /**
   * A TextView in this class, whereas ActivitySportDetailsBinding binds the same id as a UnitView;
   * each class casts to the type that its own layout declares.
   */
  public final TextView sportMileageValue;

  public final CardView sportSelect;

  public final TextView sportSelectTv;

  public final TextView sportSpeedTitle;

  public final TextView sportSpeedValue;

  public final TextView sportStepTitle;

  public final TextView sportStepValue;

  /**
   * Private, so instances come only from bind, after all twenty-five lookups have returned
   * non-null views.
   */
  private ActivitySportDetailsOldBinding(ConstraintLayout rootView,
      CardView healthChartContainer, FrameLayout healthChartDateBg, FrameLayout healthDateLast,
      FrameLayout healthDateNext, TextView healthDateTv, ImageView healthDown,
      TextView healthTypeDay, TextView healthTypeMonth, TextView healthTypeWeek,
      Guideline sportCenter, SportChartView sportChart, View sportDayHeight, Group sportDayView,
      TextView sportHeatTitle, TextView sportHeatValue, TextView sportHrTitle,
      TextView sportHrValue, TextView sportMileageTitle, TextView sportMileageValue,
      CardView sportSelect, TextView sportSelectTv, TextView sportSpeedTitle,
      TextView sportSpeedValue, TextView sportStepTitle, TextView sportStepValue) {
    this.rootView = rootView;
    this.healthChartContainer = healthChartContainer;
    this.healthChartDateBg = healthChartDateBg;
    this.healthDateLast = healthDateLast;
    this.healthDateNext = healthDateNext;
    this.healthDateTv = healthDateTv;
    this.healthDown = healthDown;
    this.healthTypeDay = healthTypeDay;
    this.healthTypeMonth = healthTypeMonth;
    this.healthTypeWeek = healthTypeWeek;
    this.sportCenter = sportCenter;
    this.sportChart = sportChart;
    this.sportDayHeight = sportDayHeight;
    this.sportDayView = sportDayView;
    this.sportHeatTitle = sportHeatTitle;
    this.sportHeatValue = sportHeatValue;
    this.sportHrTitle = sportHrTitle;
    this.sportHrValue = sportHrValue;
    this.sportMileageTitle = sportMileageTitle;
    this.sportMileageValue = sportMileageValue;
    this.sportSelect = sportSelect;
    this.sportSelectTv = sportSelectTv;
    this.sportSpeedTitle = sportSpeedTitle;
    this.sportSpeedValue = sportSpeedValue;
    this.sportStepTitle = sportStepTitle;
    this.sportStepValue = sportStepValue;
  }

  /**
   * Returns the root passed to bind, with the return type narrowed to ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Follows the same scheme as ActivitySportDetailsBinding.bind: id is set before each lookup, so
   * a break leaves it on the view that is missing. The twenty-five checks run in the order
   * written, and month comes before week. If health_type_week and sport_step_value are both
   * missing, eight lookups succeed, the ninth fails, and only health_type_week is named. A found
   * view of the wrong class throws ClassCastException at its cast instead.
   */
  public static ActivitySportDetailsOldBinding bind(View rootView) {
    int id;
    missingId: {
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

      id = R.id.health_type_day;
      TextView healthTypeDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthTypeDay == null) {
        break missingId;
      }

      id = R.id.health_type_month;
      TextView healthTypeMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthTypeMonth == null) {
        break missingId;
      }

      id = R.id.health_type_week;
      TextView healthTypeWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthTypeWeek == null) {
        break missingId;
      }

      id = R.id.sport_center;
      Guideline sportCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (sportCenter == null) {
        break missingId;
      }

      id = R.id.sport_chart;
      SportChartView sportChart = (SportChartView) ViewBindings.findChildViewById(rootView, id);
      if (sportChart == null) {
        break missingId;
      }

      id = R.id.sport_day_height;
      // No cast is needed because the field is typed View.
      View sportDayHeight = ViewBindings.findChildViewById(rootView, id);
      if (sportDayHeight == null) {
        break missingId;
      }

      id = R.id.sport_day_view;
      Group sportDayView = (Group) ViewBindings.findChildViewById(rootView, id);
      if (sportDayView == null) {
        break missingId;
      }

      id = R.id.sport_heat_title;
      TextView sportHeatTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sportHeatTitle == null) {
        break missingId;
      }

      id = R.id.sport_heat_value;
      TextView sportHeatValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sportHeatValue == null) {
        break missingId;
      }

      id = R.id.sport_hr_title;
      TextView sportHrTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sportHrTitle == null) {
        break missingId;
      }

      id = R.id.sport_hr_value;
      TextView sportHrValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sportHrValue == null) {
        break missingId;
      }

      id = R.id.sport_mileage_title;
      TextView sportMileageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sportMileageTitle == null) {
        break missingId;
      }

      id = R.id.sport_mileage_value;
      TextView sportMileageValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sportMileageValue == null) {
        break missingId;
      }

      id = R.id.sport_select;
      CardView sportSelect = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (sportSelect == null) {
        break missingId;
      }

      id = R.id.sport_select_tv;
      TextView sportSelectTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sportSelectTv == null) {
        break missingId;
      }

      id = R.id.sport_speed_title;
      TextView sportSpeedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sportSpeedTitle == null) {
        break missingId;
      }

      id = R.id.sport_speed_value;
      TextView sportSpeedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sportSpeedValue == null) {
        break missingId;
      }

      id = R.id.sport_step_title;
      TextView sportStepTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sportStepTitle == null) {
        break missingId;
      }

      id = R.id.sport_step_value;
      TextView sportStepValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sportStepValue == null) {
        break missingId;
      }

      // The root is cast only once every child is present, so a root that is not a
      // ConstraintLayout ends in ClassCastException here and not in the missing-view message.
      return new ActivitySportDetailsOldBinding((ConstraintLayout) rootView, healthChartContainer, healthChartDateBg, healthDateLast, healthDateNext, healthDateTv, healthDown, healthTypeDay, healthTypeMonth, healthTypeWeek, sportCenter, sportChart, sportDayHeight, sportDayView, sportHeatTitle, sportHeatValue, sportHrTitle, sportHrValue, sportMileageTitle, sportMileageValue, sportSelect, sportSelectTv, sportSpeedTitle, sportSpeedValue, sportStepTitle, sportStepValue);
    }
    // getResourceName yields a readable name such as package:id/health_type_week for the message,
    // in place of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivitySportDetailsOldBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  public static ActivitySportDetailsOldBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is always passed so the inflater returns the new root and not parent, while parent
    // still supplies the root's layout params. Setting attachToParent to true needs a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_sport_details_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws even though the root may already
    // sit inside parent.
    return bind(root);
  }
}
