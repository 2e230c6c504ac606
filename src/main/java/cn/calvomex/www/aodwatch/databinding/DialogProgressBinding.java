/*
 * Binds the dialog_progress layout, a FrameLayout root with a touch view, a ProgressBar and a text
 * view. It uses the same three child ids as the dialog_generate binding but inflates its own
 * layout resource. inflate produces the tree, bind checks the children and fills the final fields,
 * and getRoot returns the FrameLayout.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

/**
 * 进度条
 */
public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dismissTouchView;

  /**
   * The ProgressBar's range and current value are not set here; the caller controls progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView progressView;

  private DialogProgressBinding(@NonNull FrameLayout rootView, @NonNull View dismissTouchView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView progressView) {
    this.rootView = rootView;
    this.dismissTouchView = dismissTouchView;
    this.progressBar = progressBar;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById searches below rootView rather than matching rootView's own id.
   * The three ids must therefore belong to descendants of the root.
   */
  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dismissTouchView;
      View dismissTouchView = ViewBindings.findChildViewById(rootView, id);
      if (dismissTouchView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressView;
      AppCompatTextView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new DialogProgressBinding((FrameLayout) rootView, dismissTouchView, progressBar,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    // The root is added to parent through addView after inflation. Up to that point, parent was
    // used only as the source of layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
