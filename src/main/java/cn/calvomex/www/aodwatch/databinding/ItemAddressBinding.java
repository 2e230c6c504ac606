/*
 * Holds typed references to the views of one item_address row: title and value text views for
 * name, phone and address, delete and modify text views, a set-default radio button and a divider
 * view. inflate creates the row from its layout and passes the root to bind. bind checks the ten
 * IDs in field order and either builds the binding or throws, naming the first absent one. The
 * fields are final, so one binding stays tied to one inflated row for its lifetime.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressAddress;

  @NonNull
  public final TextView addressAddressTitle;

  @NonNull
  public final TextView addressDel;

  @NonNull
  public final TextView addressModify;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressNameTitle;

  @NonNull
  public final TextView addressPhone;

  @NonNull
  public final TextView addressPhoneTitle;

  @NonNull
  public final RadioButton addressSetDefault;

  /**
   * Kept as a plain View because the lookup below takes it without a cast, so any view type with
   * this ID is accepted.
   */
  @NonNull
  public final View ssplit;

  private ItemAddressBinding(@NonNull FrameLayout rootView, @NonNull TextView addressAddress,
      @NonNull TextView addressAddressTitle, @NonNull TextView addressDel,
      @NonNull TextView addressModify, @NonNull TextView addressName,
      @NonNull TextView addressNameTitle, @NonNull TextView addressPhone,
      @NonNull TextView addressPhoneTitle, @NonNull RadioButton addressSetDefault,
      @NonNull View ssplit) {
    this.rootView = rootView;
    this.addressAddress = addressAddress;
    this.addressAddressTitle = addressAddressTitle;
    this.addressDel = addressDel;
    this.addressModify = addressModify;
    this.addressName = addressName;
    this.addressNameTitle = addressNameTitle;
    this.addressPhone = addressPhone;
    this.addressPhoneTitle = addressPhoneTitle;
    this.addressSetDefault = addressSetDefault;
    this.ssplit = ssplit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the row gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout parameters; false keeps the returned view the
    // row's own root, which bind requires.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    // A caller passing true must also pass a non-null parent, as addView is invoked on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each break jumps past the constructor call to the error path, with id holding the first ID
    // that could not be found; for example, a layout lacking address_del stops after two
    // successful lookups.
    missingId: {
      id = R.id.address_address;
      TextView addressAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressAddress == null) {
        break missingId;
      }

      id = R.id.address_address_title;
      TextView addressAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressAddressTitle == null) {
        break missingId;
      }

      id = R.id.address_del;
      TextView addressDel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressDel == null) {
        break missingId;
      }

      id = R.id.address_modify;
      TextView addressModify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressModify == null) {
        break missingId;
      }

      id = R.id.address_name;
      TextView addressName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.address_name_title;
      TextView addressNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressNameTitle == null) {
        break missingId;
      }

      id = R.id.address_phone;
      TextView addressPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressPhone == null) {
        break missingId;
      }

      id = R.id.address_phone_title;
      TextView addressPhoneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressPhoneTitle == null) {
        break missingId;
      }

      id = R.id.address_set_default;
      RadioButton addressSetDefault = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (addressSetDefault == null) {
        break missingId;
      }

      id = R.id.ssplit;
      View ssplit = ViewBindings.findChildViewById(rootView, id);
      if (ssplit == null) {
        break missingId;
      }

      // Casting to FrameLayout means the row's top view must be a FrameLayout or this throws
      // ClassCastException.
      return new ItemAddressBinding((FrameLayout) rootView, addressAddress, addressAddressTitle,
          addressDel, addressModify, addressName, addressNameTitle, addressPhone, addressPhoneTitle,
          addressSetDefault, ssplit);
    }
    // The numeric ID is converted to its resource name so the exception message identifies the
    // view, for instance ending in id/address_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
