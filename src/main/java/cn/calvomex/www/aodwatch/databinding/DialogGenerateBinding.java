/*
 * Wraps the dialog_generate layout: a FrameLayout root containing a touch view, a ProgressBar and
 * a text view. The one-argument inflate forwards to the three-argument one with no parent. That
 * overload inflates, optionally attaches, then calls bind. bind resolves the three children by id
 * and only then constructs the binding, so the fields are set once and never reassigned.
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
 * 生成进度提示
 */
public final class DialogGenerateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods such as listeners and visibility are reachable
   * through this field without a cast.
   */
  @NonNull
  public final View dismissTouchView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView progressView;

  private DialogGenerateBinding(@NonNull FrameLayout rootView, @NonNull View dismissTouchView,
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
   * Example: a layout with dismissTouchView and progressBar but no progressView passes two checks.
   * id is then set to R.id.progressView, the lookup returns null, control breaks out, and the
   * exception carries that resource name.
   */
  @NonNull
  public static DialogGenerateBinding bind(@NonNull View rootView) {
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

      return new DialogGenerateBinding((FrameLayout) rootView, dismissTouchView, progressBar,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_generate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
