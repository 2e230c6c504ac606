/*
 * Keeps references to the eight text views of the activity_yfpermissions layout, each named as a
 * request or helper button. Both inflate overloads inflate the layout and pass it to bind. bind
 * finds every view by ID in a fixed order and throws on the first one that is absent. The object
 * is built only when all eight are found. Fields are final and set once in the private
 * constructor, and getRoot returns the LinearLayoutCompat root.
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

public final class ActivityYfpermissionsBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Field names mirror the XML IDs used in bind, but lookup goes through the R.id constants, so
   * renaming an ID in the layout also needs the matching change in bind.
   */
  public final AppCompatTextView batterIgnorePermissionRequestBtn;

  public final AppCompatTextView btPermissionRequestBtn;

  public final AppCompatTextView gpsPermissionRequestBtn;

  public final AppCompatTextView smsPermissionHelperBtn;

  public final AppCompatTextView smsPermissionRequestBtn;

  public final AppCompatTextView systemNotificationBarPermissionRequestBtn;

  public final AppCompatTextView telecomPermissionRequestBtn;

  public final AppCompatTextView weatherPermissionRequestBtn;

  /**
   * Private and called only from bind, after all eight lookups have returned non-null views.
   */
  private ActivityYfpermissionsBinding(LinearLayoutCompat rootView,
      AppCompatTextView batterIgnorePermissionRequestBtn, AppCompatTextView btPermissionRequestBtn,
      AppCompatTextView gpsPermissionRequestBtn, AppCompatTextView smsPermissionHelperBtn,
      AppCompatTextView smsPermissionRequestBtn,
      AppCompatTextView systemNotificationBarPermissionRequestBtn,
      AppCompatTextView telecomPermissionRequestBtn, AppCompatTextView weatherPermissionRequestBtn) {
    this.rootView = rootView;
    this.batterIgnorePermissionRequestBtn = batterIgnorePermissionRequestBtn;
    this.btPermissionRequestBtn = btPermissionRequestBtn;
    this.gpsPermissionRequestBtn = gpsPermissionRequestBtn;
    this.smsPermissionHelperBtn = smsPermissionHelperBtn;
    this.smsPermissionRequestBtn = smsPermissionRequestBtn;
    this.systemNotificationBarPermissionRequestBtn = systemNotificationBarPermissionRequestBtn;
    this.telecomPermissionRequestBtn = telecomPermissionRequestBtn;
    this.weatherPermissionRequestBtn = weatherPermissionRequestBtn;
  }

  /**
   * Each lookup searches below rootView with ViewBindings.findChildViewById; its generic result is
   * cast at the assignment, so a non-text view under one of these IDs fails with
   * ClassCastException.
   */
  public static ActivityYfpermissionsBinding bind(View rootView) {
    AppCompatTextView batterIgnorePermissionRequestBtn;
    AppCompatTextView btPermissionRequestBtn;
    AppCompatTextView gpsPermissionRequestBtn;
    AppCompatTextView smsPermissionHelperBtn;
    AppCompatTextView smsPermissionRequestBtn;
    AppCompatTextView systemNotificationBarPermissionRequestBtn;
    AppCompatTextView telecomPermissionRequestBtn;
    AppCompatTextView weatherPermissionRequestBtn;
    // id always names the view being looked up, so after a break it identifies the missing one. If
    // only gpsPermissionRequestBtn is absent, the first two succeed, and the message names the gps
    // ID.
    int id = R.id.batterIgnorePermissionRequestBtn;
    // A break anywhere in this block jumps past the return to the throw, so no partly filled
    // binding is ever returned.
    missingId: {
    batterIgnorePermissionRequestBtn = ViewBindings.findChildViewById(rootView, id);
    if (batterIgnorePermissionRequestBtn == null) {
      break missingId;
    }
    id = R.id.btPermissionRequestBtn;
    btPermissionRequestBtn = ViewBindings.findChildViewById(rootView, id);
    if (btPermissionRequestBtn == null) {
      break missingId;
    }
    id = R.id.gpsPermissionRequestBtn;
    gpsPermissionRequestBtn = ViewBindings.findChildViewById(rootView, id);
    if (gpsPermissionRequestBtn == null) {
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
    id = R.id.systemNotificationBarPermissionRequestBtn;
    systemNotificationBarPermissionRequestBtn = ViewBindings.findChildViewById(rootView, id);
    if (systemNotificationBarPermissionRequestBtn == null) {
      break missingId;
    }
    id = R.id.telecomPermissionRequestBtn;
    telecomPermissionRequestBtn = ViewBindings.findChildViewById(rootView, id);
    if (telecomPermissionRequestBtn == null) {
      break missingId;
    }
    id = R.id.weatherPermissionRequestBtn;
    weatherPermissionRequestBtn = ViewBindings.findChildViewById(rootView, id);
    if (weatherPermissionRequestBtn == null) {
      break missingId;
    }
    // The root is cast to LinearLayoutCompat only after every child is found; a layout with a
    // different root type throws ClassCastException here.
    return new ActivityYfpermissionsBinding((LinearLayoutCompat) rootView, batterIgnorePermissionRequestBtn, btPermissionRequestBtn, gpsPermissionRequestBtn, smsPermissionHelperBtn, smsPermissionRequestBtn, systemNotificationBarPermissionRequestBtn, telecomPermissionRequestBtn, weatherPermissionRequestBtn);
    }
    // The numeric ID becomes a readable resource name, and only the first missing view in lookup
    // order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, leaving the root unattached for the caller to place.
   */
  public static ActivityYfpermissionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityYfpermissionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; when attachToParent is
    // true, it is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_yfpermissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
