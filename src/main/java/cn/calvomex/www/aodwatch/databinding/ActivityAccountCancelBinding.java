package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;

/**
 * Binds activity_account_cancel: the notice page and its next button.
 */
public final class ActivityAccountCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView next;

  private ActivityAccountCancelBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView next) {
    this.rootView = rootView;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attached by the inflater; with attachToParent the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_account_cancel, parent, false);
    if (attachToParent) {
      // A null parent here throws; the one-argument inflate passes null only with false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up in turn; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static ActivityAccountCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.next;
      AppCompatTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivityAccountCancelBinding((LinearLayoutCompat) rootView, next);
    }
    // Names the id of the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
