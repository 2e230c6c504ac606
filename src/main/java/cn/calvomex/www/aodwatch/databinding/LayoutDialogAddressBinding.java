/*
 * Binds a layout rooted at a ConstraintLayout with four required children: the Button addressAdd,
 * the RecyclerView addressRv, the TextView addressTitle and the FrameLayout goodClose. inflate
 * produces the tree and passes it to bind. bind finds the children in that order and either builds
 * the binding or throws, naming the first one absent.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 收货地址对话框
 */
public final class LayoutDialogAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addressAdd;

  @NonNull
  public final RecyclerView addressRv;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final FrameLayout goodClose;

  private LayoutDialogAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addressAdd, @NonNull RecyclerView addressRv, @NonNull TextView addressTitle,
      @NonNull FrameLayout goodClose) {
    this.rootView = rootView;
    this.addressAdd = addressAdd;
    this.addressRv = addressRv;
    this.addressTitle = addressTitle;
    this.goodClose = goodClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the addView below attaches the root. A null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_dialog_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAddressBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks to the throw with id left at the failing ID. For example, if
    // address_title is missing, address_add and address_rv were found and the message names
    // address_title.
    missingId: {
      // The resource IDs use underscores while the fields use camel case, and this block is where
      // each ID is mapped to its field.
      id = R.id.address_add;
      Button addressAdd = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addressAdd == null) {
        break missingId;
      }

      id = R.id.address_rv;
      RecyclerView addressRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (addressRv == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.good_close;
      FrameLayout goodClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (goodClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutDialogAddressBinding((ConstraintLayout) rootView, addressAdd, addressRv,
          addressTitle, goodClose);
    }
    // Produces the package:type/entry name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
