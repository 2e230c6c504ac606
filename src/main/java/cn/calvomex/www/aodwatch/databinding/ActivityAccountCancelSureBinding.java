package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;

/**
 * Binds activity_account_cancel_sure: phone, password and captcha inputs with their clear buttons and
 * error texts, the captcha request view and the commit button.
 */
public final class ActivityAccountCancelSureBinding implements ViewBinding {
  /**
   * getRoot gives this out typed as the layout's root class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText captchaEdit;

  @NonNull
  public final TextView captchaInputError;

  @NonNull
  public final CardView clearCaptcha;

  @NonNull
  public final CardView clearPhoneEdit;

  @NonNull
  public final CardView clearPwdEdit;

  @NonNull
  public final AppCompatTextView commitBtn;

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

  @NonNull
  public final AppCompatTextView requestCaptchaView;

  /**
   * Only bind calls this, after every view was found, so no argument is null.
   */
  private ActivityAccountCancelSureBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText captchaEdit, @NonNull TextView captchaInputError, @NonNull CardView clearCaptcha, @NonNull CardView clearPhoneEdit, @NonNull CardView clearPwdEdit, @NonNull AppCompatTextView commitBtn, @NonNull EditText phoneEdit, @NonNull TextView phoneInputError, @NonNull EditText pwdEdit, @NonNull TextView pwdInputError, @NonNull CardView pwdVisibility, @NonNull AppCompatTextView requestCaptchaView) {
    this.rootView = rootView;
    this.captchaEdit = captchaEdit;
    this.captchaInputError = captchaInputError;
    this.clearCaptcha = clearCaptcha;
    this.clearPhoneEdit = clearPhoneEdit;
    this.clearPwdEdit = clearPwdEdit;
    this.commitBtn = commitBtn;
    this.phoneEdit = phoneEdit;
    this.phoneInputError = phoneInputError;
    this.pwdEdit = pwdEdit;
    this.pwdInputError = pwdInputError;
    this.pwdVisibility = pwdVisibility;
    this.requestCaptchaView = requestCaptchaView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancelSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelSureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply; attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.activity_account_cancel_sure, parent, false);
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
  public static ActivityAccountCancelSureBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order; when several views are missing only the
      // first is reported.
      id = R.id.captchaEdit;
      // The found view is cast to the declared type on assignment; a different view class under
      // this id throws ClassCastException, not the NullPointerException below.
      EditText captchaEdit = ViewBindings.findChildViewById(rootView, id);
      if (captchaEdit == null) {
        break missingId;
      }

      id = R.id.captchaInputError;
      TextView captchaInputError = ViewBindings.findChildViewById(rootView, id);
      if (captchaInputError == null) {
        break missingId;
      }

      id = R.id.clearCaptcha;
      CardView clearCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (clearCaptcha == null) {
        break missingId;
      }

      id = R.id.clearPhoneEdit;
      CardView clearPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearPhoneEdit == null) {
        break missingId;
      }

      id = R.id.clearPwdEdit;
      CardView clearPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearPwdEdit == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      AppCompatTextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phoneInputError;
      TextView phoneInputError = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputError == null) {
        break missingId;
      }

      id = R.id.pwdEdit;
      EditText pwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdit == null) {
        break missingId;
      }

      id = R.id.pwdInputError;
      TextView pwdInputError = ViewBindings.findChildViewById(rootView, id);
      if (pwdInputError == null) {
        break missingId;
      }

      id = R.id.pwdVisibility;
      CardView pwdVisibility = ViewBindings.findChildViewById(rootView, id);
      if (pwdVisibility == null) {
        break missingId;
      }

      id = R.id.requestCaptchaView;
      AppCompatTextView requestCaptchaView = ViewBindings.findChildViewById(rootView, id);
      if (requestCaptchaView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityAccountCancelSureBinding((LinearLayoutCompat) rootView, captchaEdit, captchaInputError, clearCaptcha, clearPhoneEdit, clearPwdEdit, commitBtn, phoneEdit, phoneInputError, pwdEdit, pwdInputError, pwdVisibility, requestCaptchaView);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
