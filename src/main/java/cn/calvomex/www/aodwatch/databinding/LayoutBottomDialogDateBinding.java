/*
 * Binds layout_bottom_dialog_date to typed fields: inflate builds the tree, and bind finds a
 * TViewDatePicker and two TextViews by id before handing them to the private constructor.
 * dialogContainer is not looked up but is the LinearLayout root itself, so it and getRoot() return
 * one object. If any child is absent, bind throws a NullPointerException naming it instead of
 * returning.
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

import com.telravio.www.tview.picker.TViewDatePicker;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding object that can be used to access children in the layout
 * defined in <i>layout_bottom_dialog_date.xml</i>
 */
public final class LayoutBottomDialogDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TViewDatePicker, so bind fails with ClassCastException if the layout declares another
   * view class under date_picker.
   */
  @NonNull
  public final TViewDatePicker datePicker;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView dialogSure;

  private LayoutBottomDialogDateBinding(@NonNull LinearLayout rootView,
      @NonNull TViewDatePicker datePicker, @NonNull TextView dialogCancel,
      @NonNull LinearLayout dialogContainer, @NonNull TextView dialogSure) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.dialogCancel = dialogCancel;
    this.dialogContainer = dialogContainer;
    this.dialogSure = dialogSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no container layout params to the root and attaches
    // it nowhere; callers add getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_dialog_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDialogDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.date_picker;

      TViewDatePicker datePicker = (TViewDatePicker) ViewBindings.findChildViewById(rootView, R.id.date_picker);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;

      TextView dialogCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_cancel);
      if (dialogCancel == null) {
        break missingId;
      }

      // Cast rather than searched: a root that is not a LinearLayout throws ClassCastException
      // here, before dialog_sure is checked.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.dialog_sure;

      TextView dialogSure = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_sure);
      if (dialogSure == null) {
        break missingId;
      }

      return new LayoutBottomDialogDateBinding((LinearLayout) rootView, datePicker, dialogCancel,
          dialogContainer, dialogSure);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
