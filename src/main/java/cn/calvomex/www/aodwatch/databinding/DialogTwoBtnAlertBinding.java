/*
 * Holds the views of the dialog_two_btn_alert layout under a FrameLayout root: title, message,
 * cancel and confirm text views, a split View and a touch view. bind resolves the six ids in order
 * and either builds the binding with all of them or throws naming the first one absent. The
 * inflate overloads create the view tree and finish by calling bind, so every instance comes from
 * bind.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

public final class DialogTwoBtnAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final View dismissTouchView;

  @NonNull
  public final AppCompatTextView msgView;

  /**
   * split, like dismissTouchView, is typed only as View. No narrower cast is applied, so any view
   * class carrying this id is accepted.
   */
  @NonNull
  public final View split;

  @NonNull
  public final AppCompatTextView sureBtn;

  @NonNull
  public final AppCompatTextView titleView;

  private DialogTwoBtnAlertBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull View dismissTouchView,
      @NonNull AppCompatTextView msgView, @NonNull View split,
      @NonNull AppCompatTextView sureBtn, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dismissTouchView = dismissTouchView;
    this.msgView = msgView;
    this.split = split;
    this.sureBtn = sureBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if the layout lacked split, the checks for cancelBtn, dismissTouchView and msgView
   * pass, then id becomes R.id.split. The null result sends control to the throw, and sureBtn and
   * titleView are never looked up.
   */
  @NonNull
  public static DialogTwoBtnAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dismissTouchView;
      View dismissTouchView = ViewBindings.findChildViewById(rootView, id);
      if (dismissTouchView == null) {
        break missingId;
      }

      id = R.id.msgView;
      AppCompatTextView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      AppCompatTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Two pairs share a type: cancelBtn with sureBtn, and msgView with titleView. The arguments
      // must follow the constructor's order, or the fields would point at the wrong views without
      // a compile error.
      return new DialogTwoBtnAlertBinding((FrameLayout) rootView, cancelBtn, dismissTouchView,
          msgView, split, sureBtn, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogTwoBtnAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoBtnAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Passing false here means attachment is decided
    // once, below.
    View root = inflater.inflate(R.layout.dialog_two_btn_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
