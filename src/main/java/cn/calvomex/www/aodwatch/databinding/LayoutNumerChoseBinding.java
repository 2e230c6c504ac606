/*
 * Binds layout_numer_chose, whose views are inflated straight into a caller-supplied parent rather
 * than under a root of their own. inflate requires a parent, adds the layout's views to it and
 * binds against that parent, so getRoot returns the parent itself. bind finds three
 * AppCompatTextViews by id and throws a NullPointerException naming the first one it cannot find.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutNumerChoseBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller supplied, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView numberAdd;

  @NonNull
  public final AppCompatTextView numberNumber;

  @NonNull
  public final AppCompatTextView numberReduce;

  private LayoutNumerChoseBinding(@NonNull View rootView, @NonNull AppCompatTextView numberAdd,
      @NonNull AppCompatTextView numberNumber, @NonNull AppCompatTextView numberReduce) {
    this.rootView = rootView;
    this.numberAdd = numberAdd;
    this.numberNumber = numberNumber;
    this.numberReduce = numberReduce;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNumerChoseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other bindings there is no parent-less overload, because the inflated views need
    // a parent to be attached to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become part of the
    // caller's container right away.
    inflater.inflate(R.layout.layout_numer_chose, parent);
    // Binds against the parent because the layout's views now sit inside it; lookups search below
    // the parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutNumerChoseBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found and reports its id.
    int id;
    missingId: {
      id = R.id.number_add;
      AppCompatTextView numberAdd = ViewBindings.findChildViewById(rootView, id);
      if (numberAdd == null) {
        break missingId;
      }

      id = R.id.number_number;
      AppCompatTextView numberNumber = ViewBindings.findChildViewById(rootView, id);
      if (numberNumber == null) {
        break missingId;
      }

      id = R.id.number_reduce;
      AppCompatTextView numberReduce = ViewBindings.findChildViewById(rootView, id);
      if (numberReduce == null) {
        break missingId;
      }

      // No cast is needed here: the root is kept as the view that was passed in, whatever its
      // type.
      return new LayoutNumerChoseBinding(rootView, numberAdd, numberNumber, numberReduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
