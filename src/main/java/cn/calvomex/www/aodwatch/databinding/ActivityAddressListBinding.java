package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;

/**
 * Binds activity_address_list: the address list and the add button.
 */
public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView addressRv;

  @NonNull
  public final AppCompatTextView addressAdd;

  private ActivityAddressListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView addressRv, @NonNull AppCompatTextView addressAdd) {
    this.rootView = rootView;
    this.addressRv = addressRv;
    this.addressAdd = addressAdd;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply; attached below only on request.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up in turn; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressRv;
      // The view under this id must be a RecyclerView, or the assignment throws ClassCastException
      // instead of reporting a missing view.
      RecyclerView addressRv = ViewBindings.findChildViewById(rootView, id);
      if (addressRv == null) {
        break missingId;
      }

      id = R.id.addressAdd;
      AppCompatTextView addressAdd = ViewBindings.findChildViewById(rootView, id);
      if (addressAdd == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayoutCompat, or this cast throws.
      return new ActivityAddressListBinding((LinearLayoutCompat) rootView, addressRv, addressAdd);
    }
    // Names the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
