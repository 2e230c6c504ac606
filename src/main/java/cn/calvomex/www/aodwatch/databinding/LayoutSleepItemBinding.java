/*
 * Holds typed references to the ten child views of the sleep item card: a background
 * ConstraintLayout, an ImageView and eight text views. Only bind creates instances; it needs the
 * view it is given to be a CardView and every child to be present, and throws otherwise. The two
 * inflate methods create a detached card from the layout, optionally add it to a parent, and bind
 * the new card, so a binding from inflate has the inflated card as its root, not the parent.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.calvomex.www.aodwatch.test.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutSleepItemBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the given view; getRoot returns it with that type, so
   * callers need no cast.
   */
  private final CardView rootView;

  public final ConstraintLayout healthBg;

  public final TextView healthDate;

  public final ImageView healthIcon;

  public final TextView healthName;

  public final TextView healthValue;

  public final TextView healthValue2;

  public final TextView healthValue2End;

  public final TextView healthValue2Start;

  public final TextView healthValueEnd;

  public final TextView healthValueStart;

  private LayoutSleepItemBinding(CardView rootView, ConstraintLayout healthBg, TextView healthDate,
      ImageView healthIcon, TextView healthName, TextView healthValue, TextView healthValue2,
      TextView healthValue2End, TextView healthValue2Start, TextView healthValueEnd,
      TextView healthValueStart) {
    this.rootView = rootView;
    this.healthBg = healthBg;
    this.healthDate = healthDate;
    this.healthIcon = healthIcon;
    this.healthName = healthName;
    this.healthValue = healthValue;
    this.healthValue2 = healthValue2;
    this.healthValue2End = healthValue2End;
    this.healthValue2Start = healthValue2Start;
    this.healthValueEnd = healthValueEnd;
    this.healthValueStart = healthValueStart;
  }

  public static LayoutSleepItemBinding bind(View view) {
    // Tracks the id being looked up so the exception after the chain names the first missing
    // child; e.g. if health_icon is absent, the two earlier lookups succeed and the message names
    // health_icon.
    int id;
    id = R.id.health_bg;
    ConstraintLayout healthBg = ViewBindings.findChildViewById(view, id);
    if (healthBg != null) {
      id = R.id.health_date;
      TextView healthDate = ViewBindings.findChildViewById(view, id);
      if (healthDate != null) {
        id = R.id.health_icon;
        ImageView healthIcon = ViewBindings.findChildViewById(view, id);
        if (healthIcon != null) {
          id = R.id.health_name;
          TextView healthName = ViewBindings.findChildViewById(view, id);
          if (healthName != null) {
            id = R.id.health_value;
            TextView healthValue = ViewBindings.findChildViewById(view, id);
            if (healthValue != null) {
              id = R.id.health_value2;
              TextView healthValue2 = ViewBindings.findChildViewById(view, id);
              if (healthValue2 != null) {
                id = R.id.health_value2_end;
                TextView healthValue2End = ViewBindings.findChildViewById(view, id);
                if (healthValue2End != null) {
                  id = R.id.health_value2_start;
                  TextView healthValue2Start = ViewBindings.findChildViewById(view, id);
                  if (healthValue2Start != null) {
                    id = R.id.health_value_end;
                    TextView healthValueEnd = ViewBindings.findChildViewById(view, id);
                    if (healthValueEnd != null) {
                      id = R.id.health_value_start;
                      TextView healthValueStart = ViewBindings.findChildViewById(view, id);
                      if (healthValueStart != null) {
                        // The cast throws ClassCastException when view is not a CardView, even
                        // after all ten children were found.
                        return new LayoutSleepItemBinding((CardView) view, healthBg, healthDate, healthIcon, healthName, healthValue, healthValue2, healthValue2End, healthValue2Start, healthValueEnd, healthValueStart);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Shortcut that inflates with no parent and no attach, leaving the card detached for the caller
   * to place.
   */
  public static LayoutSleepItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSleepItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself; a non-null parent is used only
    // for the card's layout params here, and the card joins parent only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.layout_sleep_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the card, not parent, so the lookups search only the new card's own subtree.
    return bind(root);
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
