/*
 * Collects the views of the dialog_pay layout under a FrameLayout root: a WebView, three
 * LinearLayout panels and three TextViews. bind checks the seven ids one after another and builds
 * the binding only when all are present; otherwise it throws for the first one missing. inflate is
 * the usual way in and ends in bind. The class only holds references; which panel is visible and
 * what the WebView loads are left to the caller.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

/**
 * 支付窗
 */
public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three LinearLayout fields are separate containers in the layout. This binding holds each
   * one but never switches between them.
   */
  @NonNull
  public final LinearLayout dialogChecking;

  @NonNull
  public final LinearLayout dialogIKnow;

  @NonNull
  public final LinearLayout dialogLoading;

  @NonNull
  public final TextView payCancel;

  @NonNull
  public final TextView payKonw;

  @NonNull
  public final TextView payPayed;

  /**
   * The WebView's settings and content are not touched here.
   */
  @NonNull
  public final WebView web;

  private DialogPayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dialogChecking, @NonNull LinearLayout dialogIKnow,
      @NonNull LinearLayout dialogLoading, @NonNull TextView payCancel,
      @NonNull TextView payKonw, @NonNull TextView payPayed, @NonNull WebView web) {
    this.rootView = rootView;
    this.dialogChecking = dialogChecking;
    this.dialogIKnow = dialogIKnow;
    this.dialogLoading = dialogLoading;
    this.payCancel = payCancel;
    this.payKonw = payKonw;
    this.payPayed = payPayed;
    this.web = web;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if dialog_checking, dialog_i_know and dialog_loading are found but pay_cancel is not,
   * id is R.id.pay_cancel at the break and the exception names it. The remaining three ids are
   * never looked up.
   */
  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_checking;
      LinearLayout dialogChecking = ViewBindings.findChildViewById(rootView, id);
      if (dialogChecking == null) {
        break missingId;
      }

      id = R.id.dialog_i_know;
      LinearLayout dialogIKnow = ViewBindings.findChildViewById(rootView, id);
      if (dialogIKnow == null) {
        break missingId;
      }

      id = R.id.dialog_loading;
      LinearLayout dialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoading == null) {
        break missingId;
      }

      id = R.id.pay_cancel;
      TextView payCancel = ViewBindings.findChildViewById(rootView, id);
      if (payCancel == null) {
        break missingId;
      }

      id = R.id.pay_konw;
      TextView payKonw = ViewBindings.findChildViewById(rootView, id);
      if (payKonw == null) {
        break missingId;
      }

      id = R.id.pay_payed;
      TextView payPayed = ViewBindings.findChildViewById(rootView, id);
      if (payPayed == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // payCancel and payPayed, would still compile but bind the wrong views.
      return new DialogPayBinding((FrameLayout) rootView, dialogChecking, dialogIKnow,
          dialogLoading, payCancel, payKonw, payPayed, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
