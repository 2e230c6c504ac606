/*
 * Gives typed access to the eight child views of the sport card layout: one ImageView and seven
 * text views. bind walks the ids in a fixed order and returns an instance only when every one
 * resolves; otherwise it throws with the name of the first id that did not. inflate requires a
 * parent, adds the layout's views straight into it and binds that parent, so the parent becomes
 * the root that getRoot returns.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calvomex.www.aodwatch.test.R;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class LayoutSportCardBinding implements ViewBinding {
  /**
   * The view given to bind; it is not cast, so any view that holds these children is accepted as
   * the root.
   */
  private final View rootView;

  public final ImageView sportCardIc;

  public final TextView sportCardTitle;

  public final TextView sportCardTitleHeat;

  public final TextView sportCardTitleTime;

  public final TextView sportCardUnitHeat;

  public final TextView sportCardUnitTime;

  public final TextView sportCardValueHeat;

  public final TextView sportCardValueTime;

  private LayoutSportCardBinding(View rootView, ImageView sportCardIc, TextView sportCardTitle,
      TextView sportCardTitleHeat, TextView sportCardTitleTime, TextView sportCardUnitHeat,
      TextView sportCardUnitTime, TextView sportCardValueHeat, TextView sportCardValueTime) {
    this.rootView = rootView;
    this.sportCardIc = sportCardIc;
    this.sportCardTitle = sportCardTitle;
    this.sportCardTitleHeat = sportCardTitleHeat;
    this.sportCardTitleTime = sportCardTitleTime;
    this.sportCardUnitHeat = sportCardUnitHeat;
    this.sportCardUnitTime = sportCardUnitTime;
    this.sportCardValueHeat = sportCardValueHeat;
    this.sportCardValueTime = sportCardValueTime;
  }

  public static LayoutSportCardBinding bind(View view) {
    // Updated before each lookup, so after a failed one it still holds that id; e.g. if
    // sport_card_unit_heat is missing, the four earlier lookups succeed and the message names
    // sport_card_unit_heat, the fifth id.
    int id;
    id = R.id.sport_card_ic;
    ImageView sportCardIc = ViewBindings.findChildViewById(view, id);
    if (sportCardIc != null) {
      id = R.id.sport_card_title;
      TextView sportCardTitle = ViewBindings.findChildViewById(view, id);
      if (sportCardTitle != null) {
        id = R.id.sport_card_title_heat;
        TextView sportCardTitleHeat = ViewBindings.findChildViewById(view, id);
        if (sportCardTitleHeat != null) {
          id = R.id.sport_card_title_time;
          TextView sportCardTitleTime = ViewBindings.findChildViewById(view, id);
          if (sportCardTitleTime != null) {
            id = R.id.sport_card_unit_heat;
            TextView sportCardUnitHeat = ViewBindings.findChildViewById(view, id);
            if (sportCardUnitHeat != null) {
              id = R.id.sport_card_unit_time;
              TextView sportCardUnitTime = ViewBindings.findChildViewById(view, id);
              if (sportCardUnitTime != null) {
                id = R.id.sport_card_value_heat;
                TextView sportCardValueHeat = ViewBindings.findChildViewById(view, id);
                if (sportCardValueHeat != null) {
                  id = R.id.sport_card_value_time;
                  TextView sportCardValueTime = ViewBindings.findChildViewById(view, id);
                  if (sportCardValueTime != null) {
                    return new LayoutSportCardBinding(view, sportCardIc, sportCardTitle, sportCardTitleHeat, sportCardTitleTime, sportCardUnitHeat, sportCardUnitTime, sportCardValueHeat, sportCardValueTime);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric id into its
    // resource name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static LayoutSportCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Fails fast with a NullPointerException naming parent, because the layout's views must go
    // into an existing group before they can be bound.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_sport_card, parent);
    // Binding parent means getRoot returns the caller's group, not a separate root view.
    return bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
