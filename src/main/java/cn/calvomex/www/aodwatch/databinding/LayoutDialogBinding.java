/*
 * Binds a dialog layout rooted at a LinearLayout with seven required children. Among them are two
 * ConstraintLayout helpers, a Guideline and a Group, and two plain Views. Callers inflate or bind.
 * bind resolves each child in declaration order and throws with the resource name of the first one
 * not found.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dialogCancel;

  /**
   * A Guideline draws nothing and only anchors constraints, yet it must still be present in the
   * tree or bind fails.
   */
  @NonNull
  public final Guideline dialogCenter;

  /**
   * A nested LinearLayout, separate from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  /**
   * A Group's visibility applies to every view it references, so toggling it shows or hides them
   * together.
   */
  @NonNull
  public final Group dialogOnlySure;

  /**
   * Plain View fields get no cast in bind, so any view class with this ID is accepted. The same
   * applies to dialogSplit2.
   */
  @NonNull
  public final View dialogSplit;

  @NonNull
  public final View dialogSplit2;

  @NonNull
  public final AppCompatTextView dialogSure;

  private LayoutDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dialogCancel, @NonNull Guideline dialogCenter,
      @NonNull LinearLayout dialogContainer, @NonNull Group dialogOnlySure,
      @NonNull View dialogSplit, @NonNull View dialogSplit2, @NonNull AppCompatTextView dialogSure) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogCenter = dialogCenter;
    this.dialogContainer = dialogContainer;
    this.dialogOnlySure = dialogOnlySure;
    this.dialogSplit = dialogSplit;
    this.dialogSplit2 = dialogSplit2;
    this.dialogSure = dialogSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root matching layout params, while the addView below
    // attaches it. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks to the throw with id unchanged. For example, if dialog_only_sure is
    // missing, the first three lookups succeeded and the message names dialog_only_sure.
    missingId: {
      id = R.id.dialog_cancel;
      AppCompatTextView dialogCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_center;
      // A child with this ID that is not a Guideline throws ClassCastException here rather than
      // the missing-view exception.
      Guideline dialogCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (dialogCenter == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      LinearLayout dialogContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialog_only_sure;
      Group dialogOnlySure = (Group) ViewBindings.findChildViewById(rootView, id);
      if (dialogOnlySure == null) {
        break missingId;
      }

      id = R.id.dialog_split;
      View dialogSplit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSplit == null) {
        break missingId;
      }

      id = R.id.dialog_split2;
      View dialogSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogSplit2 == null) {
        break missingId;
      }

      id = R.id.dialog_sure;
      AppCompatTextView dialogSure = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogSure == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The cast throws if the layout root is not
      // a LinearLayout.
      return new LayoutDialogBinding((LinearLayout) rootView, dialogCancel, dialogCenter,
          dialogContainer, dialogOnlySure, dialogSplit, dialogSplit2, dialogSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
