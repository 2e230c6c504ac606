/*
 * Binds the name text view of the item_car_type_history layout, whose root is a CardView, so
 * getRoot hands callers the card directly. bind resolves the one ID and either constructs the
 * binding or throws with the missing view's resource name.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemCarTypeHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView name;

  private ItemCarTypeHistoryBinding(@NonNull CardView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarTypeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarTypeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated card, not the parent, is returned because attachToRoot is false; attaching with
    // a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_car_type_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarTypeHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CardView; any other root type throws
      // ClassCastException.
      return new ItemCarTypeHistoryBinding((CardView) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
