/*
 * Wraps the two child views of the normal sport details layout, a GridLayout container and a title
 * TextView, as typed fields. bind throws if either is absent, naming the missing id; inflate needs
 * a parent, inflates the layout into it and binds the parent itself, which getRoot then returns.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import cn.calvomex.www.aodwatch.test.R;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class LayoutSportDetailsNormalBinding implements ViewBinding {
  private final View rootView;

  public final GridLayout normalContainer;

  public final TextView normalTitle;

  private LayoutSportDetailsNormalBinding(View rootView, GridLayout normalContainer,
      TextView normalTitle) {
    this.rootView = rootView;
    this.normalContainer = normalContainer;
    this.normalTitle = normalTitle;
  }

  public static LayoutSportDetailsNormalBinding bind(View view) {
    // Because normal_container is checked first, a view missing both children reports
    // normal_container in the exception.
    int id;
    id = R.id.normal_container;
    GridLayout normalContainer = ViewBindings.findChildViewById(view, id);
    if (normalContainer != null) {
      id = R.id.normal_title;
      TextView normalTitle = ViewBindings.findChildViewById(view, id);
      if (normalTitle != null) {
        return new LayoutSportDetailsNormalBinding(view, normalContainer, normalTitle);
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static LayoutSportDetailsNormalBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating into a non-null parent attaches the layout's views to it, so the following bind
    // finds them under parent.
    inflater.inflate(R.layout.layout_sport_details_normal, parent);
    return bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
