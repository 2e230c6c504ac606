/*
 * Gives typed access to layout_pay_chose, a LinearLayout root holding two FrameLayout containers
 * and two CheckBoxes. Both inflate methods build the layout and pass its root to bind. bind looks
 * up the four children by id in a fixed order and throws a NullPointerException naming the first
 * one missing. The binding does not link the checkboxes to each other; any checked state or
 * selection rule is left to the caller.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and four final child references, all set once in the private constructor and
 * never reassigned.
 */
public final class LayoutPayChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout payWxContainer;

  @NonNull
  public final CheckBox tgwcPayAliCb;

  @NonNull
  public final FrameLayout tgwcPayAliContainer;

  @NonNull
  public final CheckBox tgwcPayWxCb;

  private LayoutPayChoseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout payWxContainer, @NonNull CheckBox tgwcPayAliCb,
      @NonNull FrameLayout tgwcPayAliContainer, @NonNull CheckBox tgwcPayWxCb) {
    this.rootView = rootView;
    this.payWxContainer = payWxContainer;
    this.tgwcPayAliCb = tgwcPayAliCb;
    this.tgwcPayAliContainer = tgwcPayAliContainer;
    this.tgwcPayWxCb = tgwcPayWxCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it just below when the flag is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pay_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayChoseBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found and reports its id.
    int id;
    // Lookups run in declaration order: pay_wx_container, then the two tgwc_pay_ali views, then
    // tgwc_pay_wx_cb. If pay_wx_container and tgwc_pay_wx_cb are both missing, only
    // pay_wx_container is reported.
    missingId: {
      id = R.id.pay_wx_container;
      FrameLayout payWxContainer = ViewBindings.findChildViewById(rootView, id);
      if (payWxContainer == null) {
        break missingId;
      }

      id = R.id.tgwc_pay_ali_cb;
      CheckBox tgwcPayAliCb = ViewBindings.findChildViewById(rootView, id);
      if (tgwcPayAliCb == null) {
        break missingId;
      }

      id = R.id.tgwc_pay_ali_container;
      FrameLayout tgwcPayAliContainer = ViewBindings.findChildViewById(rootView, id);
      if (tgwcPayAliContainer == null) {
        break missingId;
      }

      id = R.id.tgwc_pay_wx_cb;
      CheckBox tgwcPayWxCb = ViewBindings.findChildViewById(rootView, id);
      if (tgwcPayWxCb == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // after all four lookups have passed.
      return new LayoutPayChoseBinding((LinearLayout) rootView, payWxContainer, tgwcPayAliCb,
          tgwcPayAliContainer, tgwcPayWxCb);
    }
    // The numeric id is turned into its resource name so the thrown message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
