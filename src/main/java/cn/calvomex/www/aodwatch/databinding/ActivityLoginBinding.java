/*
 * Wraps the activity_login layout, whose root is a LinearLayoutCompat, in an object with typed
 * fields for its nine child views. These are a CheckBox, three CardViews, an AppCompatTextView,
 * two EditTexts and two TextViews. inflate produces the tree, optionally adds it to a parent, and
 * passes it to bind. bind fails with the name of the first required ID it cannot resolve.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import cn.calvomex.www.aodwatch.test.R;

public final class ActivityLoginBinding implements ViewBinding {

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox agreeProtocol;

  @NonNull
  public final CardView clearPhoneEdit;

  @NonNull
  public final CardView clearPwdEdit;

  @NonNull
  public final AppCompatTextView loginBtn;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView phoneInputError;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final TextView pwdInputError;

  @NonNull
  public final CardView pwdVisibility;

  /**
   * Private, so each instance comes from bind with every argument already resolved.
   */
  private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox agreeProtocol, @NonNull CardView clearPhoneEdit,
      @NonNull CardView clearPwdEdit, @NonNull AppCompatTextView loginBtn,
      @NonNull EditText phoneEdit, @NonNull TextView phoneInputError, @NonNull EditText pwdEdit,
      @NonNull TextView pwdInputError, @NonNull CardView pwdVisibility) {
    this.rootView = rootView;
    this.agreeProtocol = agreeProtocol;
    this.clearPhoneEdit = clearPhoneEdit;
    this.clearPwdEdit = clearPwdEdit;
    this.loginBtn = loginBtn;
    this.phoneEdit = phoneEdit;
    this.phoneInputError = phoneInputError;
    this.pwdEdit = pwdEdit;
    this.pwdInputError = pwdInputError;
    this.pwdVisibility = pwdVisibility;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false keeps the inflater from attaching the view, so a true attachToParent adds it exactly
   * once. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups run from agreeProtocol to pwdVisibility. Each found view is cast to the
   * field's type, so a view of another class under a known ID throws ClassCastException instead of
   * the missing-view exception.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;

    // Leaving this block means a required child view was not found
    missingId: {
      id = R.id.agreeProtocol;
      CheckBox agreeProtocol = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (agreeProtocol == null) {
        break missingId;
      }

      id = R.id.clearPhoneEdit;
      CardView clearPhoneEdit = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clearPhoneEdit == null) {
        break missingId;
      }

      id = R.id.clearPwdEdit;
      CardView clearPwdEdit = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clearPwdEdit == null) {
        break missingId;
      }

      // loginBtn is typed as AppCompatTextView, so the layout must use that class or a subclass
      // for this ID.
      id = R.id.loginBtn;
      AppCompatTextView loginBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phoneInputError;
      TextView phoneInputError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneInputError == null) {
        break missingId;
      }

      id = R.id.pwdEdit;
      EditText pwdEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (pwdEdit == null) {
        break missingId;
      }

      id = R.id.pwdInputError;
      TextView pwdInputError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pwdInputError == null) {
        break missingId;
      }

      id = R.id.pwdVisibility;
      CardView pwdVisibility = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (pwdVisibility == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. This cast runs only after every child lookup has
      // succeeded.
      return new ActivityLoginBinding((LinearLayoutCompat) rootView, agreeProtocol, clearPhoneEdit,
          clearPwdEdit, loginBtn, phoneEdit, phoneInputError, pwdEdit, pwdInputError, pwdVisibility);
    }

    // id holds the ID whose lookup just failed. For example, with both pwdEdit and pwdVisibility
    // missing, the message names pwdEdit because it is checked first.
    throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(id)));
  }
}
