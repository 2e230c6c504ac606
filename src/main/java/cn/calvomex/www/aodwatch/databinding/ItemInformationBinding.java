/*
 * Binds the seven child views of an information card layout rooted at a CardView. The inflate
 * overloads create the layout, optionally add it to a parent, and hand the root to bind. bind
 * resolves each child by ID, stopping at the first one not found, and throws a
 * NullPointerException carrying that ID's resource name. On success every public field is non-null
 * and fixed for the life of the binding.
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

public final class ItemInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView infoDesc;

  @NonNull
  public final ImageView infoImg;

  @NonNull
  public final TextView infoLikeCount;

  @NonNull
  public final ImageView infoLikeIc;

  @NonNull
  public final TextView infoReadCount;

  @NonNull
  public final TextView infoTime;

  @NonNull
  public final TextView infoTitle;

  /**
   * Private; bind is the only caller, and only once all seven lookups have returned non-null.
   */
  private ItemInformationBinding(@NonNull CardView rootView, @NonNull TextView infoDesc,
      @NonNull ImageView infoImg, @NonNull TextView infoLikeCount, @NonNull ImageView infoLikeIc,
      @NonNull TextView infoReadCount, @NonNull TextView infoTime, @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.infoDesc = infoDesc;
    this.infoImg = infoImg;
    this.infoLikeCount = infoLikeCount;
    this.infoLikeIc = infoLikeIc;
    this.infoReadCount = infoReadCount;
    this.infoTime = infoTime;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the card detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the card itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_information, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order listed here, and a missing view stops the search before any later
      // ID is tried.
      id = R.id.info_desc;
      TextView infoDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.info_desc);
      if (infoDesc == null) {
        break missingId;
      }

      id = R.id.info_img;
      ImageView infoImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.info_img);
      if (infoImg == null) {
        break missingId;
      }

      id = R.id.info_like_count;
      TextView infoLikeCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.info_like_count);
      if (infoLikeCount == null) {
        break missingId;
      }

      id = R.id.info_like_ic;
      ImageView infoLikeIc = (ImageView) ViewBindings.findChildViewById(rootView, R.id.info_like_ic);
      if (infoLikeIc == null) {
        break missingId;
      }

      id = R.id.info_read_count;
      TextView infoReadCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.info_read_count);
      if (infoReadCount == null) {
        break missingId;
      }

      id = R.id.info_time;
      TextView infoTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.info_time);
      if (infoTime == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.info_title);
      if (infoTitle == null) {
        break missingId;
      }

      // The root cast is only checked here, so a root that is not a CardView throws
      // ClassCastException after all seven children were found.
      return new ItemInformationBinding((CardView) rootView, infoDesc, infoImg, infoLikeCount,
          infoLikeIc, infoReadCount, infoTime, infoTitle);
    }
    // For example, with info_read_count absent, four lookups succeed and id is left at
    // info_read_count. info_time and info_title are never searched, and the message ends with
    // "id/info_read_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
