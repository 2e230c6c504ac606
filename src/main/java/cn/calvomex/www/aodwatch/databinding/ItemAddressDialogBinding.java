/*
 * Binds the three text views of the item_address_dialog layout, for name, phone and address, to
 * final fields. inflate builds the layout and delegates to bind, which resolves each ID and
 * constructs the binding only after all three are found, otherwise throwing with the missing
 * view's resource name.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemAddressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressAddress;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressPhone;

  private ItemAddressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addressAddress, @NonNull TextView addressName,
      @NonNull TextView addressPhone) {
    this.rootView = rootView;
    this.addressAddress = addressAddress;
    this.addressName = addressName;
    this.addressPhone = addressPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent; the parent,
    // when given, still shapes the layout parameters.
    View root = inflater.inflate(R.layout.item_address_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out leaves id at the first unresolved ID, which the lines after the block turn into
    // the error message.
    missingId: {
      id = R.id.address_address;
      TextView addressAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressAddress == null) {
        break missingId;
      }

      id = R.id.address_name;
      TextView addressName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.address_phone;
      TextView addressPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressPhone == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout.
      return new ItemAddressDialogBinding((FrameLayout) rootView, addressAddress, addressName,
          addressPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
