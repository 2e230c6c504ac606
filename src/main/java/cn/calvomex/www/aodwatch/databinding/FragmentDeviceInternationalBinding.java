/*
 * Gives typed access to the children of the fragment_device_international layout: two fragment
 * containers, a scroll view, a title text and an included title bar. inflate hands every new root
 * to bind. bind is the only caller of the private constructor, and it either fills all five fields
 * or throws naming the first id it could not find, so a returned binding holds no null.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDeviceInternationalBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutCompat, so this layout's root must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Only exposes the container view; this class puts no fragment into it or into set.
   */
  @NonNull
  public final FragmentContainerView device;

  @NonNull
  public final AppCompatTextView healthTitle;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final FragmentContainerView set;

  private FragmentDeviceInternationalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView device, @NonNull AppCompatTextView healthTitle,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull NestedScrollView nsv,
      @NonNull FragmentContainerView set) {
    this.rootView = rootView;
    this.device = device;
    this.healthTitle = healthTitle;
    this.layoutTitle = layoutTitle;
    this.nsv = nsv;
    this.set = set;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceInternationalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the returned View is the
    // layout root itself and can go straight to bind.
    View root = inflater.inflate(R.layout.fragment_device_international, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceInternationalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.device;
      // A view under this id that is not a FragmentContainerView makes the cast throw
      // ClassCastException instead of taking the missing-view path.
      FragmentContainerView device = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.health_title;
      AppCompatTextView healthTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (healthTitle == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is checked for null before wrapping, since it is bound through its own
      // LayoutTitleBinding.
      LayoutTitleBinding layoutTitleBinding = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.nsv;
      NestedScrollView nsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.set;
      FragmentContainerView set = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      return new FragmentDeviceInternationalBinding((LinearLayoutCompat) rootView, device,
          healthTitle, layoutTitleBinding, nsv, set);
    }
    // Example: with device and health_title found but layout_title absent, the message names the
    // layout_title entry, and nsv and set are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
