/*
 * Connects the views of the fragment_year_sport_statistics_list layout to typed final fields. Both
 * inflate overloads build the view tree and hand its root to bind. bind finds each required child
 * by ID before calling the private constructor, so a returned binding never holds a null view. The
 * included sport header gets its own nested ItemSportHeaderBinding.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentYearSportStatisticsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final LoadingView loadView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout rvContainer;

  @NonNull
  public final ItemSportHeaderBinding sportHeader;

  private FragmentYearSportStatisticsListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView emptyView, @NonNull LoadingView loadView,
      @NonNull RecyclerView rv, @NonNull LinearLayout rvContainer,
      @NonNull ItemSportHeaderBinding sportHeader) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadView = loadView;
    this.rv = rv;
    this.rvContainer = rvContainer;
    this.sportHeader = sportHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearSportStatisticsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearSportStatisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which bind needs; attaching, if asked, is done separately below.
    View root = inflater.inflate(R.layout.fragment_year_sport_statistics_list, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearSportStatisticsListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.emptyView;
      AppCompatTextView emptyView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loadView;
      LoadingView loadView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_container;
      LinearLayout rvContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.sport_header;
      // The header is fetched as a plain View and wrapped by ItemSportHeaderBinding.bind, so its
      // children are reached through the sportHeader field.
      View sportHeader = ViewBindings.findChildViewById(rootView, id);
      if (sportHeader == null) {
        break missingId;
      }
      ItemSportHeaderBinding binding_sportHeader = ItemSportHeaderBinding.bind(sportHeader);

      // The root is cast to FrameLayout, so a view tree whose top view is another type fails here
      // with ClassCastException.
      return new FragmentYearSportStatisticsListBinding((FrameLayout) rootView, emptyView,
          loadView, rv, rvContainer, binding_sportHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
