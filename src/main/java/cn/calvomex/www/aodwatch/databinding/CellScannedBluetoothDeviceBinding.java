/*
 * Gives typed access to the card for one scanned Bluetooth device: a connection-state image, the
 * MAC address text and the name text. inflate builds the layout and hands its root to bind. bind
 * resolves the three ids in order and either returns a binding holding all of them or throws for
 * the first absent one. No other state is kept besides these final references.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

public final class CellScannedBluetoothDeviceBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatImageView devConnectStateImgView;

  public final AppCompatTextView devMacView;

  public final AppCompatTextView devNameView;

  private CellScannedBluetoothDeviceBinding(CardView rootView,
      AppCompatImageView devConnectStateImgView, AppCompatTextView devMacView,
      AppCompatTextView devNameView) {
    this.rootView = rootView;
    this.devConnectStateImgView = devConnectStateImgView;
    this.devMacView = devMacView;
    this.devNameView = devNameView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CellScannedBluetoothDeviceBinding bind(View view) {
    int id;
    // Each lookup stores its id before searching, so whichever lookup breaks out leaves its own id
    // for the error message. For example, a layout lacking devMacView produces "Missing required
    // view with ID: …:id/devMacView".
    missingId: {
      id = R.id.devConnectStateImgView;
      AppCompatImageView devConnectStateImgView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (devConnectStateImgView == null) {
        break missingId;
      }
      id = R.id.devMacView;
      AppCompatTextView devMacView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (devMacView == null) {
        break missingId;
      }
      id = R.id.devNameView;
      AppCompatTextView devNameView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (devNameView == null) {
        break missingId;
      }
      // The root is cast to CardView here, so bind only accepts a CardView root; any other root
      // class throws ClassCastException.
      return new CellScannedBluetoothDeviceBinding((CardView) view, devConnectStateImgView,
          devMacView, devNameView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CellScannedBluetoothDeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null.
   */
  public static CellScannedBluetoothDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself rather than parent, and still uses
    // parent for layout params. The card is then attached manually.
    View rootView = inflater.inflate(R.layout.cell_scanned_bluetooth_device, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
