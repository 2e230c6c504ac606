/*
 * Binds layout_bottom_dialog_item_chose to typed fields: inflate builds the tree and bind finds
 * the dialog_cancel, dialog_sure and dialog_title TextViews, an AppCompatTextView and a
 * TgwcWheelView by id, passing them with the root to the private constructor. The root, a
 * LinearLayout, fills both rootView and dialogContainer. bind either returns a complete object or
 * throws a NullPointerException naming the first absent child.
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
 * defined in <i>layout_bottom_dialog_item_chose.xml</i>
 */
public final class LayoutBottomDialogItemChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  /**
   * Holds the root itself, so it is the same object getRoot() returns rather than a nested
   * container.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout must provide that class or a
   * subclass under screen_label for bind's cast to succeed.
   */
  @NonNull
  public final AppCompatTextView screenLabel;

  @NonNull
  public final TgwcWheelView screenPicker;

  private LayoutBottomDialogItemChoseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull LinearLayout dialogContainer,
      @NonNull TextView dialogSure, @NonNull TextView dialogTitle,
      @NonNull AppCompatTextView screenLabel, @NonNull TgwcWheelView screenPicker) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogContainer = dialogContainer;
    this.dialogSure = dialogSure;
    this.dialogTitle = dialogTitle;
    this.screenLabel = screenLabel;
    this.screenPicker = screenPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDialogItemChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDialogItemChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params;
    // attaching happens in the explicit addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.layout_bottom_dialog_item_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDialogItemChoseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dialog_cancel;

      TextView dialogCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_cancel);
      if (dialogCancel == null) {
        break missingId;
      }

      // No id is assigned because no lookup happens; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.dialog_sure;

      TextView dialogSure = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_sure);
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.dialog_title;

      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_title);
      if (dialogTitle == null) {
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

      // Reached only after all five lookups found a view; argument order must match the private
      // constructor's parameter order.
      return new LayoutBottomDialogItemChoseBinding((LinearLayout) rootView, dialogCancel,
          dialogContainer, dialogSure, dialogTitle, screenLabel, screenPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
