/*
 * Gives typed access to the views of layout_health_item: a CardView root holding a
 * ConstraintLayout with an icon and four text views. Both inflate methods inflate the layout and
 * pass the root to bind. bind looks up the six children in a fixed order and creates the binding
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutHealthItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The ConstraintLayout inside the card, exposed separately from the root so its background can
   * be reached without going through the CardView.
   */
  @NonNull
  public final ConstraintLayout healthBg;

  @NonNull
  public final TextView healthDate;

  @NonNull
  public final ImageView healthIcon;

  @NonNull
  public final TextView healthName;

  @NonNull
  public final TextView healthUnit;

  @NonNull
  public final TextView healthValue;

  /**
   * Private, so every instance comes from bind with all six child references already resolved.
   */
  private LayoutHealthItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout healthBg,
      @NonNull TextView healthDate, @NonNull ImageView healthIcon, @NonNull TextView healthName,
      @NonNull TextView healthUnit, @NonNull TextView healthValue) {
    this.rootView = rootView;
    this.healthBg = healthBg;
    this.healthDate = healthDate;
    this.healthIcon = healthIcon;
    this.healthName = healthName;
    this.healthUnit = healthUnit;
    this.healthValue = healthValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, so the item takes sizing rules that match
    // the container it will be placed in, while attaching stays under the caller's control.
    View root = inflater.inflate(R.layout.layout_health_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthItemBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found and reports its id.
    int id;
    // The order of checks sets which id is reported: if both health_date and health_unit are
    // missing, health_date is found missing first and named in the exception.
    missingId: {
      id = R.id.health_bg;
      ConstraintLayout healthBg = ViewBindings.findChildViewById(rootView, id);
      if (healthBg == null) {
        break missingId;
      }

      id = R.id.health_date;
      TextView healthDate = ViewBindings.findChildViewById(rootView, id);
      if (healthDate == null) {
        break missingId;
      }

      id = R.id.health_icon;
      ImageView healthIcon = ViewBindings.findChildViewById(rootView, id);
      if (healthIcon == null) {
        break missingId;
      }

      id = R.id.health_name;
      TextView healthName = ViewBindings.findChildViewById(rootView, id);
      if (healthName == null) {
        break missingId;
      }

      id = R.id.health_unit;
      TextView healthUnit = ViewBindings.findChildViewById(rootView, id);
      if (healthUnit == null) {
        break missingId;
      }

      id = R.id.health_value;
      TextView healthValue = ViewBindings.findChildViewById(rootView, id);
      if (healthValue == null) {
        break missingId;
      }

      // The cast requires a CardView root and throws ClassCastException for any other type.
      return new LayoutHealthItemBinding((CardView) rootView, healthBg, healthDate, healthIcon,
          healthName, healthUnit, healthValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
