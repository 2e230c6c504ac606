/*
 * Holds typed references to the eleven required children of a layout rooted at a
 * LinearLayoutCompat. Several field names match the CardView-rooted device binding, but the types
 * differ: alarmManagerBtn, dialCenterBtn and syncDataBtn are FrameLayouts here. In place of the
 * two function panels there is a CardView container and a title. A field of the same name
 * therefore cannot be treated as the same type across the two bindings. inflate feeds bind, which
 * resolves the children in a fixed order and throws on the first one absent.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDeviceInternationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A FrameLayout rather than a text view, so TextView methods are not available on it. The same
   * holds for dialCenterBtn and syncDataBtn.
   */
  @NonNull
  public final FrameLayout alarmManagerBtn;

  @NonNull
  public final AppCompatTextView devBattery;

  @NonNull
  public final AppCompatTextView devConnectState;

  /**
   * A CardView child, separate from the root, which is the LinearLayoutCompat returned by getRoot.
   */
  @NonNull
  public final CardView devFunContainer;

  @NonNull
  public final AppCompatTextView devFunTitle;

  @NonNull
  public final AppCompatImageView devImgView;

  /**
   * A ConstraintLayout Group, whose visibility applies to every view it references, so it is not a
   * parent of those views.
   */
  @NonNull
  public final Group devInfoSubPanel;

  @NonNull
  public final AppCompatTextView devName;

  @NonNull
  public final FrameLayout dialCenterBtn;

  @NonNull
  public final AppCompatTextView noConnectView;

  @NonNull
  public final FrameLayout syncDataBtn;

  private LayoutDeviceInternationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout alarmManagerBtn, @NonNull AppCompatTextView devBattery,
      @NonNull AppCompatTextView devConnectState, @NonNull CardView devFunContainer,
      @NonNull AppCompatTextView devFunTitle, @NonNull AppCompatImageView devImgView,
      @NonNull Group devInfoSubPanel, @NonNull AppCompatTextView devName,
      @NonNull FrameLayout dialCenterBtn, @NonNull AppCompatTextView noConnectView,
      @NonNull FrameLayout syncDataBtn) {
    this.rootView = rootView;
    this.alarmManagerBtn = alarmManagerBtn;
    this.devBattery = devBattery;
    this.devConnectState = devConnectState;
    this.devFunContainer = devFunContainer;
    this.devFunTitle = devFunTitle;
    this.devImgView = devImgView;
    this.devInfoSubPanel = devInfoSubPanel;
    this.devName = devName;
    this.dialCenterBtn = dialCenterBtn;
    this.noConnectView = noConnectView;
    this.syncDataBtn = syncDataBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceInternationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceInternationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent, while attaching is
    // left to addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_device_internation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceInternationBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block to the throw, with id holding the failed ID. For
    // example, if syncDataBtn (the last lookup) is absent, all ten earlier views were found and
    // the message names syncDataBtn.
    missingId: {
      id = R.id.alarmManagerBtn;
      // A child with this ID that is not a FrameLayout throws ClassCastException here, not the
      // missing-view exception.
      FrameLayout alarmManagerBtn = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (alarmManagerBtn == null) {
        break missingId;
      }

      id = R.id.devBattery;
      AppCompatTextView devBattery = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (devBattery == null) {
        break missingId;
      }

      id = R.id.devConnectState;
      AppCompatTextView devConnectState = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (devConnectState == null) {
        break missingId;
      }

      id = R.id.devFunContainer;
      CardView devFunContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (devFunContainer == null) {
        break missingId;
      }

      id = R.id.devFunTitle;
      AppCompatTextView devFunTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (devFunTitle == null) {
        break missingId;
      }

      id = R.id.devImgView;
      AppCompatImageView devImgView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (devImgView == null) {
        break missingId;
      }

      id = R.id.devInfoSubPanel;
      Group devInfoSubPanel = (Group) ViewBindings.findChildViewById(rootView, id);
      if (devInfoSubPanel == null) {
        break missingId;
      }

      id = R.id.devName;
      AppCompatTextView devName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (devName == null) {
        break missingId;
      }

      id = R.id.dialCenterBtn;
      FrameLayout dialCenterBtn = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialCenterBtn == null) {
        break missingId;
      }

      id = R.id.noConnectView;
      AppCompatTextView noConnectView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noConnectView == null) {
        break missingId;
      }

      id = R.id.syncDataBtn;
      FrameLayout syncDataBtn = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (syncDataBtn == null) {
        break missingId;
      }

      // Reached only with all eleven children non-null. The cast throws ClassCastException if the
      // layout root is not a LinearLayoutCompat.
      return new LayoutDeviceInternationBinding((LinearLayoutCompat) rootView, alarmManagerBtn,
          devBattery, devConnectState, devFunContainer, devFunTitle, devImgView, devInfoSubPanel,
          devName, dialCenterBtn, noConnectView, syncDataBtn);
    }
    // Converts the int ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
