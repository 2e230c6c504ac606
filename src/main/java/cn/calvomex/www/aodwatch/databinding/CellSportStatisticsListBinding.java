/*
 * Gives typed access to one row of a sport statistics list, held in a card. The row has a
 * newest-date text, calorie, distance, label and time texts, a flag image, and two
 * LinearLayoutCompat containers. An inflate overload inflates the layout and passes the root to
 * bind. bind requires all nine ids to resolve before constructing the binding. The first missing
 * id ends the search and is reported by its resource name.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

public final class CellSportStatisticsListBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatTextView newestDate;

  public final AppCompatTextView sportCalorie;

  public final AppCompatTextView sportDistance;

  /**
   * Bound as a container, so callers hold the group around the distance text as well as the text
   * view itself.
   */
  public final LinearLayoutCompat sportDistanceContainer;

  public final AppCompatImageView sportFlag;

  public final AppCompatTextView sportLabel;

  /**
   * Also a container reference. Its cast requires the layout to use LinearLayoutCompat or a
   * subclass under this id.
   */
  public final LinearLayoutCompat sportLabelPanel;

  public final AppCompatTextView sportTimeHour;

  public final AppCompatTextView sportTimeMinute;

  private CellSportStatisticsListBinding(CardView rootView,
      AppCompatTextView newestDate, AppCompatTextView sportCalorie,
      AppCompatTextView sportDistance,
      LinearLayoutCompat sportDistanceContainer, AppCompatImageView sportFlag,
      AppCompatTextView sportLabel, LinearLayoutCompat sportLabelPanel,
      AppCompatTextView sportTimeHour, AppCompatTextView sportTimeMinute) {
    this.rootView = rootView;
    this.newestDate = newestDate;
    this.sportCalorie = sportCalorie;
    this.sportDistance = sportDistance;
    this.sportDistanceContainer = sportDistanceContainer;
    this.sportFlag = sportFlag;
    this.sportLabel = sportLabel;
    this.sportLabelPanel = sportLabelPanel;
    this.sportTimeHour = sportTimeHour;
    this.sportTimeMinute = sportTimeMinute;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CellSportStatisticsListBinding bind(View view) {
    int id;
    // Ids are resolved in the order newestDate, sportCalorie, sportDistance,
    // sportDistanceContainer, sportFlag, sportLabel, sportLabelPanel, sportTimeHour,
    // sportTimeMinute. If sportFlag is the first one absent, four lookups succeed and the fifth
    // breaks. id is left as R.id.sportFlag, and the remaining four are never looked up.
    missingId: {
      id = R.id.newestDate;
      AppCompatTextView newestDate = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (newestDate == null) {
        break missingId;
      }
      id = R.id.sportCalorie;
      AppCompatTextView sportCalorie = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (sportCalorie == null) {
        break missingId;
      }
      id = R.id.sportDistance;
      AppCompatTextView sportDistance = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (sportDistance == null) {
        break missingId;
      }
      id = R.id.sportDistanceContainer;
      // The container must be a LinearLayoutCompat or subclass. A plain LinearLayout under this id
      // throws ClassCastException, because LinearLayoutCompat does not extend LinearLayout.
      LinearLayoutCompat sportDistanceContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (sportDistanceContainer == null) {
        break missingId;
      }
      id = R.id.sportFlag;
      AppCompatImageView sportFlag = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (sportFlag == null) {
        break missingId;
      }
      id = R.id.sportLabel;
      AppCompatTextView sportLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (sportLabel == null) {
        break missingId;
      }
      id = R.id.sportLabelPanel;
      LinearLayoutCompat sportLabelPanel = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (sportLabelPanel == null) {
        break missingId;
      }
      id = R.id.sportTimeHour;
      AppCompatTextView sportTimeHour = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (sportTimeHour == null) {
        break missingId;
      }
      id = R.id.sportTimeMinute;
      AppCompatTextView sportTimeMinute = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (sportTimeMinute == null) {
        break missingId;
      }
      // Reached only when all nine lookups returned non-null, so no field of the returned binding
      // is null.
      return new CellSportStatisticsListBinding((CardView) view, newestDate, sportCalorie,
          sportDistance, sportDistanceContainer, sportFlag, sportLabel, sportLabelPanel,
          sportTimeHour, sportTimeMinute);
    }
    // id here is the one whose lookup failed. getResourceName turns it into the readable
    // "package:id/name" form used in the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CellSportStatisticsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static CellSportStatisticsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that inflate returns the card root that bind casts.
    // When parent is non-null, it still provides layout params, and attaching is done separately
    // just below.
    View rootView = inflater.inflate(R.layout.cell_sport_statistics_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
