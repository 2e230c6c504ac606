/*
 * Wraps the activity_pay layout, whose root is a FrameLayout, in an object with one typed field
 * for its LoadingView. inflate builds the tree and passes it to bind. bind returns the binding or
 * throws naming the missing ID.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;

public final class ActivityPayBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView payLoading;

  /**
   * Private, and called only from bind once payLoading has been found.
   */
  private ActivityPayBinding(@NonNull FrameLayout rootView, @NonNull LoadingView payLoading) {
    this.rootView = rootView;
    this.payLoading = payLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;

    // Leaving this block means the required child view was not found
    missingId: {
      // pay_loading is the only required child, so this lookup alone decides between returning a
      // binding and throwing.
      id = R.id.pay_loading;
      LoadingView payLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (payLoading == null) {
        break missingId;
      }

      return new ActivityPayBinding((FrameLayout) rootView, payLoading);
    }

    // getResourceName turns the numeric id into the full resource name, so the message names the
    // view rather than an integer.
    throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(id)));
  }
}
