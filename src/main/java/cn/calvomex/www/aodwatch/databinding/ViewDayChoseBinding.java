package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.TgwcWheelView;
import java.util.Objects;

/**
 * Binds view_day_chose, the year, month and day wheels of DayChoseView.
 */
public final class ViewDayChoseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TgwcWheelView tgwcDateDayView;

  @NonNull
  public final TgwcWheelView tgwcDateMonthView;

  @NonNull
  public final TgwcWheelView tgwcDateYearView;

  private ViewDayChoseBinding(@NonNull View rootView, @NonNull TgwcWheelView tgwcDateDayView, @NonNull TgwcWheelView tgwcDateMonthView, @NonNull TgwcWheelView tgwcDateYearView) {
    this.rootView = rootView;
    this.tgwcDateDayView = tgwcDateDayView;
    this.tgwcDateMonthView = tgwcDateMonthView;
    this.tgwcDateYearView = tgwcDateYearView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout has a merge root: its views are added to parent, which becomes the bound root.
   */
  @NonNull
  public static ViewDayChoseBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into an existing parent, so a null parent is refused
    // here, by name.
    Objects.requireNonNull(parent, "parent");
    // This attaches to parent, and the merged views become direct children of parent, so parent is
    // what bind searches and keeps as root.
    inflater.inflate(R.layout.view_day_chose, parent);
    return bind(parent);
  }

  /**
   * Looks each view up in turn; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static ViewDayChoseBinding bind(@NonNull View rootView) {
    int id;
    // If a wheel is missing, the block is left with id naming it and the exception below is
    // thrown.
    missingId: {
      id = R.id.tgwcDateDayView;
      TgwcWheelView tgwcDateDayView = ViewBindings.findChildViewById(rootView, id);
      if (tgwcDateDayView == null) {
        break missingId;
      }

      id = R.id.tgwcDateMonthView;
      TgwcWheelView tgwcDateMonthView = ViewBindings.findChildViewById(rootView, id);
      if (tgwcDateMonthView == null) {
        break missingId;
      }

      id = R.id.tgwcDateYearView;
      TgwcWheelView tgwcDateYearView = ViewBindings.findChildViewById(rootView, id);
      if (tgwcDateYearView == null) {
        break missingId;
      }

      // rootView is kept uncast because the parent may be any view group.
      return new ViewDayChoseBinding(rootView, tgwcDateDayView, tgwcDateMonthView, tgwcDateYearView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
