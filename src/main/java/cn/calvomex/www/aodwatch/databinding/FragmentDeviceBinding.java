/*
 * Gives typed, non-null access to the children of the fragment_device layout. Both inflate methods
 * build the view tree and pass its root to bind, which can also be called on a tree inflated
 * elsewhere. bind looks up each required child by id in a fixed order and wraps the two included
 * sub-layouts in their own bindings. It returns an instance only when every lookup succeeds, and
 * otherwise throws naming the first missing id; the private constructor is called only from bind.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to LinearLayoutCompat, so a layout with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutDeviceBinding dev;

  @NonNull
  public final TextView devConnectControlBtn;

  @NonNull
  public final TextView devMore;

  @NonNull
  public final RecyclerView devRv;

  @NonNull
  public final AppCompatTextView devTitle;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final FrameLayout recommendContainer;

  private FragmentDeviceBinding(@NonNull LinearLayoutCompat rootView, @NonNull LayoutDeviceBinding dev,
      @NonNull TextView devConnectControlBtn, @NonNull TextView devMore,
      @NonNull RecyclerView devRv, @NonNull AppCompatTextView devTitle,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull NestedScrollView nsv,
      @NonNull FrameLayout recommendContainer) {
    this.rootView = rootView;
    this.dev = dev;
    this.devConnectControlBtn = devConnectControlBtn;
    this.devMore = devMore;
    this.devRv = devRv;
    this.devTitle = devTitle;
    this.layoutTitle = layoutTitle;
    this.nsv = nsv;
    this.recommendContainer = recommendContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout params suited to it;
    // attaching is done by hand so both paths end in bind.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labeled block and skips the return, so control reaches the
    // throw with id still set to the lookup that failed.
    missingId: {
      id = R.id.dev;
      View dev = ViewBindings.findChildViewById(rootView, id);
      if (dev == null) {
        break missingId;
      }
      // The included device layout is found as a plain View and then wrapped, so the dev field
      // exposes a LayoutDeviceBinding rather than the raw view.
      LayoutDeviceBinding devBinding = LayoutDeviceBinding.bind(dev);

      id = R.id.devConnectControlBtn;
      TextView devConnectControlBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (devConnectControlBtn == null) {
        break missingId;
      }

      id = R.id.dev_more;
      TextView devMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (devMore == null) {
        break missingId;
      }

      id = R.id.dev_rv;
      RecyclerView devRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (devRv == null) {
        break missingId;
      }

      id = R.id.dev_title;
      AppCompatTextView devTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (devTitle == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding layoutTitleBinding = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.nsv;
      NestedScrollView nsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.recommendContainer;
      FrameLayout recommendContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (recommendContainer == null) {
        break missingId;
      }

      return new FragmentDeviceBinding((LinearLayoutCompat) rootView, devBinding,
          devConnectControlBtn, devMore, devRv, devTitle, layoutTitleBinding, nsv,
          recommendContainer);
    }
    // Example: if dev and devConnectControlBtn are found but dev_more is not, id holds
    // R.id.dev_more and getResourceName yields a name ending in ":id/dev_more"; later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
