/*
 * Binds layout_bottom_dialog_sleep to typed fields: inflate builds the tree and bind finds two
 * TextViews and four TViewNumberPicker children by id, then hands them with the LinearLayout root
 * to the private constructor. The root also serves as dialogContainer. The pickers are looked up
 * in the order endHourPicker, endMinutePicker, startHourPicker, startMinutePicker, which decides
 * which id the NullPointerException names when more than one is absent.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;

import com.telravio.www.tview.picker.TViewNumberPicker;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding object that can be used to access children in the layout
 * defined in <i>layout_bottom_dialog_sleep.xml</i>
 */
public final class LayoutBottomDialogSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView dialogSure;

  /**
   * The four picker fields share one type, so bind's casts cannot tell them apart; the ids alone
   * decide which picker lands in which field.
   */
  @NonNull
  public final TViewNumberPicker endHourPicker;

  @NonNull
  public final TViewNumberPicker endMinutePicker;

  @NonNull
  public final TViewNumberPicker startHourPicker;

  @NonNull
  public final TViewNumberPicker startMinutePicker;

  /**
   * Arguments are positional and four share the TViewNumberPicker type, so swapping two in the
   * call from bind would still compile but mix up the pickers.
   */
  private LayoutBottomDialogSleepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull LinearLayout dialogContainer,
      @NonNull TextView dialogSure, @NonNull TViewNumberPicker endHourPicker,
      @NonNull TViewNumberPicker endMinutePicker, @NonNull TViewNumberPicker startHourPicker,
      @NonNull TViewNumberPicker startMinutePicker) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogContainer = dialogContainer;
    this.dialogSure = dialogSure;
    this.endHourPicker = endHourPicker;
    this.endMinutePicker = endMinutePicker;
    this.startHourPicker = startHourPicker;
    this.startMinutePicker = startMinutePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDialogSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDialogSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; attaching is left to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_dialog_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDialogSleepBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dialog_cancel;

      TextView dialogCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_cancel);
      if (dialogCancel == null) {
        break missingId;
      }

      // A cast of the root instead of a lookup, so this step neither changes id nor can break out.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.dialog_sure;

      TextView dialogSure = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_sure);
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.endHourPicker;

      TViewNumberPicker endHourPicker = (TViewNumberPicker) ViewBindings.findChildViewById(rootView, R.id.endHourPicker);
      if (endHourPicker == null) {
        break missingId;
      }

      id = R.id.endMinutePicker;

      TViewNumberPicker endMinutePicker = (TViewNumberPicker) ViewBindings.findChildViewById(rootView, R.id.endMinutePicker);
      if (endMinutePicker == null) {
        break missingId;
      }

      id = R.id.startHourPicker;

      TViewNumberPicker startHourPicker = (TViewNumberPicker) ViewBindings.findChildViewById(rootView, R.id.startHourPicker);
      if (startHourPicker == null) {
        break missingId;
      }

      id = R.id.startMinutePicker;

      // Last lookup; if only this picker is absent, the message names startMinutePicker.
      TViewNumberPicker startMinutePicker = (TViewNumberPicker) ViewBindings.findChildViewById(rootView, R.id.startMinutePicker);
      if (startMinutePicker == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new LayoutBottomDialogSleepBinding((LinearLayout) rootView, dialogCancel,
          dialogContainer, dialogSure, endHourPicker, endMinutePicker, startHourPicker,
          startMinutePicker);
    }
    // The name is resolved through rootView's resources in package:type/entry form, e.g. ending in
    // ":id/endHourPicker" when that picker is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
