/*
 * Holds typed references to the views of one GPS-list item layout whose root is a FrameLayout. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up seven required
 * children by ID in a fixed order and either returns a binding holding all of them or throws
 * naming the first one not found. Once built, an instance's view references never change, so it
 * can be kept with the item view and reused.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.calvomex.watchmvm.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemGpsListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so a root of any other type
   * fails with ClassCastException after all children are found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView gpsMileageValue;

  @NonNull
  public final TextView gpsStartTime;

  @NonNull
  public final TextView gpsStopTime;

  @NonNull
  public final TextView gpsTitle1;

  @NonNull
  public final TextView gpsTitleStartTime;

  @NonNull
  public final TextView gpsTitleStopTime;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes in.
   */
  private ItemGpsListBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TextView gpsMileageValue, @NonNull TextView gpsStartTime,
      @NonNull TextView gpsStopTime, @NonNull TextView gpsTitle1,
      @NonNull TextView gpsTitleStartTime, @NonNull TextView gpsTitleStopTime) {
    this.rootView = rootView;
    this.container = container;
    this.gpsMileageValue = gpsMileageValue;
    this.gpsStartTime = gpsStartTime;
    this.gpsStopTime = gpsStopTime;
    this.gpsTitle1 = gpsTitle1;
    this.gpsTitleStartTime = gpsTitleStartTime;
    this.gpsTitleStopTime = gpsTitleStopTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ItemGpsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGpsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while leaving the view detached, so the returned view is the item root and not the
    // parent.
    View root = inflater.inflate(cn.calvomex.www.aodwatch.test.R.layout.item_gps_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attachment above has already happened when bind runs, so a layout lacking a required ID
    // throws with the root still added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemGpsListBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the ID of the first view that was not
    // found.
    int id;
    // Every lookup is followed by a null check that breaks out of this block, and the block
    // otherwise ends in return, so the code after it runs only when a view is missing.
    missingId: {
      // This ID comes from the R class imported at the top, while the layout and the six IDs below
      // come from the test package's R class; all must name views in the same layout.
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = cn.calvomex.www.aodwatch.test.R.id.gps_mileage_value;
      TextView gpsMileageValue = (TextView) ViewBindings.findChildViewById(rootView, cn.calvomex.www.aodwatch.test.R.id.gps_mileage_value);
      if (gpsMileageValue == null) {
        break missingId;
      }

      id = cn.calvomex.www.aodwatch.test.R.id.gps_start_time;
      TextView gpsStartTime = (TextView) ViewBindings.findChildViewById(rootView, cn.calvomex.www.aodwatch.test.R.id.gps_start_time);
      if (gpsStartTime == null) {
        break missingId;
      }

      id = cn.calvomex.www.aodwatch.test.R.id.gps_stop_time;
      TextView gpsStopTime = (TextView) ViewBindings.findChildViewById(rootView, cn.calvomex.www.aodwatch.test.R.id.gps_stop_time);
      if (gpsStopTime == null) {
        break missingId;
      }

      id = cn.calvomex.www.aodwatch.test.R.id.gps_title1;
      TextView gpsTitle1 = (TextView) ViewBindings.findChildViewById(rootView, cn.calvomex.www.aodwatch.test.R.id.gps_title1);
      if (gpsTitle1 == null) {
        break missingId;
      }

      id = cn.calvomex.www.aodwatch.test.R.id.gps_title_start_time;
      TextView gpsTitleStartTime = (TextView) ViewBindings.findChildViewById(rootView, cn.calvomex.www.aodwatch.test.R.id.gps_title_start_time);
      if (gpsTitleStartTime == null) {
        break missingId;
      }

      id = cn.calvomex.www.aodwatch.test.R.id.gps_title_stop_time;
      TextView gpsTitleStopTime = (TextView) ViewBindings.findChildViewById(rootView, cn.calvomex.www.aodwatch.test.R.id.gps_title_stop_time);
      if (gpsTitleStopTime == null) {
        break missingId;
      }

      return new ItemGpsListBinding((FrameLayout) rootView, container, gpsMileageValue,
          gpsStartTime, gpsStopTime, gpsTitle1, gpsTitleStartTime, gpsTitleStopTime);
    }
    // getResourceName returns the "package:type/entry" form. For example, if gps_start_time is
    // absent, the first two lookups succeed and the remaining four are never searched. The message
    // then ends with "id/gps_start_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
