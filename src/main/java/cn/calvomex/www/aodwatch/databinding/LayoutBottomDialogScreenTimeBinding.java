/*
 * Binds layout_bottom_dialog_screen_time to typed fields: inflate builds the tree, bind finds
 * dialog_cancel, dialog_sure, an AppCompatTextView and a TgwcWheelView by id, and the private
 * constructor stores them with the LinearLayout root. The root doubles as dialogContainer. When a
 * child is absent, bind throws a NullPointerException naming it, so a returned object never holds
 * null references.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.TgwcWheelView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding object that can be used to access children in the layout
 * defined in <i>layout_bottom_dialog_screen_time.xml</i>
 */
public final class LayoutBottomDialogScreenTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final AppCompatTextView screenLabel;

  /**
   * Typed as TgwcWheelView; a different view class under screen_picker makes bind fail with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TgwcWheelView screenPicker;

  private LayoutBottomDialogScreenTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull LinearLayout dialogContainer,
      @NonNull TextView dialogSure, @NonNull AppCompatTextView screenLabel,
      @NonNull TgwcWheelView screenPicker) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogContainer = dialogContainer;
    this.dialogSure = dialogSure;
    this.screenLabel = screenLabel;
    this.screenPicker = screenPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDialogScreenTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDialogScreenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attachToParent true with
    // a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_bottom_dialog_screen_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup leaves the inflated root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDialogScreenTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dialog_cancel;

      TextView dialogCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_cancel);
      if (dialogCancel == null) {
        break missingId;
      }

      // The root is its own container; no id is recorded because nothing can be missing at this
      // step.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.dialog_sure;

      TextView dialogSure = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_sure);
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.screen_label;

      AppCompatTextView screenLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.screen_label);
      if (screenLabel == null) {
        break missingId;
      }

      id = R.id.screen_picker;

      TgwcWheelView screenPicker = (TgwcWheelView) ViewBindings.findChildViewById(rootView, R.id.screen_picker);
      if (screenPicker == null) {
        break missingId;
      }

      // Reached only after all four child lookups returned views.
      return new LayoutBottomDialogScreenTimeBinding((LinearLayout) rootView, dialogCancel,
          dialogContainer, dialogSure, screenLabel, screenPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
