/*
 * Binds a sport-summary header layout rooted at a ConstraintLayout, exposing two guidelines and
 * three value text views. inflate creates the layout and gives the root to bind. bind looks up the
 * five children by ID in order and stops at the first missing one, throwing a NullPointerException
 * with that ID's resource name. On success it returns a binding whose fields are all non-null.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemSportHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout only after all children are
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required like the text views, so removing one from the layout makes bind throw
   * even though it is never drawn.
   */
  @NonNull
  public final Guideline g1;

  @NonNull
  public final Guideline g2;

  @NonNull
  public final TextView sportHeaderValueCost;

  @NonNull
  public final TextView sportHeaderValueCount;

  @NonNull
  public final TextView sportHeaderValueHour;

  /**
   * Private; only bind constructs it, once every lookup has returned non-null.
   */
  private ItemSportHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline g1,
      @NonNull Guideline g2, @NonNull TextView sportHeaderValueCost,
      @NonNull TextView sportHeaderValueCount, @NonNull TextView sportHeaderValueHour) {
    this.rootView = rootView;
    this.g1 = g1;
    this.g2 = g2;
    this.sportHeaderValueCost = sportHeaderValueCost;
    this.sportHeaderValueCount = sportHeaderValueCount;
    this.sportHeaderValueHour = sportHeaderValueHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the header carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the header itself is returned for attaching
    // below.
    View root = inflater.inflate(R.layout.item_sport_header, parent, false);
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its ID so that a break leaves id naming the view that was not
      // found.
      id = R.id.g1;
      Guideline g1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.g1);
      if (g1 == null) {
        break missingId;
      }

      id = R.id.g2;
      Guideline g2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.g2);
      if (g2 == null) {
        break missingId;
      }

      id = R.id.sport_header_value_cost;
      TextView sportHeaderValueCost = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_header_value_cost);
      if (sportHeaderValueCost == null) {
        break missingId;
      }

      id = R.id.sport_header_value_count;
      TextView sportHeaderValueCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_header_value_count);
      if (sportHeaderValueCount == null) {
        break missingId;
      }

      id = R.id.sport_header_value_hour;
      TextView sportHeaderValueHour = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_header_value_hour);
      if (sportHeaderValueHour == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // lookups succeeded.
      return new ItemSportHeaderBinding((ConstraintLayout) rootView, g1, g2, sportHeaderValueCost,
          sportHeaderValueCount, sportHeaderValueHour);
    }
    // For example, if sport_header_value_count is absent, g1, g2 and the cost view are found and
    // id stays at that count ID. The hour view is never searched, and the message ends with
    // "id/sport_header_value_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
