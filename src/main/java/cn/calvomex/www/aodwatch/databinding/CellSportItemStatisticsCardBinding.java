/*
 * Gives typed access to a sport statistics card: a background image, a sport label with its icon,
 * and text for calorie, date, distance, hours and minutes. Either inflate overload inflates the
 * layout and passes the root to bind. bind checks all eight child ids in a fixed order before
 * constructing anything, so a returned binding never holds a null field. The first id that cannot
 * be found ends the search and is reported by resource name in a NullPointerException.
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

public final class CellSportItemStatisticsCardBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatImageView cardBkImg;

  public final AppCompatTextView sportCalorie;

  public final AppCompatTextView sportDate;

  public final AppCompatTextView sportDistance;

  public final AppCompatTextView sportLabel;

  /**
   * Typed as plain ImageView, so the layout may use ImageView or any subclass under this id,
   * including AppCompatImageView.
   */
  public final ImageView sportLabelImg;

  public final AppCompatTextView sportTimeHour;

  public final AppCompatTextView sportTimeMinute;

  private CellSportItemStatisticsCardBinding(CardView rootView,
      AppCompatImageView cardBkImg, AppCompatTextView sportCalorie,
      AppCompatTextView sportDate, AppCompatTextView sportDistance,
      AppCompatTextView sportLabel, ImageView sportLabelImg,
      AppCompatTextView sportTimeHour, AppCompatTextView sportTimeMinute) {
    this.rootView = rootView;
    this.cardBkImg = cardBkImg;
    this.sportCalorie = sportCalorie;
    this.sportDate = sportDate;
    this.sportDistance = sportDistance;
    this.sportLabel = sportLabel;
    this.sportLabelImg = sportLabelImg;
    this.sportTimeHour = sportTimeHour;
    this.sportTimeMinute = sportTimeMinute;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CellSportItemStatisticsCardBinding bind(View view) {
    int id;
    // Lookups run in the order cardBkImg, sportCalorie, sportDate, sportDistance, sportLabel,
    // sportLabelImg, sportTimeHour, sportTimeMinute. If, say, sportDate and sportTimeMinute are
    // both absent, the break happens at sportDate, so only that id is reported and the last three
    // lookups never run.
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
      id = R.id.sportLabelImg;
      // A plain ImageView cast accepts any image view class under this id. Only a non-ImageView
      // there would fail with ClassCastException.
      ImageView sportLabelImg = (ImageView) ViewBindings.findChildViewById(view, id);
      if (sportLabelImg == null) {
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
      // The constructor receives only non-null references, since every null case has already
      // broken out of the block above.
      return new CellSportItemStatisticsCardBinding((CardView) view, cardBkImg, sportCalorie,
          sportDate, sportDistance, sportLabel, sportLabelImg, sportTimeHour, sportTimeMinute);
    }
    // Reached only through a break. id holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CellSportItemStatisticsCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws.
   */
  public static CellSportItemStatisticsCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the card root, which bind requires. When parent is
    // given, it still supplies layout params.
    View rootView = inflater.inflate(R.layout.cell_sport_item_statistics_card, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
