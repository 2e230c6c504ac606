/*
 * Holds typed references to the ten required child views of an order item layout whose root is a
 * LinearLayout. inflate creates the layout, optionally attaches it, and delegates to bind. bind
 * resolves the children one by one in a fixed order and builds the binding only when every lookup
 * succeeds. On the first missing ID it stops and throws a NullPointerException carrying that ID's
 * resource name.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout only after all ten children
   * are found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the ID oder_core, and the field and ID names must stay in step with the layout for
   * lookup to succeed.
   */
  @NonNull
  public final TextView oderCore;

  @NonNull
  public final TextView orderAddress;

  /**
   * Typed as FrameLayout by the cast in bind, so a view of another class under this ID fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FrameLayout orderDel;

  /**
   * Cast to FrameLayout in bind, with the same type rule as orderDel.
   */
  @NonNull
  public final FrameLayout orderGetGood;

  @NonNull
  public final TextView orderGoodName;

  @NonNull
  public final TextView orderGoodType;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final TextView orderModify;

  @NonNull
  public final TextView orderShopName;

  @NonNull
  public final TextView orderState;

  /**
   * Private; reached only from bind, after every argument has passed its null check.
   */
  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView oderCore,
      @NonNull TextView orderAddress, @NonNull FrameLayout orderDel,
      @NonNull FrameLayout orderGetGood, @NonNull TextView orderGoodName,
      @NonNull TextView orderGoodType, @NonNull ImageView orderIcon, @NonNull TextView orderModify,
      @NonNull TextView orderShopName, @NonNull TextView orderState) {
    this.rootView = rootView;
    this.oderCore = oderCore;
    this.orderAddress = orderAddress;
    this.orderDel = orderDel;
    this.orderGetGood = orderGetGood;
    this.orderGoodName = orderGoodName;
    this.orderGoodType = orderGoodType;
    this.orderIcon = orderIcon;
    this.orderModify = orderModify;
    this.orderShopName = orderShopName;
    this.orderState = orderState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the row gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done separately below so that
    // the inflater returns the row itself.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so the code after this block runs only for a
    // missing view and knows which one it was.
    missingId: {
      id = R.id.oder_core;
      TextView oderCore = (TextView) ViewBindings.findChildViewById(rootView, R.id.oder_core);
      if (oderCore == null) {
        break missingId;
      }

      id = R.id.order_address;
      TextView orderAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.order_address);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.order_del;
      FrameLayout orderDel = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.order_del);
      if (orderDel == null) {
        break missingId;
      }

      id = R.id.order_get_good;
      FrameLayout orderGetGood = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.order_get_good);
      if (orderGetGood == null) {
        break missingId;
      }

      id = R.id.order_good_name;
      TextView orderGoodName = (TextView) ViewBindings.findChildViewById(rootView, R.id.order_good_name);
      if (orderGoodName == null) {
        break missingId;
      }

      id = R.id.order_good_type;
      TextView orderGoodType = (TextView) ViewBindings.findChildViewById(rootView, R.id.order_good_type);
      if (orderGoodType == null) {
        break missingId;
      }

      id = R.id.order_icon;
      ImageView orderIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.order_icon);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.order_modify;
      TextView orderModify = (TextView) ViewBindings.findChildViewById(rootView, R.id.order_modify);
      if (orderModify == null) {
        break missingId;
      }

      id = R.id.order_shop_name;
      TextView orderShopName = (TextView) ViewBindings.findChildViewById(rootView, R.id.order_shop_name);
      if (orderShopName == null) {
        break missingId;
      }

      id = R.id.order_state;
      TextView orderState = (TextView) ViewBindings.findChildViewById(rootView, R.id.order_state);
      if (orderState == null) {
        break missingId;
      }

      // The full argument order must match the constructor's parameter order, since most arguments
      // share the TextView type and a swap would still compile.
      return new ItemOrderBinding((LinearLayout) rootView, oderCore, orderAddress, orderDel,
          orderGetGood, orderGoodName, orderGoodType, orderIcon, orderModify, orderShopName,
          orderState);
    }
    // For example, if order_icon is absent, the six earlier lookups succeed and id stays at
    // order_icon. order_modify, order_shop_name and order_state are never searched, and the
    // message ends with "id/order_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
