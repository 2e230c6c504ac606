package com.telravio.www.tview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravio.www.tview.R;
import com.telravio.www.tview.picker.TViewNumberPicker;
import java.util.Objects;

/**
 * Binds t_view_time_picker, the hour and minute pickers with their labels of TViewTimePicker.
 */
public final class TViewTimePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView hourLabel;

  @NonNull
  public final TViewNumberPicker hourPicker;

  @NonNull
  public final AppCompatTextView minuteLabel;

  @NonNull
  public final TViewNumberPicker minutePicker;

  /**
   * Private: instances come only from bind, once all four views are found.
   */
  private TViewTimePickerBinding(@NonNull View rootView, @NonNull AppCompatTextView hourLabel, @NonNull TViewNumberPicker hourPicker, @NonNull AppCompatTextView minuteLabel, @NonNull TViewNumberPicker minutePicker) {
    this.rootView = rootView;
    this.hourLabel = hourLabel;
    this.hourPicker = hourPicker;
    this.minuteLabel = minuteLabel;
    this.minutePicker = minutePicker;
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
  public static TViewTimePickerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The merge layout has no root of its own, so a parent is required to take its views.
    Objects.requireNonNull(parent, "parent");
    // With a merge layout the children attach to parent, and parent then serves as the binding's
    // root.
    inflater.inflate(R.layout.t_view_time_picker, parent);
    return bind(parent);
  }

  /**
   * Looks each view up in turn; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static TViewTimePickerBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.hourLabel;
      AppCompatTextView hourLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel == null) {
        break missingId;
      }

      id = R.id.hourPicker;
      TViewNumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minuteLabel;
      AppCompatTextView minuteLabel = ViewBindings.findChildViewById(rootView, id);
      if (minuteLabel == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      TViewNumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      return new TViewTimePickerBinding(rootView, hourLabel, hourPicker, minuteLabel, minutePicker);
    }
    // Turns the id into its full resource name for the message; every missing view throws, never
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
