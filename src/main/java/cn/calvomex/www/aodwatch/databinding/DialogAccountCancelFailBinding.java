/*
 * Keeps direct references to the two text views of the dialog_account_cancel_fail layout, whose
 * root is a LinearLayout. Callers normally use inflate, which builds the view tree and hands the
 * root to bind. They can also call bind on a root that is already inflated. Either way, bind
 * checks that both child ids exist before the object is built, so neither public field is ever
 * null.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

/**
 * 注销账户失败提示
 */
public final class DialogAccountCancelFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeMessage;

  @NonNull
  public final TextView noticeTitle;

  private DialogAccountCancelFailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeMessage, @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.noticeMessage = noticeMessage;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up notice_message first, then notice_title. A null result leaves the labeled block
   * early, which skips the constructor and falls through to the throw.
   */
  @NonNull
  public static DialogAccountCancelFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notice_message;
      TextView noticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (noticeMessage == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogAccountCancelFailBinding((LinearLayout) rootView, noticeMessage,
          noticeTitle);
    }
    // At this point id still holds the lookup that failed, so the message names that view. If
    // notice_message is absent, notice_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAccountCancelFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountCancelFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_cancel_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
