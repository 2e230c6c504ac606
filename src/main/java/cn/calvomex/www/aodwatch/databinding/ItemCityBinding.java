/*
 * Binds the item_city layout, a LinearLayout holding one city name text view, to typed fields.
 * inflate builds it and bind looks up that view by ID, constructing the binding or throwing a
 * NullPointerException naming the absent view.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCityNameTv;

  private ItemCityBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCityNameTv) {
    this.rootView = rootView;
    this.itemCityNameTv = itemCityNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returning the layout's root rather than the parent depends on attachToRoot being false here;
    // any attaching happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_city_name_tv;
      TextView itemCityNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemCityNameTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this layout's top view must be one.
      return new ItemCityBinding((LinearLayout) rootView, itemCityNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
