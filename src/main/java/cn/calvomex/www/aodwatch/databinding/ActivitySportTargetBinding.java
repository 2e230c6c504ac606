/*
 * Binds the sport target layout, rooted in a LinearLayout, to three TextViews, three
 * ProgressBarViews and one Button held as typed fields. inflate creates the view tree from
 * R.layout.activity_sport_target and passes it to bind. bind resolves the seven children by id in
 * a fixed order and constructs the binding only when every one is present. The first missing id
 * stops the lookup and is reported in a NullPointerException; the fields are final and set once by
 * the private constructor.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.ProgressBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySportTargetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView sportDistanceStep;

  public final TextView sportHeatStep;

  /**
   * Declared as ProgressBarView, like sportTargetHeatPb and sportTargetStepPb; bind casts each
   * lookup to that type, so another view class under these ids throws ClassCastException.
   */
  public final ProgressBarView sportTargetDistancePb;

  public final ProgressBarView sportTargetHeatPb;

  /**
   * Typed as Button, so a view of another class under sport_target_save fails the cast in bind.
   */
  public final Button sportTargetSave;

  public final TextView sportTargetStep;

  public final ProgressBarView sportTargetStepPb;

  private ActivitySportTargetBinding(LinearLayout rootView, TextView sportDistanceStep,
      TextView sportHeatStep, ProgressBarView sportTargetDistancePb,
      ProgressBarView sportTargetHeatPb, Button sportTargetSave, TextView sportTargetStep,
      ProgressBarView sportTargetStepPb) {
    this.rootView = rootView;
    this.sportDistanceStep = sportDistanceStep;
    this.sportHeatStep = sportHeatStep;
    this.sportTargetDistancePb = sportTargetDistancePb;
    this.sportTargetHeatPb = sportTargetHeatPb;
    this.sportTargetSave = sportTargetSave;
    this.sportTargetStep = sportTargetStep;
    this.sportTargetStepPb = sportTargetStepPb;
  }

  /**
   * Looks up the seven ids from sport_distance_step through sport_target_step_pb one at a time;
   * the fixed order decides which id is reported when several are missing.
   */
  public static ActivitySportTargetBinding bind(View view) {
    // id holds the view being looked up, so the error names the first missing one
    int id;
    missingId: {
      id = R.id.sport_distance_step;
      TextView sportDistanceStep = (TextView) ViewBindings.findChildViewById(view, id);
      if (sportDistanceStep != null) {
        id = R.id.sport_heat_step;
        TextView sportHeatStep = (TextView) ViewBindings.findChildViewById(view, id);
        if (sportHeatStep != null) {
          id = R.id.sport_target_distance_pb;
          ProgressBarView sportTargetDistancePb = (ProgressBarView) ViewBindings.findChildViewById(view, id);
          if (sportTargetDistancePb != null) {
            id = R.id.sport_target_heat_pb;
            ProgressBarView sportTargetHeatPb = (ProgressBarView) ViewBindings.findChildViewById(view, id);
            if (sportTargetHeatPb != null) {
              id = R.id.sport_target_save;
              Button sportTargetSave = (Button) ViewBindings.findChildViewById(view, id);
              if (sportTargetSave != null) {
                id = R.id.sport_target_step;
                TextView sportTargetStep = (TextView) ViewBindings.findChildViewById(view, id);
                if (sportTargetStep != null) {
                  id = R.id.sport_target_step_pb;
                  ProgressBarView sportTargetStepPb = (ProgressBarView) ViewBindings.findChildViewById(view, id);
                  if (sportTargetStepPb != null) {
                    return new ActivitySportTargetBinding((LinearLayout) view, sportDistanceStep, sportHeatStep, sportTargetDistancePb, sportTargetHeatPb, sportTargetSave, sportTargetStep, sportTargetStepPb);
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, with sport_target_save and sport_target_step both absent, the walk stops at
    // sport_target_save, so only that name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  public static ActivitySportTargetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_sport_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySportTargetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
