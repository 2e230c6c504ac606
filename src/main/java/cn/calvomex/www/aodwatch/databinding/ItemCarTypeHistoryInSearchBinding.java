/*
 * Binds the name text view of the item_car_type_history_in_search layout to a final field, with a
 * FrameLayout root. Either inflate overload creates the layout and delegates to bind, which
 * returns a binding only when the name view exists below the root.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemCarTypeHistoryInSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView name;

  private ItemCarTypeHistoryInSearchBinding(@NonNull FrameLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarTypeHistoryInSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarTypeHistoryInSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind to use; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_car_type_history_in_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarTypeHistoryInSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemCarTypeHistoryInSearchBinding((FrameLayout) rootView, name);
    }
    // Reached only by the break above; id still holds the name ID, which becomes a readable
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
