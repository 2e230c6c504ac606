/*
 * Holds typed references to the views of the activity_user_info layout, so callers do not have to
 * look them up one at a time. Both inflate overloads inflate the layout and pass the result to
 * bind. Code that already has an inflated view can call bind directly. bind finds each required
 * child by ID in a fixed order and builds the object only if all fourteen are present. All fields
 * are final and set once, so a binding always points at the same views. getRoot returns the top
 * view, which bind requires to be a LinearLayoutCompat.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot; bind casts the inflated view
   * to LinearLayoutCompat to fill it.
   */
  private final LinearLayoutCompat rootView;

  public final AppCompatImageView infoAvatar;

  public final AppCompatImageView infoAvatarMask;

  public final FrameLayout infoBirthday;

  public final AppCompatTextView infoBirthdayTv;

  public final FrameLayout infoCancelContainer;

  public final FrameLayout infoGender;

  public final AppCompatTextView infoGenderTv;

  public final FrameLayout infoHeight;

  public final AppCompatTextView infoHeightTv;

  /**
   * The nick name row is a LinearLayoutCompat container, and its text child below is an editable
   * AppCompatEditText, unlike the read-only AppCompatTextView fields beside it.
   */
  public final LinearLayoutCompat infoNickName;

  public final AppCompatEditText infoNickNameTv;

  public final AppCompatTextView infoPhoneTv;

  public final FrameLayout infoWeight;

  public final AppCompatTextView infoWeightTv;

  /**
   * Private, so bind is the only way to create an instance, and every field it receives has
   * already passed a null check.
   */
  private ActivityUserInfoBinding(LinearLayoutCompat rootView, AppCompatImageView infoAvatar,
      AppCompatImageView infoAvatarMask, FrameLayout infoBirthday,
      AppCompatTextView infoBirthdayTv, FrameLayout infoCancelContainer, FrameLayout infoGender,
      AppCompatTextView infoGenderTv, FrameLayout infoHeight, AppCompatTextView infoHeightTv,
      LinearLayoutCompat infoNickName, AppCompatEditText infoNickNameTv,
      AppCompatTextView infoPhoneTv, FrameLayout infoWeight, AppCompatTextView infoWeightTv) {
    this.rootView = rootView;
    this.infoAvatar = infoAvatar;
    this.infoAvatarMask = infoAvatarMask;
    this.infoBirthday = infoBirthday;
    this.infoBirthdayTv = infoBirthdayTv;
    this.infoCancelContainer = infoCancelContainer;
    this.infoGender = infoGender;
    this.infoGenderTv = infoGenderTv;
    this.infoHeight = infoHeight;
    this.infoHeightTv = infoHeightTv;
    this.infoNickName = infoNickName;
    this.infoNickNameTv = infoNickNameTv;
    this.infoPhoneTv = infoPhoneTv;
    this.infoWeight = infoWeight;
    this.infoWeightTv = infoWeightTv;
  }

  /**
   * Searches below rootView for each ID with ViewBindings.findChildViewById, whose generic return
   * type lets each assignment take the field's type. A view of another class under an ID fails
   * with ClassCastException at that assignment.
   */
  public static ActivityUserInfoBinding bind(View rootView) {
    AppCompatImageView infoAvatar;
    AppCompatImageView infoAvatarMask;
    FrameLayout infoBirthday;
    AppCompatTextView infoBirthdayTv;
    FrameLayout infoCancelContainer;
    FrameLayout infoGender;
    AppCompatTextView infoGenderTv;
    FrameLayout infoHeight;
    AppCompatTextView infoHeightTv;
    LinearLayoutCompat infoNickName;
    AppCompatEditText infoNickNameTv;
    AppCompatTextView infoPhoneTv;
    FrameLayout infoWeight;
    AppCompatTextView infoWeightTv;
    // id is set before every lookup, so when a lookup fails it still holds the missing ID. If
    // info_birthday is absent, the first two lookups succeed, id becomes R.id.info_birthday, the
    // break fires and the error names that resource.
    int id = R.id.info_avatar;
    // Labeled block: any break skips the return and lands on the throw below, so a binding is
    // returned only when every lookup in the block has succeeded.
    missingId: {
    infoAvatar = ViewBindings.findChildViewById(rootView, id);
    if (infoAvatar == null) {
      break missingId;
    }
    id = R.id.info_avatar_mask;
    infoAvatarMask = ViewBindings.findChildViewById(rootView, id);
    if (infoAvatarMask == null) {
      break missingId;
    }
    id = R.id.info_birthday;
    infoBirthday = ViewBindings.findChildViewById(rootView, id);
    if (infoBirthday == null) {
      break missingId;
    }
    id = R.id.info_birthday_tv;
    infoBirthdayTv = ViewBindings.findChildViewById(rootView, id);
    if (infoBirthdayTv == null) {
      break missingId;
    }
    id = R.id.info_cancel_container;
    infoCancelContainer = ViewBindings.findChildViewById(rootView, id);
    if (infoCancelContainer == null) {
      break missingId;
    }
    id = R.id.info_gender;
    infoGender = ViewBindings.findChildViewById(rootView, id);
    if (infoGender == null) {
      break missingId;
    }
    id = R.id.info_gender_tv;
    infoGenderTv = ViewBindings.findChildViewById(rootView, id);
    if (infoGenderTv == null) {
      break missingId;
    }
    id = R.id.info_height;
    infoHeight = ViewBindings.findChildViewById(rootView, id);
    if (infoHeight == null) {
      break missingId;
    }
    id = R.id.info_height_tv;
    infoHeightTv = ViewBindings.findChildViewById(rootView, id);
    if (infoHeightTv == null) {
      break missingId;
    }
    id = R.id.info_nick_name;
    infoNickName = ViewBindings.findChildViewById(rootView, id);
    if (infoNickName == null) {
      break missingId;
    }
    id = R.id.info_nick_name_tv;
    infoNickNameTv = ViewBindings.findChildViewById(rootView, id);
    if (infoNickNameTv == null) {
      break missingId;
    }
    id = R.id.info_phone_tv;
    infoPhoneTv = ViewBindings.findChildViewById(rootView, id);
    if (infoPhoneTv == null) {
      break missingId;
    }
    id = R.id.info_weight;
    infoWeight = ViewBindings.findChildViewById(rootView, id);
    if (infoWeight == null) {
      break missingId;
    }
    id = R.id.info_weight_tv;
    infoWeightTv = ViewBindings.findChildViewById(rootView, id);
    if (infoWeightTv == null) {
      break missingId;
    }
    // The root is cast only after all children are found; if the layout's root is not a
    // LinearLayoutCompat, this throws ClassCastException.
    return new ActivityUserInfoBinding((LinearLayoutCompat) rootView, infoAvatar, infoAvatarMask, infoBirthday, infoBirthdayTv, infoCancelContainer, infoGender, infoGenderTv, infoHeight, infoHeightTv, infoNickName, infoNickNameTv, infoPhoneTv, infoWeight, infoWeightTv);
    }
    // Turns the numeric ID into its readable resource name for the message; only the first missing
    // view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root is left unattached and the caller must place getRoot() in
   * a view hierarchy itself.
   */
  public static ActivityUserInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while parent can still supply layout params; the view is then added by hand. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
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
