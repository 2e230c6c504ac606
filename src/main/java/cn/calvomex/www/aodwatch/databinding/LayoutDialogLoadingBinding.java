/*
 * Wraps layout_dialog_loading, whose root is a FrameLayout; no child views are looked up by id, so
 * the binding exposes only that root. The inflate methods build the layout and pass its root to
 * bind, which checks it for null and casts it.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutDialogLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; it is attached on the next
    // lines only when the flag is true, which also requires the parent to be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a FrameLayout; whatever children it
    // has are accepted without any check.
    return new LayoutDialogLoadingBinding((FrameLayout) rootView);
  }
}
