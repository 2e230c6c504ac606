/*
 * Wraps an inflated fragment_outdoor_sport_statistics_list layout and exposes its empty-state text
 * view and its RecyclerView. The inflate overloads build the tree and pass it to bind. Bind must
 * find both children before the private constructor runs; otherwise it throws naming the first
 * missing ID.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentOutdoorSportStatisticsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  
  @NonNull
  public final AppCompatTextView emptyView;
  
  @NonNull
  public final RecyclerView rv;
  
  private FragmentOutdoorSportStatisticsListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView emptyView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutdoorSportStatisticsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout root, not the parent. A true
   * attachToParent therefore needs a non-null parent for the manual addView.
   */
  @NonNull
  public static FragmentOutdoorSportStatisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_outdoor_sport_statistics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * emptyView is looked up before rv, so if both are missing the exception names emptyView. The
   * root must also be a FrameLayout for the cast in the return to succeed.
   */
  @NonNull
  public static FragmentOutdoorSportStatisticsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;;
      AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
      if (emptyView != null) {
        id = R.id.rv;;
        RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
        if (rv != null) {
          return new FragmentOutdoorSportStatisticsListBinding((FrameLayout) rootView, emptyView, rv);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
