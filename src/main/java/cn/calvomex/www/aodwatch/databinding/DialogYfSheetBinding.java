/*
 * Binds the dialog_yf_sheet layout, whose root is a LinearLayoutCompat holding a cancel text view,
 * a RecyclerView and a tip text view. inflate builds the tree and calls bind. bind finds the three
 * children, casts the root and builds the binding, or throws NullPointerException with the
 * resource name of the first missing child. No adapter, layout manager or text is set here.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

public final class DialogYfSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tipView;

  private DialogYfSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView tipView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.rv = rv;
    this.tipView = tipView;
  }

  /**
   * The return type is narrowed to LinearLayoutCompat, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYfSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tipView;
      AppCompatTextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayoutCompat. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new DialogYfSheetBinding((LinearLayoutCompat) rootView, cancelBtn, rv, tipView);
    }
    // Reached only through a break, when id holds the id of the child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogYfSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYfSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as the source of layout parameters. Attachment, if any, happens
    // afterwards, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.dialog_yf_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
