/*
 * Binds the five child views of the set item layout into typed fields, so callers reach them
 * without repeated lookups. An instance comes either from bind, given a view that already holds
 * those children, or from inflate, which adds the layout into a required parent and then binds
 * that parent, making the parent the root.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.SwitchView;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class LayoutSetItemBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent rather than a separate view
   * of its own.
   */
  private final View rootView;

  public final ImageView setIcon;

  public final ImageView setNext;

  public final SwitchView setSv;

  public final TextView setTitle;

  public final TextView setValue;

  private LayoutSetItemBinding(View rootView, ImageView setIcon, ImageView setNext, SwitchView setSv,
      TextView setTitle, TextView setValue) {
    this.rootView = rootView;
    this.setIcon = setIcon;
    this.setNext = setNext;
    this.setSv = setSv;
    this.setTitle = setTitle;
    this.setValue = setValue;
  }

  public static LayoutSetItemBinding bind(View view) {
    // Holds the id of the lookup in progress, so when a lookup returns null the exception below
    // names that view; e.g. if set_icon and set_next are found but set_sv is not, id is
    // R.id.set_sv when the chain falls through.
    int id;
    id = R.id.set_icon;
    ImageView setIcon = ViewBindings.findChildViewById(view, id);
    if (setIcon != null) {
      id = R.id.set_next;
      ImageView setNext = ViewBindings.findChildViewById(view, id);
      if (setNext != null) {
        id = R.id.set_sv;
        SwitchView setSv = ViewBindings.findChildViewById(view, id);
        if (setSv != null) {
          id = R.id.set_title;
          TextView setTitle = ViewBindings.findChildViewById(view, id);
          if (setTitle != null) {
            id = R.id.set_value;
            TextView setValue = ViewBindings.findChildViewById(view, id);
            if (setValue != null) {
              return new LayoutSetItemBinding(view, setIcon, setNext, setSv, setTitle, setValue);
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static LayoutSetItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent the inflated views are added straight into parent, which is why the
    // binding is built from parent rather than from a new root.
    inflater.inflate(R.layout.layout_set_item, parent);
    return bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
