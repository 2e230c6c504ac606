package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.SwitchView;

/**
 * Binds activity_address_add: receiver name, phone, province, city, district, street address,
 * the default-address switch and the save button.
 */
public final class ActivityAddressAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatEditText provinceEdit;

  @NonNull
  public final AppCompatEditText cityEdit;

  @NonNull
  public final AppCompatEditText districtEdit;

  @NonNull
  public final AppCompatEditText addressEdit;

  @NonNull
  public final SwitchView defaultSwitch;

  @NonNull
  public final AppCompatTextView saveBtn;

  /**
   * Only bind calls this, once every view was found.
   */
  private ActivityAddressAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText nameEdit, @NonNull AppCompatEditText phoneEdit,
      @NonNull AppCompatEditText provinceEdit, @NonNull AppCompatEditText cityEdit,
      @NonNull AppCompatEditText districtEdit, @NonNull AppCompatEditText addressEdit,
      @NonNull SwitchView defaultSwitch, @NonNull AppCompatTextView saveBtn) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.provinceEdit = provinceEdit;
    this.cityEdit = cityEdit;
    this.districtEdit = districtEdit;
    this.addressEdit = addressEdit;
    this.defaultSwitch = defaultSwitch;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent still supplies layout params; added below only on request.
    View root = inflater.inflate(R.layout.activity_address_add, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up in turn; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static ActivityAddressAddBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view.
    int id;
    missingId: {
      // Lookups run in constructor order; with several views missing only the first is reported.
      id = R.id.nameEdit;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      AppCompatEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.provinceEdit;
      AppCompatEditText provinceEdit = ViewBindings.findChildViewById(rootView, id);
      if (provinceEdit == null) {
        break missingId;
      }

      id = R.id.cityEdit;
      AppCompatEditText cityEdit = ViewBindings.findChildViewById(rootView, id);
      if (cityEdit == null) {
        break missingId;
      }

      id = R.id.districtEdit;
      AppCompatEditText districtEdit = ViewBindings.findChildViewById(rootView, id);
      if (districtEdit == null) {
        break missingId;
      }

      id = R.id.addressEdit;
      AppCompatEditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.defaultSwitch;
      // The app's own SwitchView is expected under this id; any other view class throws
      // ClassCastException on assignment rather than the NullPointerException below.
      SwitchView defaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      AppCompatTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayoutCompat, or this cast throws.
      return new ActivityAddressAddBinding((LinearLayoutCompat) rootView, nameEdit, phoneEdit,
          provinceEdit, cityEdit, districtEdit, addressEdit, defaultSwitch, saveBtn);
    }
    // id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
