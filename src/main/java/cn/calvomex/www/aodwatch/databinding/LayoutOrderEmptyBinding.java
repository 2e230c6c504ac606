/*
 * Wraps layout_order_empty, a single LinearLayout with no children looked up by id. Both inflate
 * methods build the layout and pass its root to bind, which rejects null and stores the same view
 * both as the root and as emptyView.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutOrderEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  private LayoutOrderEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; it is attached below only when the flag is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyView is the root itself, not a child, so getRoot() and emptyView point at the same
    // view.
    LinearLayout emptyView = (LinearLayout) rootView;

    // Both casts require a LinearLayout root; any other type throws ClassCastException.
    return new LayoutOrderEmptyBinding((LinearLayout) rootView, emptyView);
  }
}
