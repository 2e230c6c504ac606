/*
 * Gives typed access to one action row: a FrameLayout root holding an action text and a divider
 * view. An inflate overload inflates the layout and passes the root to bind. bind requires both
 * children and throws, naming the first absent id, when either is missing.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

public final class CellYfSheetDialogActionBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatTextView actionView;

  /**
   * Typed as plain View, so any view class under this id is accepted and no cast can fail for it.
   */
  public final View dividerView;

  private CellYfSheetDialogActionBinding(FrameLayout rootView,
      AppCompatTextView actionView, View dividerView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.dividerView = dividerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CellYfSheetDialogActionBinding bind(View view) {
    int id;
    // The action text is looked up before the divider. If both are absent, only actionView is
    // named in the exception.
    missingId: {
      id = R.id.actionView;
      AppCompatTextView actionView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (actionView == null) {
        break missingId;
      }
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(view, id);
      if (dividerView == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new CellYfSheetDialogActionBinding((FrameLayout) view, actionView, dividerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CellYfSheetDialogActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellYfSheetDialogActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the FrameLayout itself for bind. Attaching here would return
    // parent instead.
    View rootView = inflater.inflate(R.layout.cell_yf_sheet_dialog_action, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
