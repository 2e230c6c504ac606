/*
 * Binds the views of one item_device_scanned card: an icon, name and MAC text views, a progress
 * bar and a disconnect text view. inflate creates the card from its layout, and bind resolves the
 * five IDs in order. The binding is built only when all five are present; otherwise bind throws
 * with the first missing view's resource name. The CardView root is exposed through getRoot with
 * its own type.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemDeviceScannedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ProgressBar, not a text view; bind casts the view found under dev_connecting to this type.
   */
  @NonNull
  public final ProgressBar devConnecting;

  @NonNull
  public final TextView devDisconnect;

  @NonNull
  public final ImageView devIcon;

  @NonNull
  public final TextView devMac;

  @NonNull
  public final TextView devName;

  private ItemDeviceScannedBinding(@NonNull CardView rootView, @NonNull ProgressBar devConnecting,
      @NonNull TextView devDisconnect, @NonNull ImageView devIcon, @NonNull TextView devMac,
      @NonNull TextView devName) {
    this.rootView = rootView;
    this.devConnecting = devConnecting;
    this.devDisconnect = devDisconnect;
    this.devIcon = devIcon;
    this.devMac = devMac;
    this.devName = devName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceScannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceScannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the card, not the parent, as the returned view; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_device_scanned, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceScannedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // If dev_mac is absent, the three views before it were found and dev_name is never looked up.
    missingId: {
      id = R.id.dev_connecting;
      ProgressBar devConnecting = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (devConnecting == null) {
        break missingId;
      }

      id = R.id.dev_disconnect;
      TextView devDisconnect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (devDisconnect == null) {
        break missingId;
      }

      id = R.id.dev_icon;
      ImageView devIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (devIcon == null) {
        break missingId;
      }

      id = R.id.dev_mac;
      TextView devMac = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (devMac == null) {
        break missingId;
      }

      id = R.id.dev_name;
      TextView devName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (devName == null) {
        break missingId;
      }

      // The card root must be a CardView for this cast to succeed.
      return new ItemDeviceScannedBinding((CardView) rootView, devConnecting, devDisconnect,
          devIcon, devMac, devName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
