/*
 * Gives typed access to the views of the item_sport_month layout: inflate builds the view tree and
 * hands its root to bind, which finds each required child by id, casts it to its declared type and
 * passes them all to the private constructor. Every field is final and set once, so a binding
 * never changes which views it points at. The root must be a FrameLayout, since both bind and
 * getRoot treat it as one. If a required child is absent, bind throws a NullPointerException
 * naming that child's resource instead of returning an object with null fields.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.UnitView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding object that can be used to access children in the layout
 * defined in <i>item_sport_month.xml</i>
 */
public final class ItemSportMonthBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once;
   * item2Container and item3Container below work the same way.
   */
  @NonNull
  public final Group item1Container;

  @NonNull
  public final Group item2Container;

  @NonNull
  public final Group item3Container;

  @NonNull
  public final FrameLayout sportArrow;

  @NonNull
  public final TextView sportCost;

  @NonNull
  public final TextView sportCount;

  /**
   * Guidelines draw nothing; they serve only as anchors that other views in the layout are
   * constrained to.
   */
  @NonNull
  public final Guideline sportGl1;

  @NonNull
  public final Guideline sportGl2;

  @NonNull
  public final TextView sportHour;

  @NonNull
  public final TextView sportItemName1;

  @NonNull
  public final TextView sportItemName2;

  @NonNull
  public final TextView sportItemName3;

  /**
   * Typed as UnitView, so bind's cast fails with a ClassCastException if the layout puts another
   * view class under sport_item_title_value1.
   */
  @NonNull
  public final UnitView sportItemTitleValue1;

  @NonNull
  public final UnitView sportItemTitleValue2;

  @NonNull
  public final UnitView sportItemTitleValue3;

  @NonNull
  public final TextView sportMonth;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemSportMonthBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull Group item1Container, @NonNull Group item2Container,
      @NonNull Group item3Container, @NonNull FrameLayout sportArrow,
      @NonNull TextView sportCost, @NonNull TextView sportCount, @NonNull Guideline sportGl1,
      @NonNull Guideline sportGl2, @NonNull TextView sportHour, @NonNull TextView sportItemName1,
      @NonNull TextView sportItemName2, @NonNull TextView sportItemName3,
      @NonNull UnitView sportItemTitleValue1, @NonNull UnitView sportItemTitleValue2,
      @NonNull UnitView sportItemTitleValue3, @NonNull TextView sportMonth) {
    this.rootView = rootView;
    this.bg = bg;
    this.item1Container = item1Container;
    this.item2Container = item2Container;
    this.item3Container = item3Container;
    this.sportArrow = sportArrow;
    this.sportCost = sportCost;
    this.sportCount = sportCount;
    this.sportGl1 = sportGl1;
    this.sportGl2 = sportGl2;
    this.sportHour = sportHour;
    this.sportItemName1 = sportItemName1;
    this.sportItemName2 = sportItemName2;
    this.sportItemName3 = sportItemName3;
    this.sportItemTitleValue1 = sportItemTitleValue1;
    this.sportItemTitleValue2 = sportItemTitleValue2;
    this.sportItemTitleValue3 = sportItemTitleValue3;
    this.sportMonth = sportMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root from a container and
    // attaches nothing; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, while
    // attaching is left to the explicit addView below; attachToParent true therefore needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_sport_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemSportMonthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump straight to the throw below; id always holds
    // the resource of the lookup in progress, so the message matches the child that was not found.
    missingId: {
      id = R.id.bg;

      // The cast assumes the view under this id is a ConstraintLayout; a view of another class
      // fails here with ClassCastException, not with the missing-view message.
      ConstraintLayout bg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bg);
      if (bg == null) {
        break missingId;
      }

      id = R.id.item1_container;

      Group item1Container = (Group) ViewBindings.findChildViewById(rootView, R.id.item1_container);
      if (item1Container == null) {
        break missingId;
      }

      id = R.id.item2_container;

      Group item2Container = (Group) ViewBindings.findChildViewById(rootView, R.id.item2_container);
      if (item2Container == null) {
        break missingId;
      }

      id = R.id.item3_container;

      Group item3Container = (Group) ViewBindings.findChildViewById(rootView, R.id.item3_container);
      if (item3Container == null) {
        break missingId;
      }

      id = R.id.sport_arrow;

      FrameLayout sportArrow = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.sport_arrow);
      if (sportArrow == null) {
        break missingId;
      }

      id = R.id.sport_cost;

      TextView sportCost = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_cost);
      if (sportCost == null) {
        break missingId;
      }

      id = R.id.sport_count;

      TextView sportCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_count);
      if (sportCount == null) {
        break missingId;
      }

      id = R.id.sport_gl1;

      Guideline sportGl1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.sport_gl1);
      if (sportGl1 == null) {
        break missingId;
      }

      id = R.id.sport_gl2;

      Guideline sportGl2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.sport_gl2);
      if (sportGl2 == null) {
        break missingId;
      }

      id = R.id.sport_hour;

      TextView sportHour = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_hour);
      if (sportHour == null) {
        break missingId;
      }

      id = R.id.sport_item_name1;

      TextView sportItemName1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_item_name1);
      if (sportItemName1 == null) {
        break missingId;
      }

      id = R.id.sport_item_name2;

      TextView sportItemName2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_item_name2);
      if (sportItemName2 == null) {
        break missingId;
      }

      id = R.id.sport_item_name3;

      TextView sportItemName3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_item_name3);
      if (sportItemName3 == null) {
        break missingId;
      }

      id = R.id.sport_item_title_value1;

      UnitView sportItemTitleValue1 = (UnitView) ViewBindings.findChildViewById(rootView, R.id.sport_item_title_value1);
      if (sportItemTitleValue1 == null) {
        break missingId;
      }

      id = R.id.sport_item_title_value2;

      UnitView sportItemTitleValue2 = (UnitView) ViewBindings.findChildViewById(rootView, R.id.sport_item_title_value2);
      if (sportItemTitleValue2 == null) {
        break missingId;
      }

      id = R.id.sport_item_title_value3;

      UnitView sportItemTitleValue3 = (UnitView) ViewBindings.findChildViewById(rootView, R.id.sport_item_title_value3);
      if (sportItemTitleValue3 == null) {
        break missingId;
      }

      id = R.id.sport_month;

      TextView sportMonth = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_month);
      if (sportMonth == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; rootView is cast rather than checked,
      // so a root that is not a FrameLayout throws ClassCastException here.
      return new ItemSportMonthBinding((FrameLayout) rootView, bg, item1Container, item2Container,
          item3Container, sportArrow, sportCost, sportCount, sportGl1, sportGl2, sportHour,
          sportItemName1, sportItemName2, sportItemName3, sportItemTitleValue1,
          sportItemTitleValue2, sportItemTitleValue3, sportMonth);
    }
    // getResourceName returns the full package:type/entry form, so a missing sport_month gives a
    // message ending in ":id/sport_month".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
