/*
 * Binds the views of an info card layout whose root is a CardView. inflate builds the layout and
 * hands the root to bind, which finds five required children by ID in order and stores them in
 * final fields. If a child is not found, bind throws a NullPointerException naming the first one
 * that is absent.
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

import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView; the cast in bind fails with ClassCastException only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView infoBg;

  /**
   * Typed as a plain View because bind applies no cast to it, so any widget class with this ID is
   * accepted.
   */
  @NonNull
  public final View infoBottom;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView infoDesc;

  @NonNull
  public final TextView infoTitle;

  /**
   * Private, so the only way to get an instance is through bind, after all five lookups succeeded.
   */
  private ItemInfoBinding(@NonNull CardView rootView, @NonNull ImageView infoBg,
      @NonNull View infoBottom, @NonNull ConstraintLayout infoContainer,
      @NonNull TextView infoDesc, @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.infoBg = infoBg;
    this.infoBottom = infoBottom;
    this.infoContainer = infoContainer;
    this.infoDesc = infoDesc;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card carries no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is left to the step below.
    View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent to avoid a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id naming the view that was just not
      // found.
      id = R.id.info_bg;
      ImageView infoBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.info_bg);
      if (infoBg == null) {
        break missingId;
      }

      id = R.id.info_bottom;
      View infoBottom = ViewBindings.findChildViewById(rootView, R.id.info_bottom);
      if (infoBottom == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.info_container);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.info_desc;
      TextView infoDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.info_desc);
      if (infoDesc == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.info_title);
      if (infoTitle == null) {
        break missingId;
      }

      return new ItemInfoBinding((CardView) rootView, infoBg, infoBottom, infoContainer, infoDesc,
          infoTitle);
    }
    // For example, if info_desc is absent, the first three lookups succeed and id stays at
    // info_desc, and info_title is never searched. The message then ends with "id/info_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
