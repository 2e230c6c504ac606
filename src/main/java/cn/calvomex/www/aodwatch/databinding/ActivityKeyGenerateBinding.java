/*
 * Wraps the activity_key_generate layout, whose root is a ConstraintLayout, in an object with
 * fourteen typed child fields. They include a nested ConstraintLayout, an AppCompatImageView, an
 * ImageView and eleven TextViews. inflate builds the tree, optionally attaches it, and delegates
 * to bind. bind checks each child ID in turn and either returns a fully populated binding or
 * throws for the first ID it cannot find.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import cn.calvomex.www.aodwatch.test.R;

public final class ActivityKeyGenerateBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carModule;

  @NonNull
  public final ConstraintLayout desc;

  @NonNull
  public final TextView generate;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView item11;

  @NonNull
  public final TextView item12;

  @NonNull
  public final TextView item13;

  @NonNull
  public final TextView item21;

  @NonNull
  public final TextView item22;

  @NonNull
  public final TextView itemDate;

  /**
   * Typed more narrowly than the plain ImageView fields. The layout must declare
   * AppCompatImageView or a subclass under this ID, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatImageView keyImgView;

  @NonNull
  public final TextView notice1;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final TextView otherNotice;

  /**
   * Private, and reached only from bind once every lookup has returned a view. The fields
   * therefore never hold null.
   */
  private ActivityKeyGenerateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carModule, @NonNull ConstraintLayout desc, @NonNull TextView generate,
      @NonNull ImageView icBack, @NonNull TextView item11, @NonNull TextView item12,
      @NonNull TextView item13, @NonNull TextView item21, @NonNull TextView item22,
      @NonNull TextView itemDate, @NonNull AppCompatImageView keyImgView,
      @NonNull TextView notice1, @NonNull TextView noticeTitle, @NonNull TextView otherNotice) {
    this.rootView = rootView;
    this.carModule = carModule;
    this.desc = desc;
    this.generate = generate;
    this.icBack = icBack;
    this.item11 = item11;
    this.item12 = item12;
    this.item13 = item13;
    this.item21 = item21;
    this.item22 = item22;
    this.itemDate = itemDate;
    this.keyImgView = keyImgView;
    this.notice1 = notice1;
    this.noticeTitle = noticeTitle;
    this.otherNotice = otherNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false so it does not attach the view itself. A parent passed here still
   * supplies layout params, and attachToParent controls the single addView call.
   */
  @NonNull
  public static ActivityKeyGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_key_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, from car_module to other_notice. That order
   * decides which ID the exception names when several are missing.
   */
  @NonNull
  public static ActivityKeyGenerateBinding bind(@NonNull View rootView) {
    int id;

    // Leaving this block means a required child view was not found
    missingId: {
      id = R.id.car_module;
      TextView carModule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carModule == null) {
        break missingId;
      }

      // desc is a ConstraintLayout nested inside the root. The lookups that follow still search
      // from rootView, not from desc.
      id = R.id.desc;
      ConstraintLayout desc = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.generate;
      TextView generate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (generate == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.item11;
      TextView item11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (item11 == null) {
        break missingId;
      }

      id = R.id.item12;
      TextView item12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (item12 == null) {
        break missingId;
      }

      id = R.id.item13;
      TextView item13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (item13 == null) {
        break missingId;
      }

      id = R.id.item21;
      TextView item21 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (item21 == null) {
        break missingId;
      }

      id = R.id.item22;
      TextView item22 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (item22 == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      // Unlike the surrounding snake_case IDs, this one is keyImgView. The layout must declare the
      // ID with exactly that spelling.
      id = R.id.keyImgView;
      AppCompatImageView keyImgView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (keyImgView == null) {
        break missingId;
      }

      id = R.id.notice1;
      TextView notice1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notice1 == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.other_notice;
      TextView otherNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherNotice == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all fourteen child lookups have
      // succeeded.
      return new ActivityKeyGenerateBinding((ConstraintLayout) rootView, carModule, desc, generate,
          icBack, item11, item12, item13, item21, item22, itemDate, keyImgView, notice1, noticeTitle,
          otherNotice);
    }

    // The message uses the full resource name of id, which at this point is the ID whose lookup
    // returned null. For example, a missing notice1 is reported even if notice_title is also
    // absent.
    throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(id)));
  }
}
