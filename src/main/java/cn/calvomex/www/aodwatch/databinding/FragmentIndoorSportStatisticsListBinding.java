/*
 * Binds the fragment_indoor_sport_statistics_list layout to typed fields: a FrameLayout root
 * holding a text view and a RecyclerView. inflate passes each new root to bind. bind returns a
 * binding only when both children are found by id, and otherwise throws a NullPointerException
 * naming the missing one.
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

public final class FragmentIndoorSportStatisticsListBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so this layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final RecyclerView rv;

  private FragmentIndoorSportStatisticsListBinding(@NonNull FrameLayout rootView,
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
  public static FragmentIndoorSportStatisticsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndoorSportStatisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_indoor_sport_statistics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndoorSportStatisticsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // emptyView is checked before rv, so if both are missing only emptyView is named in the
    // exception.
    missingId: {
      id = R.id.emptyView;
      AppCompatTextView emptyView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Both children are non-null here; the FrameLayout cast is the last check that can fail.
      return new FragmentIndoorSportStatisticsListBinding((FrameLayout) rootView, emptyView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
