/*
 * Holds typed references to the fifteen required children of a layout rooted at a CardView, so
 * callers read them as final fields instead of searching the tree each time. inflate builds the
 * view tree and hands it to bind. bind looks up each child in a fixed order, then either builds
 * the binding from all fifteen or throws as soon as one is absent. The fields never change after
 * construction, and each is non-null because bind refuses to construct the object otherwise.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDeviceBinding implements ViewBinding {
  /**
   * The root of the inflated tree, which getRoot returns with its CardView type so callers need no
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView alarmManagerBtn;

  @NonNull
  public final AppCompatTextView devBattery;

  @NonNull
  public final AppCompatTextView devConnectState;

  @NonNull
  public final LinearLayoutCompat devFunctionsPanel0;

  @NonNull
  public final LinearLayoutCompat devFunctionsPanel1;

  @NonNull
  public final AppCompatImageView devImgView;

  /**
   * A ConstraintLayout Group: setting its visibility sets that of every view it references, so it
   * is not a container for children.
   */
  @NonNull
  public final Group devInfoSubPanel;

  @NonNull
  public final AppCompatTextView devName;

  @NonNull
  public final AppCompatTextView dialCenterBtn;

  /**
   * Kept as a plain View because bind does not cast this lookup, so any view class with this ID is
   * accepted.
   */
  @NonNull
  public final View divideLineInDevInfoPanel;

  @NonNull
  public final AppCompatTextView moreSettingsBtn;

  @NonNull
  public final AppCompatTextView noConnectView;

  @NonNull
  public final ConstraintLayout syncDataBtn;

  /**
   * The lookup in bind casts to LoadingView, so the layout must declare that class or a subclass
   * for this ID.
   */
  @NonNull
  public final LoadingView syncDataLoading;

  @NonNull
  public final AppCompatTextView syncDataText;

  /**
   * Private, so only bind creates instances, and bind reaches this only after checking every
   * argument for null.
   */
  private LayoutDeviceBinding(@NonNull CardView rootView, @NonNull AppCompatTextView alarmManagerBtn,
      @NonNull AppCompatTextView devBattery, @NonNull AppCompatTextView devConnectState,
      @NonNull LinearLayoutCompat devFunctionsPanel0, @NonNull LinearLayoutCompat devFunctionsPanel1,
      @NonNull AppCompatImageView devImgView, @NonNull Group devInfoSubPanel,
      @NonNull AppCompatTextView devName, @NonNull AppCompatTextView dialCenterBtn,
      @NonNull View divideLineInDevInfoPanel, @NonNull AppCompatTextView moreSettingsBtn,
      @NonNull AppCompatTextView noConnectView, @NonNull ConstraintLayout syncDataBtn,
      @NonNull LoadingView syncDataLoading, @NonNull AppCompatTextView syncDataText) {
    this.rootView = rootView;
    this.alarmManagerBtn = alarmManagerBtn;
    this.devBattery = devBattery;
    this.devConnectState = devConnectState;
    this.devFunctionsPanel0 = devFunctionsPanel0;
    this.devFunctionsPanel1 = devFunctionsPanel1;
    this.devImgView = devImgView;
    this.devInfoSubPanel = devInfoSubPanel;
    this.devName = devName;
    this.dialCenterBtn = dialCenterBtn;
    this.divideLineInDevInfoPanel = divideLineInDevInfoPanel;
    this.moreSettingsBtn = moreSettingsBtn;
    this.noConnectView = noConnectView;
    this.syncDataBtn = syncDataBtn;
    this.syncDataLoading = syncDataLoading;
    this.syncDataText = syncDataText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not turned into layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to that parent,
    // while the addView below does the attaching. The parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each successful lookup falls through to the next. A null breaks out of this labeled block,
    // skipping the return and landing on the throw with id still set to the failed view. For
    // example, if devImgView is absent, the first five lookups succeed and id equals
    // R.id.devImgView.
    missingId: {
      id = R.id.alarmManagerBtn;
      // findChildViewById returns null when no child carries the ID. A child with the ID but the
      // wrong class fails the cast with ClassCastException instead of reaching the missing-view
      // path.
      AppCompatTextView alarmManagerBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.devFunctionsPanel0;
      LinearLayoutCompat devFunctionsPanel0 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (devFunctionsPanel0 == null) {
        break missingId;
      }

      id = R.id.devFunctionsPanel1;
      LinearLayoutCompat devFunctionsPanel1 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (devFunctionsPanel1 == null) {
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
      AppCompatTextView dialCenterBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialCenterBtn == null) {
        break missingId;
      }

      id = R.id.divideLineInDevInfoPanel;
      View divideLineInDevInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (divideLineInDevInfoPanel == null) {
        break missingId;
      }

      id = R.id.moreSettingsBtn;
      AppCompatTextView moreSettingsBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreSettingsBtn == null) {
        break missingId;
      }

      id = R.id.noConnectView;
      AppCompatTextView noConnectView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noConnectView == null) {
        break missingId;
      }

      id = R.id.syncDataBtn;
      ConstraintLayout syncDataBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (syncDataBtn == null) {
        break missingId;
      }

      id = R.id.syncDataLoading;
      LoadingView syncDataLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (syncDataLoading == null) {
        break missingId;
      }

      id = R.id.syncDataText;
      AppCompatTextView syncDataText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (syncDataText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast throws if the layout
      // root is not a CardView.
      return new LayoutDeviceBinding((CardView) rootView, alarmManagerBtn, devBattery,
          devConnectState, devFunctionsPanel0, devFunctionsPanel1, devImgView, devInfoSubPanel,
          devName, dialCenterBtn, divideLineInDevInfoPanel, moreSettingsBtn, noConnectView,
          syncDataBtn, syncDataLoading, syncDataText);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so the error names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
