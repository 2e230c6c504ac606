/*
 * Binds a sport-day item layout whose root is a LinearLayoutCompat and also serves as the bg
 * field. inflate creates the layout, optionally attaches it, and hands the root to bind. bind
 * casts the root first, then resolves eight children by ID in order. If any child is missing, bind
 * throws a NullPointerException naming it; otherwise it returns a binding whose fields stay fixed.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemSportDaysBinding implements ViewBinding {
  /**
   * bind passes the same object as both rootView and bg, so getRoot and bg always refer to one
   * view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not looked up by ID; any change made through bg, such as a background, applies to the root
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat bg;

  @NonNull
  public final AppCompatTextView sportCalorie;

  @NonNull
  public final TextView sportDate;

  @NonNull
  public final AppCompatTextView sportDistance;

  @NonNull
  public final AppCompatTextView sportDistanceUnit;

  @NonNull
  public final ImageView sportIc;

  @NonNull
  public final AppCompatTextView sportTimeHour;

  @NonNull
  public final AppCompatTextView sportTimeMinute;

  @NonNull
  public final TextView sportTitle;

  /**
   * Private; bind is the only caller and passes the cast root twice, once as rootView and once as
   * bg.
   */
  private ItemSportDaysBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bg, @NonNull AppCompatTextView sportCalorie,
      @NonNull TextView sportDate, @NonNull AppCompatTextView sportDistance,
      @NonNull AppCompatTextView sportDistanceUnit, @NonNull ImageView sportIc,
      @NonNull AppCompatTextView sportTimeHour, @NonNull AppCompatTextView sportTimeMinute,
      @NonNull TextView sportTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.sportCalorie = sportCalorie;
    this.sportDate = sportDate;
    this.sportDistance = sportDistance;
    this.sportDistanceUnit = sportDistanceUnit;
    this.sportIc = sportIc;
    this.sportTimeHour = sportTimeHour;
    this.sportTimeMinute = sportTimeMinute;
    this.sportTitle = sportTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the row carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done separately so the row itself
    // is returned.
    View root = inflater.inflate(R.layout.item_sport_days, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportDaysBinding bind(@NonNull View rootView) {
    // The root view itself serves as the "bg" view.
    LinearLayoutCompat bg = (LinearLayoutCompat) rootView;

    // The root cast above runs before any ID is checked, so a root of another type throws
    // ClassCastException instead of the missing-view NullPointerException.
    int id;
    missingId: {
      // The IDs below mix camelCase and snake_case forms, and each must match its layout ID
      // exactly for the lookup to find it.
      id = R.id.sportCalorie;
      AppCompatTextView sportCalorie = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.sportCalorie);
      if (sportCalorie == null) {
        break missingId;
      }

      id = R.id.sport_date;
      TextView sportDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_date);
      if (sportDate == null) {
        break missingId;
      }

      id = R.id.sportDistance;
      AppCompatTextView sportDistance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.sportDistance);
      if (sportDistance == null) {
        break missingId;
      }

      id = R.id.sportDistanceUnit;
      AppCompatTextView sportDistanceUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.sportDistanceUnit);
      if (sportDistanceUnit == null) {
        break missingId;
      }

      id = R.id.sport_ic;
      ImageView sportIc = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sport_ic);
      if (sportIc == null) {
        break missingId;
      }

      // Hours and minutes are separate views, so both must exist in the layout even if only one is
      // shown.
      id = R.id.sportTimeHour;
      AppCompatTextView sportTimeHour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.sportTimeHour);
      if (sportTimeHour == null) {
        break missingId;
      }

      id = R.id.sportTimeMinute;
      AppCompatTextView sportTimeMinute = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.sportTimeMinute);
      if (sportTimeMinute == null) {
        break missingId;
      }

      id = R.id.sport_title;
      TextView sportTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.sport_title);
      if (sportTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside bg, which is the same object.
      return new ItemSportDaysBinding((LinearLayoutCompat) rootView, bg, sportCalorie, sportDate,
          sportDistance, sportDistanceUnit, sportIc, sportTimeHour, sportTimeMinute, sportTitle);
    }
    // For example, if sport_ic is absent, the first four lookups succeed and id stays at sport_ic.
    // sportTimeHour, sportTimeMinute and sport_title are never searched, and the message ends with
    // "id/sport_ic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
