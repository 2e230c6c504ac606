/*
 * Binds the fragment_dial_recommend layout to typed fields for its LoadingView, RecyclerView and
 * warning text, with the root kept for getRoot. Every inflate call ends in bind. bind returns a
 * binding only after all three children are found by id, and otherwise throws naming the first
 * absent one.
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
import cn.calvomex.www.aodwatch.weight.LoadingView;

import androidx.viewbinding.ViewBinding;

public final class FragmentDialRecommendBinding implements ViewBinding {
  /**
   * Must be a FrameLayout; bind casts the root to that type after the child lookups.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView warningView;

  private FragmentDialRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView warningView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rv = rv;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind expects;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_dial_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Checked in the order loadingView, rv, warningView; any null jumps out of the block to the
    // throw with id left at the failing lookup.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.warningView;
      AppCompatTextView warningView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      return new FragmentDialRecommendBinding((FrameLayout) rootView, loadingView, rv,
          warningView);
    }
    // For example, a missing warningView after loadingView and rv succeed yields a message with a
    // name ending in ":id/warningView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
