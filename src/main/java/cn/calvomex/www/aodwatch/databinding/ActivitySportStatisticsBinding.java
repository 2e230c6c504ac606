/*
 * Binds the sport statistics layout, rooted in a LinearLayout, to its LinearLayoutCompat container
 * and ten SportCardView children, held as typed fields. inflate builds the view tree from
 * R.layout.activity_sport_statistics and passes its root to bind. bind looks up each child by id
 * in a fixed order and constructs the binding only when all eleven are found. The first missing id
 * ends the lookup with a NullPointerException naming it, so a caller gets either a fully populated
 * binding or none.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.SportCardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySportStatisticsBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayoutCompat, so the layout must hold that type under sport_card_container
   * or the cast in bind throws ClassCastException.
   */
  public final LinearLayoutCompat sportCardContainer;

  /**
   * This and the nine SportCardView fields after it each map to one sport_card_ id and are
   * non-null once bind returns.
   */
  public final SportCardView sportCardMountaineering;

  public final SportCardView sportCardOnFoot;

  public final SportCardView sportCardRideInRoom;

  public final SportCardView sportCardRideOutdoor;

  public final SportCardView sportCardRunInRoom;

  public final SportCardView sportCardRunOutdoor;

  public final SportCardView sportCardStepInRoom;

  public final SportCardView sportCardStepOutdoor;

  public final SportCardView sportCardSwim;

  public final SportCardView sportCardTrailRunning;

  private ActivitySportStatisticsBinding(LinearLayout rootView,
      LinearLayoutCompat sportCardContainer, SportCardView sportCardMountaineering,
      SportCardView sportCardOnFoot, SportCardView sportCardRideInRoom,
      SportCardView sportCardRideOutdoor, SportCardView sportCardRunInRoom,
      SportCardView sportCardRunOutdoor, SportCardView sportCardStepInRoom,
      SportCardView sportCardStepOutdoor, SportCardView sportCardSwim,
      SportCardView sportCardTrailRunning) {
    this.rootView = rootView;
    this.sportCardContainer = sportCardContainer;
    this.sportCardMountaineering = sportCardMountaineering;
    this.sportCardOnFoot = sportCardOnFoot;
    this.sportCardRideInRoom = sportCardRideInRoom;
    this.sportCardRideOutdoor = sportCardRideOutdoor;
    this.sportCardRunInRoom = sportCardRunInRoom;
    this.sportCardRunOutdoor = sportCardRunOutdoor;
    this.sportCardStepInRoom = sportCardStepInRoom;
    this.sportCardStepOutdoor = sportCardStepOutdoor;
    this.sportCardSwim = sportCardSwim;
    this.sportCardTrailRunning = sportCardTrailRunning;
  }

  /**
   * Expects view to be the LinearLayout root of this layout, or any tree holding all eleven ids
   * with matching classes; each level of nesting runs only if the previous lookup succeeded.
   */
  public static ActivitySportStatisticsBinding bind(View view) {
    // id holds the view being looked up, so the error names the first missing one
    int id;
    // No break targets this label: when a lookup returns null, control drops out of the nested ifs
    // to the throw below, with id still set to that lookup.
    missingId: {
      id = R.id.sport_card_container;
      // ViewBindings.findChildViewById returns null when the id is not found. The cast throws if the id belongs
      // to a view of another type.
      LinearLayoutCompat sportCardContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (sportCardContainer != null) {
        id = R.id.sport_card_mountaineering;
        SportCardView sportCardMountaineering = (SportCardView) ViewBindings.findChildViewById(view, id);
        if (sportCardMountaineering != null) {
          id = R.id.sport_card_on_foot;
          SportCardView sportCardOnFoot = (SportCardView) ViewBindings.findChildViewById(view, id);
          if (sportCardOnFoot != null) {
            id = R.id.sport_card_ride_in_room;
            SportCardView sportCardRideInRoom = (SportCardView) ViewBindings.findChildViewById(view, id);
            if (sportCardRideInRoom != null) {
              id = R.id.sport_card_ride_outdoor;
              SportCardView sportCardRideOutdoor = (SportCardView) ViewBindings.findChildViewById(view, id);
              if (sportCardRideOutdoor != null) {
                id = R.id.sport_card_run_in_room;
                SportCardView sportCardRunInRoom = (SportCardView) ViewBindings.findChildViewById(view, id);
                if (sportCardRunInRoom != null) {
                  id = R.id.sport_card_run_outdoor;
                  SportCardView sportCardRunOutdoor = (SportCardView) ViewBindings.findChildViewById(view, id);
                  if (sportCardRunOutdoor != null) {
                    id = R.id.sport_card_step_in_room;
                    SportCardView sportCardStepInRoom = (SportCardView) ViewBindings.findChildViewById(view, id);
                    if (sportCardStepInRoom != null) {
                      id = R.id.sport_card_step_outdoor;
                      SportCardView sportCardStepOutdoor = (SportCardView) ViewBindings.findChildViewById(view, id);
                      if (sportCardStepOutdoor != null) {
                        id = R.id.sport_card_swim;
                        SportCardView sportCardSwim = (SportCardView) ViewBindings.findChildViewById(view, id);
                        if (sportCardSwim != null) {
                          id = R.id.sport_card_trail_running;
                          SportCardView sportCardTrailRunning = (SportCardView) ViewBindings.findChildViewById(view, id);
                          if (sportCardTrailRunning != null) {
                            // The root cast runs only after every child is found, so a root of the
                            // wrong class surfaces as ClassCastException, not as the missing-view
                            // error.
                            return new ActivitySportStatisticsBinding((LinearLayout) view, sportCardContainer, sportCardMountaineering, sportCardOnFoot, sportCardRideInRoom, sportCardRideOutdoor, sportCardRunInRoom, sportCardRunOutdoor, sportCardStepInRoom, sportCardStepOutdoor, sportCardSwim, sportCardTrailRunning);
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
    // For example, if sport_card_swim is absent, id was last set to R.id.sport_card_swim and the
    // message ends with a name of the form package:id/sport_card_swim.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  public static ActivitySportStatisticsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // returning the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_sport_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no parent, the inflated root gets no layout params from a container.
   */
  public static ActivitySportStatisticsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
