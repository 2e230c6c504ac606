/*
 * Holds typed references to every required view of the activity_base_health layout, so callers can
 * reach them without doing their own id lookups. The inflate overloads build the view tree from
 * the layout resource and pass it to bind. bind finds each child by id in a fixed order, stops at
 * the first one it cannot find, and throws with that id's resource name. Only when all 47 lookups
 * succeed does it call the private constructor. getRoot then hands back the top ConstraintLayout.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so generic code can accept any binding and reach its root through
 * getRoot.
 */
public final class ActivityBaseHealthBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and reachable only through getRoot, and bind casts it
   * to ConstraintLayout, so the layout's root element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines, like the two Group fields, are ConstraintLayout helpers rather than drawn content.
   * bind still finds them by id like any other view, so removing one from the layout makes bind
   * fail.
   */
  @NonNull
  public final Guideline healthCenter;

  @NonNull
  public final CardView healthChartContainer;

  @NonNull
  public final FrameLayout healthChartDateBg;

  @NonNull
  public final FrameLayout healthChartVb;

  @NonNull
  public final CardView healthColorContainer;

  @NonNull
  public final FrameLayout healthDateLast;

  @NonNull
  public final FrameLayout healthDateNext;

  @NonNull
  public final TextView healthDateShowTv;

  @NonNull
  public final CardView healthDateShowTvContainer;

  @NonNull
  public final TextView healthDateTv;

  @NonNull
  public final ImageView healthDown;

  /**
   * Declared with the project's own LoadingView type, so the layout element under this id must be
   * that class or a subclass.
   */
  @NonNull
  public final LoadingView healthLoading;

  @NonNull
  public final TextView healthMaxTitle;

  @NonNull
  public final TextView healthMaxUnit;

  @NonNull
  public final TextView healthMaxValue;

  @NonNull
  public final CardView healthMinMaxContainer;

  /**
   * A ConstraintLayout Group applies its visibility to the views it lists in the layout, so hiding
   * it hides that whole set at once. Which views are in the set is defined in the layout, not in
   * this class.
   */
  @NonNull
  public final Group healthMinMaxGroup;

  @NonNull
  public final TextView healthMinTitle;

  @NonNull
  public final TextView healthMinUnit;

  @NonNull
  public final TextView healthMinValue;

  @NonNull
  public final TextView healthNotice1;

  @NonNull
  public final TextView healthNotice2;

  @NonNull
  public final TextView healthSlAwakeTitle;

  @NonNull
  public final TextView healthSlAwakeUnit;

  @NonNull
  public final TextView healthSlAwakeValue;

  @NonNull
  public final CardView healthSlContainer;

  @NonNull
  public final TextView healthSlDeepTitle;

  @NonNull
  public final TextView healthSlDeepUnit;

  @NonNull
  public final TextView healthSlDeepValue;

  @NonNull
  public final Group healthSlGroup;

  @NonNull
  public final TextView healthSlLightTitle;

  @NonNull
  public final TextView healthSlLightUnit;

  @NonNull
  public final TextView healthSlLightValue;

  @NonNull
  public final Guideline healthThreeOne1;

  @NonNull
  public final Guideline healthThreeOne2;

  @NonNull
  public final TextView healthTypeDay;

  @NonNull
  public final TextView healthTypeMonth;

  @NonNull
  public final TextView healthTypeWeek;

  @NonNull
  public final ImageView heathColor1;

  @NonNull
  public final ImageView heathColor2;

  @NonNull
  public final ImageView heathColor3;

  @NonNull
  public final ImageView heathColor4;

  /**
   * Typed as plain View, so only View methods are reachable, and bind accepts any view class under
   * this id.
   */
  @NonNull
  public final View heathColorRightSpace;

  @NonNull
  public final TextView heathColorTv1;

  @NonNull
  public final TextView heathColorTv2;

  @NonNull
  public final TextView heathColorTv3;

  @NonNull
  public final TextView heathColorTv4;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. The arguments
   * are positional and most share the TextView type, so their order must match the call in bind
   * exactly. Swapping two TextView arguments still compiles but wires each field to the other's
   * view.
   */
  private ActivityBaseHealthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline healthCenter, @NonNull CardView healthChartContainer,
      @NonNull FrameLayout healthChartDateBg, @NonNull FrameLayout healthChartVb,
      @NonNull CardView healthColorContainer, @NonNull FrameLayout healthDateLast,
      @NonNull FrameLayout healthDateNext, @NonNull TextView healthDateShowTv,
      @NonNull CardView healthDateShowTvContainer, @NonNull TextView healthDateTv,
      @NonNull ImageView healthDown, @NonNull LoadingView healthLoading,
      @NonNull TextView healthMaxTitle, @NonNull TextView healthMaxUnit,
      @NonNull TextView healthMaxValue, @NonNull CardView healthMinMaxContainer,
      @NonNull Group healthMinMaxGroup, @NonNull TextView healthMinTitle,
      @NonNull TextView healthMinUnit, @NonNull TextView healthMinValue,
      @NonNull TextView healthNotice1, @NonNull TextView healthNotice2,
      @NonNull TextView healthSlAwakeTitle, @NonNull TextView healthSlAwakeUnit,
      @NonNull TextView healthSlAwakeValue, @NonNull CardView healthSlContainer,
      @NonNull TextView healthSlDeepTitle, @NonNull TextView healthSlDeepUnit,
      @NonNull TextView healthSlDeepValue, @NonNull Group healthSlGroup,
      @NonNull TextView healthSlLightTitle, @NonNull TextView healthSlLightUnit,
      @NonNull TextView healthSlLightValue, @NonNull Guideline healthThreeOne1,
      @NonNull Guideline healthThreeOne2, @NonNull TextView healthTypeDay,
      @NonNull TextView healthTypeMonth, @NonNull TextView healthTypeWeek,
      @NonNull ImageView heathColor1, @NonNull ImageView heathColor2, @NonNull ImageView heathColor3,
      @NonNull ImageView heathColor4, @NonNull View heathColorRightSpace,
      @NonNull TextView heathColorTv1, @NonNull TextView heathColorTv2,
      @NonNull TextView heathColorTv3, @NonNull TextView heathColorTv4) {
    // Each field is final and assigned once here, so a binding cannot be repointed at other views
    // later.
    this.rootView = rootView;
    this.healthCenter = healthCenter;
    this.healthChartContainer = healthChartContainer;
    this.healthChartDateBg = healthChartDateBg;
    this.healthChartVb = healthChartVb;
    this.healthColorContainer = healthColorContainer;
    this.healthDateLast = healthDateLast;
    this.healthDateNext = healthDateNext;
    this.healthDateShowTv = healthDateShowTv;
    this.healthDateShowTvContainer = healthDateShowTvContainer;
    this.healthDateTv = healthDateTv;
    this.healthDown = healthDown;
    this.healthLoading = healthLoading;
    this.healthMaxTitle = healthMaxTitle;
    this.healthMaxUnit = healthMaxUnit;
    this.healthMaxValue = healthMaxValue;
    this.healthMinMaxContainer = healthMinMaxContainer;
    this.healthMinMaxGroup = healthMinMaxGroup;
    this.healthMinTitle = healthMinTitle;
    this.healthMinUnit = healthMinUnit;
    this.healthMinValue = healthMinValue;
    this.healthNotice1 = healthNotice1;
    this.healthNotice2 = healthNotice2;
    this.healthSlAwakeTitle = healthSlAwakeTitle;
    this.healthSlAwakeUnit = healthSlAwakeUnit;
    this.healthSlAwakeValue = healthSlAwakeValue;
    this.healthSlContainer = healthSlContainer;
    this.healthSlDeepTitle = healthSlDeepTitle;
    this.healthSlDeepUnit = healthSlDeepUnit;
    this.healthSlDeepValue = healthSlDeepValue;
    this.healthSlGroup = healthSlGroup;
    this.healthSlLightTitle = healthSlLightTitle;
    this.healthSlLightUnit = healthSlLightUnit;
    this.healthSlLightValue = healthSlLightValue;
    this.healthThreeOne1 = healthThreeOne1;
    this.healthThreeOne2 = healthThreeOne2;
    this.healthTypeDay = healthTypeDay;
    this.healthTypeMonth = healthTypeMonth;
    this.healthTypeWeek = healthTypeWeek;
    this.heathColor1 = heathColor1;
    this.heathColor2 = heathColor2;
    this.heathColor3 = heathColor3;
    this.heathColor4 = heathColor4;
    this.heathColorRightSpace = heathColorRightSpace;
    this.heathColorTv1 = heathColorTv1;
    this.heathColorTv2 = heathColorTv2;
    this.heathColorTv3 = heathColorTv3;
    this.heathColorTv4 = heathColorTv4;
  }

  /**
   * Returns the same root instance on every call, namely the view bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root is inflated without layout params
   * generated from any container.
   */
  @NonNull
  public static ActivityBaseHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityBaseHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout's own root
    // rather than the parent. Passing parent still lets the inflater build layout params that fit
    // it, and the attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_base_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing it throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated by other means, as long as it came from this layout. Each
   * lookup goes through ViewBindings.findChildViewById below rootView, and each result is checked
   * before the next lookup runs.
   */
  @NonNull
  public static ActivityBaseHealthBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Every successful path returns from inside this block. The only way to reach the code after
    // it is a break on a missing view.
    missingId: {
      id = R.id.health_center;
      // The result type is inferred from the variable. A view that exists under this id but has an
      // unrelated class therefore fails here with ClassCastException instead of the missing-view
      // exception.
      Guideline healthCenter = ViewBindings.findChildViewById(rootView, id);
      if (healthCenter == null) {
        break missingId;
      }

      id = R.id.health_chart_container;
      CardView healthChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (healthChartContainer == null) {
        break missingId;
      }

      id = R.id.health_chart_date_bg;
      FrameLayout healthChartDateBg = ViewBindings.findChildViewById(rootView, id);
      if (healthChartDateBg == null) {
        break missingId;
      }

      id = R.id.health_chart_vb;
      FrameLayout healthChartVb = ViewBindings.findChildViewById(rootView, id);
      if (healthChartVb == null) {
        break missingId;
      }

      id = R.id.health_color_container;
      CardView healthColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (healthColorContainer == null) {
        break missingId;
      }

      id = R.id.health_date_last;
      FrameLayout healthDateLast = ViewBindings.findChildViewById(rootView, id);
      if (healthDateLast == null) {
        break missingId;
      }

      id = R.id.health_date_next;
      FrameLayout healthDateNext = ViewBindings.findChildViewById(rootView, id);
      if (healthDateNext == null) {
        break missingId;
      }

      id = R.id.health_date_show_tv;
      TextView healthDateShowTv = ViewBindings.findChildViewById(rootView, id);
      if (healthDateShowTv == null) {
        break missingId;
      }

      id = R.id.health_date_show_tv_container;
      CardView healthDateShowTvContainer = ViewBindings.findChildViewById(rootView, id);
      if (healthDateShowTvContainer == null) {
        break missingId;
      }

      id = R.id.health_date_tv;
      TextView healthDateTv = ViewBindings.findChildViewById(rootView, id);
      if (healthDateTv == null) {
        break missingId;
      }

      id = R.id.health_down;
      ImageView healthDown = ViewBindings.findChildViewById(rootView, id);
      if (healthDown == null) {
        break missingId;
      }

      id = R.id.health_loading;
      LoadingView healthLoading = ViewBindings.findChildViewById(rootView, id);
      if (healthLoading == null) {
        break missingId;
      }

      id = R.id.health_max_title;
      TextView healthMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthMaxTitle == null) {
        break missingId;
      }

      id = R.id.health_max_unit;
      TextView healthMaxUnit = ViewBindings.findChildViewById(rootView, id);
      if (healthMaxUnit == null) {
        break missingId;
      }

      id = R.id.health_max_value;
      TextView healthMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (healthMaxValue == null) {
        break missingId;
      }

      id = R.id.health_min_max_container;
      CardView healthMinMaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (healthMinMaxContainer == null) {
        break missingId;
      }

      id = R.id.health_min_max_group;
      // Groups sit in the view tree too, so findChildViewById finds them by id like the other
      // views.
      Group healthMinMaxGroup = ViewBindings.findChildViewById(rootView, id);
      if (healthMinMaxGroup == null) {
        break missingId;
      }

      id = R.id.health_min_title;
      TextView healthMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthMinTitle == null) {
        break missingId;
      }

      id = R.id.health_min_unit;
      TextView healthMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (healthMinUnit == null) {
        break missingId;
      }

      id = R.id.health_min_value;
      TextView healthMinValue = ViewBindings.findChildViewById(rootView, id);
      if (healthMinValue == null) {
        break missingId;
      }

      id = R.id.health_notice1;
      TextView healthNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (healthNotice1 == null) {
        break missingId;
      }

      id = R.id.health_notice2;
      TextView healthNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (healthNotice2 == null) {
        break missingId;
      }

      id = R.id.health_sl_awake_title;
      TextView healthSlAwakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthSlAwakeTitle == null) {
        break missingId;
      }

      id = R.id.health_sl_awake_unit;
      TextView healthSlAwakeUnit = ViewBindings.findChildViewById(rootView, id);
      if (healthSlAwakeUnit == null) {
        break missingId;
      }

      id = R.id.health_sl_awake_value;
      TextView healthSlAwakeValue = ViewBindings.findChildViewById(rootView, id);
      if (healthSlAwakeValue == null) {
        break missingId;
      }

      id = R.id.health_sl_container;
      CardView healthSlContainer = ViewBindings.findChildViewById(rootView, id);
      if (healthSlContainer == null) {
        break missingId;
      }

      id = R.id.health_sl_deep_title;
      TextView healthSlDeepTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthSlDeepTitle == null) {
        break missingId;
      }

      id = R.id.health_sl_deep_unit;
      TextView healthSlDeepUnit = ViewBindings.findChildViewById(rootView, id);
      if (healthSlDeepUnit == null) {
        break missingId;
      }

      id = R.id.health_sl_deep_value;
      TextView healthSlDeepValue = ViewBindings.findChildViewById(rootView, id);
      if (healthSlDeepValue == null) {
        break missingId;
      }

      id = R.id.health_sl_group;
      Group healthSlGroup = ViewBindings.findChildViewById(rootView, id);
      if (healthSlGroup == null) {
        break missingId;
      }

      id = R.id.health_sl_light_title;
      TextView healthSlLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthSlLightTitle == null) {
        break missingId;
      }

      id = R.id.health_sl_light_unit;
      TextView healthSlLightUnit = ViewBindings.findChildViewById(rootView, id);
      if (healthSlLightUnit == null) {
        break missingId;
      }

      id = R.id.health_sl_light_value;
      TextView healthSlLightValue = ViewBindings.findChildViewById(rootView, id);
      if (healthSlLightValue == null) {
        break missingId;
      }

      id = R.id.health_three_one1;
      Guideline healthThreeOne1 = ViewBindings.findChildViewById(rootView, id);
      if (healthThreeOne1 == null) {
        break missingId;
      }

      id = R.id.health_three_one2;
      Guideline healthThreeOne2 = ViewBindings.findChildViewById(rootView, id);
      if (healthThreeOne2 == null) {
        break missingId;
      }

      id = R.id.health_type_day;
      TextView healthTypeDay = ViewBindings.findChildViewById(rootView, id);
      if (healthTypeDay == null) {
        break missingId;
      }

      id = R.id.health_type_month;
      TextView healthTypeMonth = ViewBindings.findChildViewById(rootView, id);
      if (healthTypeMonth == null) {
        break missingId;
      }

      id = R.id.health_type_week;
      TextView healthTypeWeek = ViewBindings.findChildViewById(rootView, id);
      if (healthTypeWeek == null) {
        break missingId;
      }

      // The four heath_color ImageViews are looked up before their four TextViews. If several are
      // absent, the first missing image id is the one reported.
      id = R.id.heath_color_1;
      ImageView heathColor1 = ViewBindings.findChildViewById(rootView, id);
      if (heathColor1 == null) {
        break missingId;
      }

      id = R.id.heath_color_2;
      ImageView heathColor2 = ViewBindings.findChildViewById(rootView, id);
      if (heathColor2 == null) {
        break missingId;
      }

      id = R.id.heath_color_3;
      ImageView heathColor3 = ViewBindings.findChildViewById(rootView, id);
      if (heathColor3 == null) {
        break missingId;
      }

      id = R.id.heath_color_4;
      ImageView heathColor4 = ViewBindings.findChildViewById(rootView, id);
      if (heathColor4 == null) {
        break missingId;
      }

      id = R.id.heath_color_right_space;
      // Because the target type is View, this lookup fails only when no view has the id, never on
      // a type mismatch.
      View heathColorRightSpace = ViewBindings.findChildViewById(rootView, id);
      if (heathColorRightSpace == null) {
        break missingId;
      }

      id = R.id.heath_color_tv_1;
      TextView heathColorTv1 = ViewBindings.findChildViewById(rootView, id);
      if (heathColorTv1 == null) {
        break missingId;
      }

      id = R.id.heath_color_tv_2;
      TextView heathColorTv2 = ViewBindings.findChildViewById(rootView, id);
      if (heathColorTv2 == null) {
        break missingId;
      }

      id = R.id.heath_color_tv_3;
      TextView heathColorTv3 = ViewBindings.findChildViewById(rootView, id);
      if (heathColorTv3 == null) {
        break missingId;
      }

      id = R.id.heath_color_tv_4;
      TextView heathColorTv4 = ViewBindings.findChildViewById(rootView, id);
      if (heathColorTv4 == null) {
        break missingId;
      }

      // Reached only when all 47 lookups returned non-null. The cast assumes the root passed in is
      // a ConstraintLayout, so any other root type throws ClassCastException here even though
      // every child was found.
      return new ActivityBaseHealthBinding((ConstraintLayout) rootView, healthCenter,
          healthChartContainer, healthChartDateBg, healthChartVb, healthColorContainer,
          healthDateLast, healthDateNext, healthDateShowTv, healthDateShowTvContainer, healthDateTv,
          healthDown, healthLoading, healthMaxTitle, healthMaxUnit, healthMaxValue,
          healthMinMaxContainer, healthMinMaxGroup, healthMinTitle, healthMinUnit, healthMinValue,
          healthNotice1, healthNotice2, healthSlAwakeTitle, healthSlAwakeUnit, healthSlAwakeValue,
          healthSlContainer, healthSlDeepTitle, healthSlDeepUnit, healthSlDeepValue, healthSlGroup,
          healthSlLightTitle, healthSlLightUnit, healthSlLightValue, healthThreeOne1,
          healthThreeOne2, healthTypeDay, healthTypeMonth, healthTypeWeek, heathColor1, heathColor2,
          heathColor3, heathColor4, heathColorRightSpace, heathColorTv1, heathColorTv2,
          heathColorTv3, heathColorTv4);
    }
    // Example: if the first nine lookups succeed and health_date_tv is missing, id holds
    // R.id.health_date_tv, and getResourceName yields a name of the form package:id/health_date_tv
    // for the message. Only the first missing id is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown for every missing required view, whichever id it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
