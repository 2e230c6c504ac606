/*
 * Keeps references to fifteen text views of the activity_yfpermissions_old layout. Most come in
 * pairs of a request button and a state view for the same permission, plus one helper button with
 * no state partner. Both inflate overloads inflate the layout and hand it to bind, which finds
 * every view by ID in a fixed order. bind throws on the first one missing and otherwise builds the
 * object through the private constructor. Fields are final once set, and getRoot returns the
 * LinearLayoutCompat root. The button names overlap with the newer permissions binding, but this
 * class needs its own layout with all the state views present.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityYfpermissionsOldBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView batterIgnorePermissionRequestBtn;

  /**
   * The state views are separate required views: a layout that has the buttons but lacks any state
   * view makes bind throw.
   */
  public final AppCompatTextView batterIgnorePermissionState;

  public final AppCompatTextView btPermissionRequestBtn;

  public final AppCompatTextView btPermissionState;

  public final AppCompatTextView gpsPermissionRequestBtn;

  public final AppCompatTextView gpsPermissionState;

  /**
   * smsPermissionHelperBtn is the one button with no matching state field, so the sms group has
   * three views where the others have two.
   */
  public final AppCompatTextView smsPermissionHelperBtn;

  public final AppCompatTextView smsPermissionRequestBtn;

  public final AppCompatTextView smsPermissionState;

  public final AppCompatTextView systemNotificationBarPermissionRequestBtn;

  public final AppCompatTextView systemNotificationBarPermissionState;

  public final AppCompatTextView telecomPermissionRequestBtn;

  public final AppCompatTextView telecomPermissionState;

  public final AppCompatTextView weatherPermissionRequestBtn;

  public final AppCompatTextView weatherPermissionState;

  /**
   * Private and reached only from bind, once all fifteen lookups have succeeded, so no field is
   * ever null.
   */
  private ActivityYfpermissionsOldBinding(LinearLayoutCompat rootView,
      AppCompatTextView batterIgnorePermissionRequestBtn,
      AppCompatTextView batterIgnorePermissionState, AppCompatTextView btPermissionRequestBtn,
      AppCompatTextView btPermissionState, AppCompatTextView gpsPermissionRequestBtn,
      AppCompatTextView gpsPermissionState, AppCompatTextView smsPermissionHelperBtn,
      AppCompatTextView smsPermissionRequestBtn, AppCompatTextView smsPermissionState,
      AppCompatTextView systemNotificationBarPermissionRequestBtn,
      AppCompatTextView systemNotificationBarPermissionState,
      AppCompatTextView telecomPermissionRequestBtn, AppCompatTextView telecomPermissionState,
      AppCompatTextView weatherPermissionRequestBtn, AppCompatTextView weatherPermissionState) {
    this.rootView = rootView;
    this.batterIgnorePermissionRequestBtn = batterIgnorePermissionRequestBtn;
    this.batterIgnorePermissionState = batterIgnorePermissionState;
    this.btPermissionRequestBtn = btPermissionRequestBtn;
    this.btPermissionState = btPermissionState;
    this.gpsPermissionRequestBtn = gpsPermissionRequestBtn;
    this.gpsPermissionState = gpsPermissionState;
    this.smsPermissionHelperBtn = smsPermissionHelperBtn;
    this.smsPermissionRequestBtn = smsPermissionRequestBtn;
    this.smsPermissionState = smsPermissionState;
    this.systemNotificationBarPermissionRequestBtn = systemNotificationBarPermissionRequestBtn;
    this.systemNotificationBarPermissionState = systemNotificationBarPermissionState;
    this.telecomPermissionRequestBtn = telecomPermissionRequestBtn;
    this.telecomPermissionState = telecomPermissionState;
    this.weatherPermissionRequestBtn = weatherPermissionRequestBtn;
    this.weatherPermissionState = weatherPermissionState;
  }

  /**
   * Looks up each view below rootView with ViewBindings.findChildViewById; the generic result is
   * cast to AppCompatTextView at each assignment, so a view of another class under an ID throws
   * ClassCastException there.
   */
  public static ActivityYfpermissionsOldBinding bind(View rootView) {
    AppCompatTextView batterIgnorePermissionRequestBtn;
    AppCompatTextView batterIgnorePermissionState;
    AppCompatTextView btPermissionRequestBtn;
    AppCompatTextView btPermissionState;
    AppCompatTextView gpsPermissionRequestBtn;
    AppCompatTextView gpsPermissionState;
    AppCompatTextView smsPermissionHelperBtn;
    AppCompatTextView smsPermissionRequestBtn;
    AppCompatTextView smsPermissionState;
    AppCompatTextView systemNotificationBarPermissionRequestBtn;
    AppCompatTextView systemNotificationBarPermissionState;
    AppCompatTextView telecomPermissionRequestBtn;
    AppCompatTextView telecomPermissionState;
    AppCompatTextView weatherPermissionRequestBtn;
    AppCompatTextView weatherPermissionState;
    // id tracks the lookup in progress so the error can name it. If only btPermissionState is
    // missing, three lookups succeed, id is R.id.btPermissionState at the break, and that name
    // goes into the exception.
    int id = R.id.batterIgnorePermissionRequestBtn;
    // Labeled block: every break skips the constructor call and falls through to the throw, so a
    // binding is returned only after all fifteen lookups pass.
    missingId: {
    batterIgnorePermissionRequestBtn = ViewBindings.findChildViewById(rootView, id);
    if (batterIgnorePermissionRequestBtn == null) {
      break missingId;
    }
    // Each state view is looked up right after its request button, so when both are missing, the
    // button's ID is the one reported.
    id = R.id.batterIgnorePermissionState;
    batterIgnorePermissionState = ViewBindings.findChildViewById(rootView, id);
    if (batterIgnorePermissionState == null) {
      break missingId;
    }
    id = R.id.btPermissionRequestBtn;
    btPermissionRequestBtn = ViewBindings.findChildViewById(rootView, id);
    if (btPermissionRequestBtn == null) {
      break missingId;
    }
    id = R.id.btPermissionState;
    btPermissionState = ViewBindings.findChildViewById(rootView, id);
    if (btPermissionState == null) {
      break missingId;
    }
    id = R.id.gpsPermissionRequestBtn;
    gpsPermissionRequestBtn = ViewBindings.findChildViewById(rootView, id);
    if (gpsPermissionRequestBtn == null) {
      break missingId;
    }
    id = R.id.gpsPermissionState;
    gpsPermissionState = ViewBindings.findChildViewById(rootView, id);
    if (gpsPermissionState == null) {
      break missingId;
    }
    id = R.id.smsPermissionHelperBtn;
    smsPermissionHelperBtn = ViewBindings.findChildViewById(rootView, id);
    if (smsPermissionHelperBtn == null) {
      break missingId;
    }
    id = R.id.smsPermissionRequestBtn;
    smsPermissionRequestBtn = ViewBindings.findChildViewById(rootView, id);
    if (smsPermissionRequestBtn == null) {
      break missingId;
    }
    id = R.id.smsPermissionState;
    smsPermissionState = ViewBindings.findChildViewById(rootView, id);
    if (smsPermissionState == null) {
      break missingId;
    }
    id = R.id.systemNotificationBarPermissionRequestBtn;
    systemNotificationBarPermissionRequestBtn = ViewBindings.findChildViewById(rootView, id);
    if (systemNotificationBarPermissionRequestBtn == null) {
      break missingId;
    }
    id = R.id.systemNotificationBarPermissionState;
    systemNotificationBarPermissionState = ViewBindings.findChildViewById(rootView, id);
    if (systemNotificationBarPermissionState == null) {
      break missingId;
    }
    id = R.id.telecomPermissionRequestBtn;
    telecomPermissionRequestBtn = ViewBindings.findChildViewById(rootView, id);
    if (telecomPermissionRequestBtn == null) {
      break missingId;
    }
    id = R.id.telecomPermissionState;
    telecomPermissionState = ViewBindings.findChildViewById(rootView, id);
    if (telecomPermissionState == null) {
      break missingId;
    }
    id = R.id.weatherPermissionRequestBtn;
    weatherPermissionRequestBtn = ViewBindings.findChildViewById(rootView, id);
    if (weatherPermissionRequestBtn == null) {
      break missingId;
    }
    id = R.id.weatherPermissionState;
    weatherPermissionState = ViewBindings.findChildViewById(rootView, id);
    if (weatherPermissionState == null) {
      break missingId;
    }
    // The root is cast only after every child is found; a root that is not a LinearLayoutCompat
    // throws ClassCastException.
    return new ActivityYfpermissionsOldBinding((LinearLayoutCompat) rootView, batterIgnorePermissionRequestBtn, batterIgnorePermissionState, btPermissionRequestBtn, btPermissionState, gpsPermissionRequestBtn, gpsPermissionState, smsPermissionHelperBtn, smsPermissionRequestBtn, smsPermissionState, systemNotificationBarPermissionRequestBtn, systemNotificationBarPermissionState, telecomPermissionRequestBtn, telecomPermissionState, weatherPermissionRequestBtn, weatherPermissionState);
    }
    // Resolves the numeric ID to a readable resource name; later missing views are not checked or
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so the root stays unattached until the caller adds it.
   */
  public static ActivityYfpermissionsOldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityYfpermissionsOldBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the result is the layout root and not parent; it is added by hand
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_yfpermissions_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Return type narrows ViewBinding's View to LinearLayoutCompat, so callers get the concrete root
   * type without a cast.
   */
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
