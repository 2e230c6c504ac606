/*
 * Wraps the activity_order_list layout, whose root is a FrameLayout, in an object with typed
 * fields for a RecyclerView and a SwipeRefreshLayout. The inflate overloads build the view tree,
 * optionally add it to a parent, and then call bind. bind resolves both children by ID and throws
 * for the first one it cannot find.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import cn.calvomex.www.aodwatch.test.R;

public final class ActivityOrderListBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView orderListRv;

  @NonNull
  public final SwipeRefreshLayout orderListSrl;

  private ActivityOrderListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView orderListRv, @NonNull SwipeRefreshLayout orderListSrl) {
    this.rootView = rootView;
    this.orderListRv = orderListRv;
    this.orderListSrl = orderListSrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A non-null parent still provides
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both lookups search under rootView. The casts assume the layout declares a RecyclerView and a
   * SwipeRefreshLayout, or subclasses of them, under these IDs.
   */
  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    int id;

    // Leaving this block means a required child view was not found
    missingId: {
      id = R.id.order_list_rv;
      RecyclerView orderListRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (orderListRv == null) {
        break missingId;
      }

      id = R.id.order_list_srl;
      SwipeRefreshLayout orderListSrl = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderListSrl == null) {
        break missingId;
      }

      // Reached only when both children were found. The root cast to FrameLayout is the last check
      // that can fail.
      return new ActivityOrderListBinding((FrameLayout) rootView, orderListRv, orderListSrl);
    }

    // id holds the ID whose lookup failed. If both are missing, order_list_rv is named because it
    // is checked first.
    throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(id)));
  }
}
