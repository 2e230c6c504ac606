/*
 * Binds the layout_bottom_dialog_date2 view tree to typed fields: inflate builds it and passes the
 * root to bind, which looks up a DayChoseView and two TextViews by id and builds the object
 * through the private constructor. The root must be a LinearLayout, and it fills two fields, since
 * dialogContainer is the root itself rather than a child. A missing child makes bind throw a
 * NullPointerException naming it.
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
import cn.calvomex.www.aodwatch.weight.DayChoseView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding object that can be used to access children in the layout
 * defined in <i>layout_bottom_dialog_date2.xml</i>
 */
public final class LayoutBottomDialogDate2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DayChoseView day;

  @NonNull
  public final TextView dialogCancel;

  /**
   * Same object as rootView and getRoot(); any change made through one is seen through the others.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView dialogSure;

  private LayoutBottomDialogDate2Binding(@NonNull LinearLayout rootView, @NonNull DayChoseView day,
      @NonNull TextView dialogCancel, @NonNull LinearLayout dialogContainer,
      @NonNull TextView dialogSure) {
    this.rootView = rootView;
    this.day = day;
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
  public static LayoutBottomDialogDate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDialogDate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it provide layout params for the root while
    // attachment is done by the addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_bottom_dialog_date2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDialogDate2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.day;

      DayChoseView day = (DayChoseView) ViewBindings.findChildViewById(rootView, R.id.day);
      if (day == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;

      TextView dialogCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_cancel);
      if (dialogCancel == null) {
        break missingId;
      }

      // The container is the root itself, so there is no lookup that could fail here and id stays
      // unchanged until the next one.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.dialog_sure;

      TextView dialogSure = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_sure);
      if (dialogSure == null) {
        break missingId;
      }

      return new LayoutBottomDialogDate2Binding((LinearLayout) rootView, day, dialogCancel,
          dialogContainer, dialogSure);
    }
    // The message carries the full resource name of the first absent id, checked in the order day,
    // dialog_cancel, dialog_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
