/*
 * Binds a recommendation card layout rooted at a CardView, exposing its icon and two text views.
 * inflate creates the layout and passes the root to bind. bind finds the three children by ID in
 * order, returning a binding only when all exist, and otherwise throws a NullPointerException
 * naming the first missing ID.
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

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemRecommendBinding implements ViewBinding {
  /**
   * Returned by getRoot, and cast to CardView in bind only after all three children have been
   * found.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView recommendIcon;

  @NonNull
  public final TextView recommendName;

  @NonNull
  public final TextView recommendPrice;

  private ItemRecommendBinding(@NonNull CardView rootView, @NonNull ImageView recommendIcon,
      @NonNull TextView recommendName, @NonNull TextView recommendPrice) {
    this.rootView = rootView;
    this.recommendIcon = recommendIcon;
    this.recommendName = recommendName;
    this.recommendPrice = recommendPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the card stays detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params while still
    // returning the card itself.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that a break leaves it naming the view not found.
    missingId: {
      id = R.id.recommend_icon;
      ImageView recommendIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.recommend_icon);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.recommend_name;
      TextView recommendName = (TextView) ViewBindings.findChildViewById(rootView, R.id.recommend_name);
      if (recommendName == null) {
        break missingId;
      }

      id = R.id.recommend_price;
      TextView recommendPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.recommend_price);
      if (recommendPrice == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; a root that is not a CardView
      // throws ClassCastException here.
      return new ItemRecommendBinding((CardView) rootView, recommendIcon, recommendName,
          recommendPrice);
    }
    // For example, if recommend_price is absent, the icon and name lookups succeed and id is left
    // at recommend_price. The message then ends with "id/recommend_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
