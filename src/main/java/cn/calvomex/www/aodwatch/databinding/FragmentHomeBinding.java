/*
 * Exposes the children of the fragment_home layout as typed, non-null fields: two fragment
 * containers, a LoadingView, a title text, an included title bar, a scroll view and a
 * SmartRefreshLayout. The inflate methods build the view tree and end in bind, and bind can also
 * be used on a tree inflated elsewhere. bind finds the seven children by id in a fixed order and
 * builds the binding only when all are present. Otherwise it throws naming the first id it missed.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to FrameLayout, so the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * healthFragment and sportFragment are only exposed as container views; no fragment is placed in
   * them here.
   */
  @NonNull
  public final FragmentContainerView healthFragment;

  @NonNull
  public final LoadingView healthLoading;

  @NonNull
  public final AppCompatTextView healthTitle;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final FragmentContainerView sportFragment;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView healthFragment, @NonNull LoadingView healthLoading,
      @NonNull AppCompatTextView healthTitle, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull NestedScrollView nsv, @NonNull FragmentContainerView sportFragment,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.healthFragment = healthFragment;
    this.healthLoading = healthLoading;
    this.healthTitle = healthTitle;
    this.layoutTitle = layoutTitle;
    this.nsv = nsv;
    this.sportFragment = sportFragment;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent, while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed null check breaks out of this labeled block past the return, leaving id at the
    // lookup that failed.
    missingId: {
      id = R.id.healthFragment;
      FragmentContainerView healthFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (healthFragment == null) {
        break missingId;
      }

      id = R.id.health_loading;
      LoadingView healthLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (healthLoading == null) {
        break missingId;
      }

      id = R.id.health_title;
      AppCompatTextView healthTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (healthTitle == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title bar is wrapped in its own LayoutTitleBinding, which the layoutTitle
      // field exposes instead of the raw view.
      LayoutTitleBinding layoutTitleBinding = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.nsv;
      NestedScrollView nsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.sportFragment;
      FragmentContainerView sportFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (sportFragment == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new FragmentHomeBinding((FrameLayout) rootView, healthFragment, healthLoading,
          healthTitle, layoutTitleBinding, nsv, sportFragment, srl);
    }
    // Example: if healthFragment and health_loading are found but health_title is missing, the
    // message names health_title and the four later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
