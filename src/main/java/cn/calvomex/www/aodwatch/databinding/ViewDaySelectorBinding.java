package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;
import java.util.Objects;

/**
 * Binds view_day_selector, the day / week / month tabs of DayWeekMonthChose.
 */
public final class ViewDaySelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView yMDDay;

  @NonNull
  public final AppCompatTextView yMDMonth;

  @NonNull
  public final AppCompatTextView yMDWeek;

  private ViewDaySelectorBinding(@NonNull View rootView, @NonNull AppCompatTextView yMDDay, @NonNull AppCompatTextView yMDMonth, @NonNull AppCompatTextView yMDWeek) {
    this.rootView = rootView;
    this.yMDDay = yMDDay;
    this.yMDMonth = yMDMonth;
    this.yMDWeek = yMDWeek;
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
  public static ViewDaySelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout needs a parent to inflate into, so a null parent fails here with its name.
    Objects.requireNonNull(parent, "parent");
    // The tabs are added straight into parent, which is then bound as the root.
    inflater.inflate(R.layout.view_day_selector, parent);
    return bind(parent);
  }

  /**
   * Looks each view up in turn; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static ViewDaySelectorBinding bind(@NonNull View rootView) {
    int id;
    // If a tab is missing, the block is left with id naming it and the exception below is thrown.
    missingId: {
      id = R.id.yMDDay;
      AppCompatTextView yMDDay = ViewBindings.findChildViewById(rootView, id);
      if (yMDDay == null) {
        break missingId;
      }

      id = R.id.yMDMonth;
      AppCompatTextView yMDMonth = ViewBindings.findChildViewById(rootView, id);
      if (yMDMonth == null) {
        break missingId;
      }

      id = R.id.yMDWeek;
      AppCompatTextView yMDWeek = ViewBindings.findChildViewById(rootView, id);
      if (yMDWeek == null) {
        break missingId;
      }

      // rootView stays uncast because the parent may be any view group.
      return new ViewDaySelectorBinding(rootView, yMDDay, yMDMonth, yMDWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
