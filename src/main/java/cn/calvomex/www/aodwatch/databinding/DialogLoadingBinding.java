/*
 * Gives typed access to the LoadingView and the notice TextView of the dialog_loading layout,
 * under a FrameLayout root. bind looks up the two children by id and builds the object, or throws
 * naming the first id it could not find. The inflate overloads are the usual entry points, and
 * both end in bind.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Loading框
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView dialogLoading;

  /**
   * Typed as TextView, so callers can set its text directly without a cast or a second lookup.
   */
  @NonNull
  public final TextView dialogLoadingNotice;

  private DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull LoadingView dialogLoading,
      @NonNull TextView dialogLoadingNotice) {
    this.rootView = rootView;
    this.dialogLoading = dialogLoading;
    this.dialogLoadingNotice = dialogLoadingNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump straight past the return to the error path, without
    // nested ifs.
    missingId: {
      id = R.id.dialog_loading;
      LoadingView dialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoading == null) {
        break missingId;
      }

      id = R.id.dialog_loading_notice;
      TextView dialogLoadingNotice = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingNotice == null) {
        break missingId;
      }

      return new DialogLoadingBinding((FrameLayout) rootView, dialogLoading, dialogLoadingNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
