/*
 * Gives typed access to a sport statistics card with a background image, a sport label, an image
 * view, and text for calorie, date, distance, hours, an hour unit and minutes. An inflate overload
 * inflates the layout and forwards its root to bind. bind resolves all nine child ids one after
 * another and builds the binding only after every lookup succeeds. A missing id aborts at that
 * point, and a NullPointerException carries the resource name of that id.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

public final class CellSportItemStatisticsCardNewBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatImageView cardBkImg;

  public final AppCompatTextView sportCalorie;

  public final AppCompatTextView sportDate;

  public final AppCompatTextView sportDistance;

  public final AppCompatTextView sportLabel;

  public final AppCompatTextView sportTimeHour;

  /**
   * Bound separately from sportTimeHour so the hour value and its unit are two distinct text views
   * that can be set independently.
   */
  public final AppCompatTextView sportTimeHourUnit;

  public final AppCompatTextView sportTimeMinute;

  /**
   * Declared as ImageView, so the cast in bind accepts ImageView or any subclass under this id.
   */
  public final ImageView sportView;

  private CellSportItemStatisticsCardNewBinding(CardView rootView,
      AppCompatImageView cardBkImg, AppCompatTextView sportCalorie,
      AppCompatTextView sportDate, AppCompatTextView sportDistance,
      AppCompatTextView sportLabel, AppCompatTextView sportTimeHour,
      AppCompatTextView sportTimeHourUnit, AppCompatTextView sportTimeMinute,
      ImageView sportView) {
    this.rootView = rootView;
    this.cardBkImg = cardBkImg;
    this.sportCalorie = sportCalorie;
    this.sportDate = sportDate;
    this.sportDistance = sportDistance;
    this.sportLabel = sportLabel;
    this.sportTimeHour = sportTimeHour;
    this.sportTimeHourUnit = sportTimeHourUnit;
    this.sportTimeMinute = sportTimeMinute;
    this.sportView = sportView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CellSportItemStatisticsCardNewBinding bind(View view) {
    int id;
    // The order is cardBkImg, sportCalorie, sportDate, sportDistance, sportLabel, sportTimeHour,
    // sportTimeHourUnit, sportTimeMinute, sportView. For example, if only sportTimeHourUnit is
    // absent, the first six lookups succeed and the seventh breaks. id is then
    // R.id.sportTimeHourUnit, and sportTimeMinute and sportView are never searched.
    missingId: {
      id = R.id.cardBkImg;
      AppCompatImageView cardBkImg = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (cardBkImg == null) {
        break missingId;
      }
      id = R.id.sportCalorie;
      AppCompatTextView sportCalorie = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (sportCalorie == null) {
        break missingId;
      }
      id = R.id.sportDate;
      AppCompatTextView sportDate = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (sportDate == null) {
        break missingId;
      }
      id = R.id.sportDistance;
      AppCompatTextView sportDistance = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (sportDistance == null) {
        break missingId;
      }
      id = R.id.sportLabel;
      AppCompatTextView sportLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (sportLabel == null) {
        break missingId;
      }
      id = R.id.sportTimeHour;
      AppCompatTextView sportTimeHour = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (sportTimeHour == null) {
        break missingId;
      }
      id = R.id.sportTimeHourUnit;
      // A view of a different class under this id fails the cast with ClassCastException, not the
      // missing-view exception.
      AppCompatTextView sportTimeHourUnit = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (sportTimeHourUnit == null) {
        break missingId;
      }
      id = R.id.sportTimeMinute;
      AppCompatTextView sportTimeMinute = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (sportTimeMinute == null) {
        break missingId;
      }
      id = R.id.sportView;
      ImageView sportView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (sportView == null) {
        break missingId;
      }
      // Every argument here is non-null, because each null lookup broke out of the block before
      // this return.
      return new CellSportItemStatisticsCardNewBinding((CardView) view, cardBkImg, sportCalorie,
          sportDate, sportDistance, sportLabel, sportTimeHour, sportTimeHourUnit, sportTimeMinute,
          sportView);
    }
    // Converts the integer id into its "package:id/name" form so the exception identifies the
    // absent view by name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CellSportItemStatisticsCardNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since addView is invoked on parent
   * when attaching.
   */
  public static CellSportItemStatisticsCardNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card root that bind casts and searches,
    // not parent. Attaching happens just below when requested.
    View rootView = inflater.inflate(R.layout.cell_sport_item_statistics_card_new, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
