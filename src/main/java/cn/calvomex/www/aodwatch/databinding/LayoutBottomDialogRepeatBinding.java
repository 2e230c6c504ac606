/*
 * Binds layout_bottom_dialog_repeat, which exposes only two TextViews and the LinearLayout root:
 * inflate builds the tree and bind finds dialog_cancel and dialog_sure before calling the private
 * constructor. The root is stored twice, as rootView and as dialogContainer. A missing child makes
 * bind throw a NullPointerException with that child's resource name.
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

import androidx.viewbinding.ViewBinding;

/**
 * A view binding object that can be used to access children in the layout
 * defined in <i>layout_bottom_dialog_repeat.xml</i>
 */
public final class LayoutBottomDialogRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView dialogSure;

  /**
   * Private, so the only way to get an instance is through bind or the inflate methods that call
   * it.
   */
  private LayoutBottomDialogRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull LinearLayout dialogContainer,
      @NonNull TextView dialogSure) {
    this.rootView = rootView;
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
  public static LayoutBottomDialogRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the returned root is free-standing
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDialogRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_dialog_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDialogRepeatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dialog_cancel;

      TextView dialogCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_cancel);
      if (dialogCancel == null) {
        break missingId;
      }

      // Taken from the root by cast, so only two ids can ever appear in the missing-view message.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.dialog_sure;

      TextView dialogSure = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_sure);
      if (dialogSure == null) {
        break missingId;
      }

      return new LayoutBottomDialogRepeatBinding((LinearLayout) rootView, dialogCancel,
          dialogContainer, dialogSure);
    }
    // For example, a layout without dialog_sure yields a message ending in ":id/dialog_sure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
