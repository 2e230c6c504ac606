/*
 * Wraps a LinearLayout-rooted dialog layout that binds no child views. bind only rejects a null
 * root and casts it, so getRoot is the sole access point.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

public final class DialogAccountCancelBinding implements ViewBinding {
  private final LinearLayout rootView;

  private DialogAccountCancelBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAccountCancelBinding bind(View rootView) {
    // Without child lookups, this explicit check is the only guard against a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogAccountCancelBinding((LinearLayout) rootView);
  }

  public static DialogAccountCancelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAccountCancelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the LinearLayout root that bind casts, rather than parent.
    View rootView = inflater.inflate(R.layout.dialog_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
