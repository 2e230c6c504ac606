/*
 * Binds the eighteen child views of the older normal sport details layout into typed fields:
 * fourteen text views plus a Space, a Guideline, a CardView container and a constraint Group. bind
 * resolves them in a fixed order and builds an instance only after all eighteen are non-null,
 * throwing with the name of the first absent id otherwise. inflate adds the layout into a required
 * parent and binds that parent, so the parent is the root. Apart from the root, the class holds
 * only these final references and no other state.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import cn.calvomex.www.aodwatch.test.R;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class LayoutSportDetailsNormalOldBinding implements ViewBinding {
  private final View rootView;

  public final TextView sportDetailsAllDistance;

  public final TextView sportDetailsAllHeat;

  public final TextView sportDetailsAllHeatTitle;

  public final TextView sportDetailsAveCadence;

  public final TextView sportDetailsAveCadenceTitle;

  public final TextView sportDetailsAveSpeed;

  public final TextView sportDetailsAveSpeedTitle;

  /**
   * A Space bound like the other children, so its absence fails bind even though it shows no
   * content.
   */
  public final Space sportDetailsBottom;

  /**
   * A Guideline is a View, so it is found by id like any other child and must be present for bind
   * to succeed.
   */
  public final Guideline sportDetailsCenter;

  public final TextView sportDetailsHeight;

  public final TextView sportDetailsHeightTitle;

  public final TextView sportDetailsMileageTitle;

  public final CardView sportDetailsNormalContainer;

  /**
   * A constraint Group is itself a view in the hierarchy, so it is looked up and required like the
   * visible children.
   */
  public final Group sportDetailsNormalGroup;

  public final TextView sportDetailsRise;

  public final TextView sportDetailsRiseTitle;

  public final TextView sportDetailsSpeed;

  public final TextView sportDetailsSpeedTitle;

  private LayoutSportDetailsNormalOldBinding(View rootView, TextView sportDetailsAllDistance,
      TextView sportDetailsAllHeat, TextView sportDetailsAllHeatTitle,
      TextView sportDetailsAveCadence, TextView sportDetailsAveCadenceTitle,
      TextView sportDetailsAveSpeed, TextView sportDetailsAveSpeedTitle, Space sportDetailsBottom,
      Guideline sportDetailsCenter, TextView sportDetailsHeight, TextView sportDetailsHeightTitle,
      TextView sportDetailsMileageTitle, CardView sportDetailsNormalContainer,
      Group sportDetailsNormalGroup, TextView sportDetailsRise, TextView sportDetailsRiseTitle,
      TextView sportDetailsSpeed, TextView sportDetailsSpeedTitle) {
    this.rootView = rootView;
    this.sportDetailsAllDistance = sportDetailsAllDistance;
    this.sportDetailsAllHeat = sportDetailsAllHeat;
    this.sportDetailsAllHeatTitle = sportDetailsAllHeatTitle;
    this.sportDetailsAveCadence = sportDetailsAveCadence;
    this.sportDetailsAveCadenceTitle = sportDetailsAveCadenceTitle;
    this.sportDetailsAveSpeed = sportDetailsAveSpeed;
    this.sportDetailsAveSpeedTitle = sportDetailsAveSpeedTitle;
    this.sportDetailsBottom = sportDetailsBottom;
    this.sportDetailsCenter = sportDetailsCenter;
    this.sportDetailsHeight = sportDetailsHeight;
    this.sportDetailsHeightTitle = sportDetailsHeightTitle;
    this.sportDetailsMileageTitle = sportDetailsMileageTitle;
    this.sportDetailsNormalContainer = sportDetailsNormalContainer;
    this.sportDetailsNormalGroup = sportDetailsNormalGroup;
    this.sportDetailsRise = sportDetailsRise;
    this.sportDetailsRiseTitle = sportDetailsRiseTitle;
    this.sportDetailsSpeed = sportDetailsSpeed;
    this.sportDetailsSpeedTitle = sportDetailsSpeedTitle;
  }

  public static LayoutSportDetailsNormalOldBinding bind(View view) {
    // Tracks the id of the current lookup; the first failure leaves id at that view, e.g. a
    // missing sport_details_center means the eight lookups before it succeeded and the message
    // names the ninth id.
    int id;
    id = R.id.sport_details_all_distance;
    TextView sportDetailsAllDistance = ViewBindings.findChildViewById(view, id);
    if (sportDetailsAllDistance != null) {
      id = R.id.sport_details_all_heat;
      TextView sportDetailsAllHeat = ViewBindings.findChildViewById(view, id);
      if (sportDetailsAllHeat != null) {
        id = R.id.sport_details_all_heat_title;
        TextView sportDetailsAllHeatTitle = ViewBindings.findChildViewById(view, id);
        if (sportDetailsAllHeatTitle != null) {
          id = R.id.sport_details_ave_cadence;
          TextView sportDetailsAveCadence = ViewBindings.findChildViewById(view, id);
          if (sportDetailsAveCadence != null) {
            id = R.id.sport_details_ave_cadence_title;
            TextView sportDetailsAveCadenceTitle = ViewBindings.findChildViewById(view, id);
            if (sportDetailsAveCadenceTitle != null) {
              id = R.id.sport_details_ave_speed;
              TextView sportDetailsAveSpeed = ViewBindings.findChildViewById(view, id);
              if (sportDetailsAveSpeed != null) {
                id = R.id.sport_details_ave_speed_title;
                TextView sportDetailsAveSpeedTitle = ViewBindings.findChildViewById(view, id);
                if (sportDetailsAveSpeedTitle != null) {
                  id = R.id.sport_details_bottom;
                  // The lookup's return type is inferred from the variable, so a view with this id
                  // that is not a Space fails with ClassCastException at this assignment rather
                  // than returning null.
                  Space sportDetailsBottom = ViewBindings.findChildViewById(view, id);
                  if (sportDetailsBottom != null) {
                    id = R.id.sport_details_center;
                    Guideline sportDetailsCenter = ViewBindings.findChildViewById(view, id);
                    if (sportDetailsCenter != null) {
                      id = R.id.sport_details_height;
                      TextView sportDetailsHeight = ViewBindings.findChildViewById(view, id);
                      if (sportDetailsHeight != null) {
                        id = R.id.sport_details_height_title;
                        TextView sportDetailsHeightTitle = ViewBindings.findChildViewById(view, id);
                        if (sportDetailsHeightTitle != null) {
                          id = R.id.sport_details_mileage_title;
                          TextView sportDetailsMileageTitle = ViewBindings.findChildViewById(view, id);
                          if (sportDetailsMileageTitle != null) {
                            id = R.id.sport_details_normal_container;
                            // Same typed lookup as the others: a sport_details_normal_container
                            // that is not a CardView throws ClassCastException here instead of
                            // reaching the missing-view message.
                            CardView sportDetailsNormalContainer = ViewBindings.findChildViewById(view, id);
                            if (sportDetailsNormalContainer != null) {
                              id = R.id.sport_details_normal_group;
                              Group sportDetailsNormalGroup = ViewBindings.findChildViewById(view, id);
                              if (sportDetailsNormalGroup != null) {
                                id = R.id.sport_details_rise;
                                TextView sportDetailsRise = ViewBindings.findChildViewById(view, id);
                                if (sportDetailsRise != null) {
                                  id = R.id.sport_details_rise_title;
                                  TextView sportDetailsRiseTitle = ViewBindings.findChildViewById(view, id);
                                  if (sportDetailsRiseTitle != null) {
                                    id = R.id.sport_details_speed;
                                    TextView sportDetailsSpeed = ViewBindings.findChildViewById(view, id);
                                    if (sportDetailsSpeed != null) {
                                      id = R.id.sport_details_speed_title;
                                      TextView sportDetailsSpeedTitle = ViewBindings.findChildViewById(view, id);
                                      if (sportDetailsSpeedTitle != null) {
                                        // Reached only when all eighteen references are non-null;
                                        // the arguments follow the constructor's parameter order,
                                        // which matches the lookup order.
                                        return new LayoutSportDetailsNormalOldBinding(view, sportDetailsAllDistance, sportDetailsAllHeat, sportDetailsAllHeatTitle, sportDetailsAveCadence, sportDetailsAveCadenceTitle, sportDetailsAveSpeed, sportDetailsAveSpeedTitle, sportDetailsBottom, sportDetailsCenter, sportDetailsHeight, sportDetailsHeightTitle, sportDetailsMileageTitle, sportDetailsNormalContainer, sportDetailsNormalGroup, sportDetailsRise, sportDetailsRiseTitle, sportDetailsSpeed, sportDetailsSpeedTitle);
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Any failed check falls through to here; the resource name is looked up only on this path, so
    // a successful bind never touches Resources.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static LayoutSportDetailsNormalOldBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException naming it, since the layout
    // cannot be bound without a group to hold it.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent the inflater adds the inflated views directly into parent instead of
    // returning a detached tree.
    inflater.inflate(R.layout.layout_sport_details_normal_old, parent);
    // The lookups then run under parent, so other children already in parent stay in place
    // alongside the new views.
    return bind(parent);
  }

  @Override
  public View getRoot() {
    // Returns the view handed to bind, which after inflate is the caller's parent group.
    return rootView;
  }
}
