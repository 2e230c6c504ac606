/*
 * Gives typed access to layout_notice, a LinearLayout root holding a message and a title TextView.
 * Both inflate methods build the layout and hand its root to bind. bind looks up the two text
 * views by id and builds the binding only when both are found; otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class LayoutNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeMessage;

  @NonNull
  public final TextView noticeTitle;

  private LayoutNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeMessage,
      @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.noticeMessage = noticeMessage;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is added to it below, and only when
    // the flag is true.
    View root = inflater.inflate(R.layout.layout_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found and reports its id.
    int id;
    // The message is looked up before the title, so when both are absent the exception names
    // notice_message.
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // both lookups pass.
      return new LayoutNoticeBinding((LinearLayout) rootView, noticeMessage, noticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
