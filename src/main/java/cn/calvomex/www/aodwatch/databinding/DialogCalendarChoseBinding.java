/*
 * Binds the dialog_calendar_chose layout, a FrameLayout holding a CalendarHeaderView, a close
 * ImageView and a LoadingView, into one object with public final fields. inflate creates the tree
 * and delegates to bind. bind builds the object only when all three children are found, so code
 * using the fields never sees null.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;
import cn.calvomex.www.aodwatch.weight.calendar.CalendarHeaderView;

import androidx.viewbinding.ViewBinding;

/**
 * 日期选择
 */
public final class DialogCalendarChoseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalendarHeaderView calendar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LoadingView loading;

  private DialogCalendarChoseBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarHeaderView calendar, @NonNull ImageView close,
      @NonNull LoadingView loading) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.close = close;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The three lookups run in the order calendar, close, loading. Each one writes its id into id
   * before searching, so at any break id identifies the view just found missing.
   */
  @NonNull
  public static DialogCalendarChoseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar;
      CalendarHeaderView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root has to be a FrameLayout; another root type makes this cast throw
      // ClassCastException.
      return new DialogCalendarChoseBinding((FrameLayout) rootView, calendar, close, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCalendarChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters for the root without attaching it.
    // Attachment, if requested, happens just below.
    View root = inflater.inflate(R.layout.dialog_calendar_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
