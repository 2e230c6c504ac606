/*
 * Wraps layout_dialog_loading_upload, whose root is a FrameLayout; the binding holds only that
 * root because no child views are looked up by id. Both inflate methods build the layout and hand
 * its root to bind, which rejects null with a NullPointerException and casts the root.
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

public final class LayoutDialogLoadingUploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutDialogLoadingUploadBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoadingUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoadingUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against the parent for layout params but not attached; attaching is left
    // to the flag check below, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_dialog_loading_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoadingUploadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a FrameLayout root and throws ClassCastException for any other view type.
    return new LayoutDialogLoadingUploadBinding((FrameLayout) rootView);
  }
}
