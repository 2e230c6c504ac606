/*
 * Wraps a sport-detail item layout whose root is a TopView and which exposes no child views, so
 * bind only null-checks the root and casts it.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.TopView;

import androidx.viewbinding.ViewBinding;

public final class ItemSportDetailsBinding implements ViewBinding {
  @NonNull
  private final TopView rootView;

  /**
   * Private; bind creates instances after its null check and cast.
   */
  private ItemSportDetailsBinding(@NonNull TopView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TopView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the TopView itself, and attaching happens
    // below when requested.
    View root = inflater.inflate(R.layout.item_sport_details, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportDetailsBinding bind(@NonNull View rootView) {
    // There are no child IDs to look up, so the only failure checked by hand is a null root; the
    // NullPointerException carries only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TopView fails here with ClassCastException.
    return new ItemSportDetailsBinding((TopView) rootView);
  }
}
