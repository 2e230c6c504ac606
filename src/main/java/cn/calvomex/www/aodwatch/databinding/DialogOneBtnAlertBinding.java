/*
 * Binds the dialog_one_btn_alert layout, a FrameLayout holding a touch view plus title, message
 * and single-button text views. inflate creates the views and hands the root to bind. bind checks
 * all four children in turn and passes them to the private constructor, the only way an instance
 * is made. Each public field therefore refers to a view inside the root returned by getRoot.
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

/**
 * 一个按钮的弹窗
 */
public final class DialogOneBtnAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dismissTouchView;

  @NonNull
  public final AppCompatTextView msgView;

  @NonNull
  public final AppCompatTextView sureBtn;

  @NonNull
  public final AppCompatTextView titleView;

  private DialogOneBtnAlertBinding(@NonNull FrameLayout rootView,
      @NonNull View dismissTouchView, @NonNull AppCompatTextView msgView,
      @NonNull AppCompatTextView sureBtn, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.dismissTouchView = dismissTouchView;
    this.msgView = msgView;
    this.sureBtn = sureBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The four lookups run in the order dismissTouchView, msgView, sureBtn, titleView. The first
   * null ends the search, and the ids after it are not checked.
   */
  @NonNull
  public static DialogOneBtnAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new DialogOneBtnAlertBinding((FrameLayout) rootView, dismissTouchView, msgView,
          sureBtn, titleView);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing titleView,
    // for example, is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogOneBtnAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneBtnAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is never attached at this point. bind works on it the same way whether or
    // not it is added below.
    View root = inflater.inflate(R.layout.dialog_one_btn_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
