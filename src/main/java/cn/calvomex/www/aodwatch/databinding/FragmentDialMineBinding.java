/*
 * Binds the fragment_dial_mine layout to typed fields: a FrameLayout root holding a LoadingView, a
 * RecyclerView and two text views. inflate routes every newly inflated root through bind. bind
 * checks the four children in field order and either builds the binding or throws for the first
 * one missing.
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

public final class FragmentDialMineBinding implements ViewBinding {
  /**
   * bind casts the root view to FrameLayout, so the layout must keep a FrameLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tipView;

  @NonNull
  public final AppCompatTextView warningView;

  private FragmentDialMineBinding(@NonNull FrameLayout rootView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView tipView,
      @NonNull AppCompatTextView warningView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rv = rv;
    this.tipView = tipView;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching happens afterwards and only
    // when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dial_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run loadingView, rv, tipView, warningView; that order decides which id is named when
    // several are missing.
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

      id = R.id.tipView;
      AppCompatTextView tipView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.warningView;
      AppCompatTextView warningView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      return new FragmentDialMineBinding((FrameLayout) rootView, loadingView, rv, tipView,
          warningView);
    }
    // Example: if rv and warningView are both absent, the block exits at rv, so the message names
    // rv and warningView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
