/*
 * Binds the views of the activity_register layout to typed public fields. Both inflate overloads
 * produce the root view and hand it to bind. bind looks up fourteen children in a fixed order:
 * three EditTexts, three TextViews, four CardViews, three AppCompatTextViews and a CheckBox. It
 * either builds an instance from them or throws with the resource name of the first ID it could
 * not find. Handling input on these views is left to the holder of the binding.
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

import cn.calvomex.www.aodwatch.test.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Root of the inflated or bound layout, kept as LinearLayoutCompat so getRoot can return that
     * type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView activityTitle;

    @NonNull
    public final CheckBox agreeProtocol;

    @NonNull
    public final EditText captchaEdit;

    @NonNull
    public final TextView captchaInputError;

    /**
     * The four CardView fields are typed as CardView, so bind fails with ClassCastException if the
     * layout declares a different class under one of these IDs.
     */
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
     * Private, so instances only come from bind after all fourteen lookups have succeeded; every
     * public field is therefore non-null.
     */
    private ActivityRegisterBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView activityTitle,
            @NonNull CheckBox agreeProtocol,
            @NonNull EditText captchaEdit,
            @NonNull TextView captchaInputError,
            @NonNull CardView clearCaptcha,
            @NonNull CardView clearPhoneEdit,
            @NonNull CardView clearPwdEdit,
            @NonNull AppCompatTextView commitBtn,
            @NonNull EditText phoneEdit,
            @NonNull TextView phoneInputError,
            @NonNull EditText pwdEdit,
            @NonNull TextView pwdInputError,
            @NonNull CardView pwdVisibility,
            @NonNull AppCompatTextView requestCaptchaView) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.agreeProtocol = agreeProtocol;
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
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root has no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the inflater only takes layout
        // params from parent; adding to parent happens in the next step, and passing true with a
        // null parent fails there.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in declaration order, and id is set before each one, so a break leaves
        // id pointing at the first view that was not found. For example, if phoneEdit and pwdEdit
        // are both missing, the first eight lookups succeed, the break happens at phoneEdit, and
        // pwdEdit is never searched.
        missingId: {
            id = R.id.activityTitle;
            // findChildViewById is generic, so the returned view is cast to the declared type at
            // this assignment; a type mismatch throws ClassCastException instead of leaving a
            // null.
            AppCompatTextView activityTitle =  ViewBindings.findChildViewById(rootView,R.id.activityTitle);
            if (activityTitle == null) {
                break missingId;
            }
            id = R.id.agreeProtocol;
            CheckBox agreeProtocol =  ViewBindings.findChildViewById(rootView,R.id.agreeProtocol);
            if (agreeProtocol == null) {
                break missingId;
            }
            id = R.id.captchaEdit;
            EditText captchaEdit =  ViewBindings.findChildViewById(rootView,R.id.captchaEdit);
            if (captchaEdit == null) {
                break missingId;
            }
            id = R.id.captchaInputError;
            TextView captchaInputError =  ViewBindings.findChildViewById(rootView,R.id.captchaInputError);
            if (captchaInputError == null) {
                break missingId;
            }
            id = R.id.clearCaptcha;
            CardView clearCaptcha =  ViewBindings.findChildViewById(rootView,R.id.clearCaptcha);
            if (clearCaptcha == null) {
                break missingId;
            }
            id = R.id.clearPhoneEdit;
            CardView clearPhoneEdit =  ViewBindings.findChildViewById(rootView,R.id.clearPhoneEdit);
            if (clearPhoneEdit == null) {
                break missingId;
            }
            id = R.id.clearPwdEdit;
            CardView clearPwdEdit =  ViewBindings.findChildViewById(rootView,R.id.clearPwdEdit);
            if (clearPwdEdit == null) {
                break missingId;
            }
            id = R.id.commitBtn;
            AppCompatTextView commitBtn =  ViewBindings.findChildViewById(rootView,R.id.commitBtn);
            if (commitBtn == null) {
                break missingId;
            }
            id = R.id.phoneEdit;
            EditText phoneEdit =  ViewBindings.findChildViewById(rootView,R.id.phoneEdit);
            if (phoneEdit == null) {
                break missingId;
            }
            id = R.id.phoneInputError;
            TextView phoneInputError =  ViewBindings.findChildViewById(rootView,R.id.phoneInputError);
            if (phoneInputError == null) {
                break missingId;
            }
            id = R.id.pwdEdit;
            EditText pwdEdit =  ViewBindings.findChildViewById(rootView,R.id.pwdEdit);
            if (pwdEdit == null) {
                break missingId;
            }
            id = R.id.pwdInputError;
            TextView pwdInputError =  ViewBindings.findChildViewById(rootView,R.id.pwdInputError);
            if (pwdInputError == null) {
                break missingId;
            }
            id = R.id.pwdVisibility;
            CardView pwdVisibility =  ViewBindings.findChildViewById(rootView,R.id.pwdVisibility);
            if (pwdVisibility == null) {
                break missingId;
            }
            id = R.id.requestCaptchaView;
            AppCompatTextView requestCaptchaView =  ViewBindings.findChildViewById(rootView,R.id.requestCaptchaView);
            if (requestCaptchaView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayoutCompat.
            return new ActivityRegisterBinding((LinearLayoutCompat) rootView, activityTitle, agreeProtocol,
                    captchaEdit, captchaInputError, clearCaptcha, clearPhoneEdit, clearPwdEdit,
                    commitBtn, phoneEdit, phoneInputError, pwdEdit, pwdInputError, pwdVisibility,
                    requestCaptchaView);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry, which is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
