/*
 * Gives typed access to the views of the goods-info layout so callers read fields instead of
 * calling findViewById. Both inflate methods build the view tree from layout_dialog_goods_info and
 * pass its root to bind. bind looks up thirteen child views by id in a fixed order and then calls
 * the private constructor, so a binding exists only when every field is filled. getRoot hands back
 * the top ConstraintLayout, which is the view a caller places on screen.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.FlowLayout;
import cn.calvomex.www.aodwatch.weight.NumberChose;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and one final reference per looked-up child; nothing here changes after
 * construction, so the fields stay valid as long as the view tree is not rebuilt.
 */
public final class LayoutDialogGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout goodClose;

  @NonNull
  public final Button goodConvert;

  @NonNull
  public final TextView goodCount;

  @NonNull
  public final TextView goodCountTitle;

  @NonNull
  public final View goodLine;

  @NonNull
  public final View goodLine2;

  /**
   * Uses the project's own NumberChose widget, so bind requires the view with this id to be of
   * that class or a subclass.
   */
  @NonNull
  public final NumberChose goodNumberChose;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final Space goodSpace;

  @NonNull
  public final TextView goodType;

  /**
   * Uses the project's FlowLayout; the binding only hands back the container and adds no children
   * to it.
   */
  @NonNull
  public final FlowLayout goodTypeContainer;

  @NonNull
  public final TextView goodTypeName;

  @NonNull
  public final ImageView goodsIcon;

  /**
   * Private, so the only way in is bind, which reaches this call only after every lookup has
   * succeeded.
   */
  private LayoutDialogGoodsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout goodClose, @NonNull Button goodConvert, @NonNull TextView goodCount,
      @NonNull TextView goodCountTitle, @NonNull View goodLine, @NonNull View goodLine2,
      @NonNull NumberChose goodNumberChose, @NonNull TextView goodPrice, @NonNull Space goodSpace,
      @NonNull TextView goodType, @NonNull FlowLayout goodTypeContainer,
      @NonNull TextView goodTypeName, @NonNull ImageView goodsIcon) {
    this.rootView = rootView;
    this.goodClose = goodClose;
    this.goodConvert = goodConvert;
    this.goodCount = goodCount;
    this.goodCountTitle = goodCountTitle;
    this.goodLine = goodLine;
    this.goodLine2 = goodLine2;
    this.goodNumberChose = goodNumberChose;
    this.goodPrice = goodPrice;
    this.goodSpace = goodSpace;
    this.goodType = goodType;
    this.goodTypeContainer = goodTypeContainer;
    this.goodTypeName = goodTypeName;
    this.goodsIcon = goodsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params that match
    // the parent's type without adding the view yet. Attaching happens on the next lines, and bind
    // receives the same root either way; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGoodsInfoBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id it was
    // searching for. For example, if good_close and good_convert are found but good_count is not,
    // id is R.id.good_count after the block and the message names good_count.
    missingId: {
      id = R.id.good_close;
      FrameLayout goodClose = ViewBindings.findChildViewById(rootView, id);
      if (goodClose == null) {
        break missingId;
      }

      id = R.id.good_convert;
      Button goodConvert = ViewBindings.findChildViewById(rootView, id);
      if (goodConvert == null) {
        break missingId;
      }

      id = R.id.good_count;
      TextView goodCount = ViewBindings.findChildViewById(rootView, id);
      if (goodCount == null) {
        break missingId;
      }

      id = R.id.good_count_title;
      TextView goodCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodCountTitle == null) {
        break missingId;
      }

      id = R.id.good_line;
      View goodLine = ViewBindings.findChildViewById(rootView, id);
      if (goodLine == null) {
        break missingId;
      }

      id = R.id.good_line2;
      View goodLine2 = ViewBindings.findChildViewById(rootView, id);
      if (goodLine2 == null) {
        break missingId;
      }

      id = R.id.good_number_chose;
      NumberChose goodNumberChose = ViewBindings.findChildViewById(rootView, id);
      if (goodNumberChose == null) {
        break missingId;
      }

      id = R.id.good_price;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.good_space;
      Space goodSpace = ViewBindings.findChildViewById(rootView, id);
      if (goodSpace == null) {
        break missingId;
      }

      id = R.id.good_type;
      TextView goodType = ViewBindings.findChildViewById(rootView, id);
      if (goodType == null) {
        break missingId;
      }

      id = R.id.good_type_container;
      FlowLayout goodTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodTypeContainer == null) {
        break missingId;
      }

      id = R.id.good_type_name;
      TextView goodTypeName = ViewBindings.findChildViewById(rootView, id);
      if (goodTypeName == null) {
        break missingId;
      }

      id = R.id.goods_icon;
      ImageView goodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here, after all lookups have passed.
      return new LayoutDialogGoodsInfoBinding((ConstraintLayout) rootView, goodClose, goodConvert,
          goodCount, goodCountTitle, goodLine, goodLine2, goodNumberChose, goodPrice, goodSpace,
          goodType, goodTypeContainer, goodTypeName, goodsIcon);
    }
    // Turns the numeric id into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
