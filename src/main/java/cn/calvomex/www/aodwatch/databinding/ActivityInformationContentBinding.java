/*
 * Wraps the activity_information_content layout, whose root is a FrameLayout, in an object with
 * fourteen typed child fields. These include a WebView, a NestedScrollView, a LoadingView, and
 * several TextViews and ImageViews. Either inflate overload builds the tree without attaching it,
 * optionally adds it to a parent, and then hands it to bind. bind resolves the children by ID in a
 * fixed order and stops at the first absent one, so a binding object exists only when all fourteen
 * are present. The private constructor sets every field once.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;

public final class ActivityInformationContentBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * An ImageView, whereas contentBack2 is a FrameLayout. The two cannot be swapped in calling code
   * despite their matching names.
   */
  @NonNull
  public final ImageView contentBack1;

  @NonNull
  public final FrameLayout contentBack2;

  @NonNull
  public final FrameLayout contentBackContainer;

  @NonNull
  public final ConstraintLayout contentBottom;

  @NonNull
  public final TextView contentDate;

  @NonNull
  public final ImageView contentImg;

  @NonNull
  public final ImageView contentLike;

  @NonNull
  public final TextView contentLikeCount;

  @NonNull
  public final LoadingView contentLoading;

  @NonNull
  public final TextView contentReadCount;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final WebView contentWeb;

  @NonNull
  public final TextView titleTitle;

  /**
   * Private, so instances come only from bind. bind passes non-null views for every argument.
   */
  private ActivityInformationContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView contentBack1, @NonNull FrameLayout contentBack2,
      @NonNull FrameLayout contentBackContainer, @NonNull ConstraintLayout contentBottom,
      @NonNull TextView contentDate, @NonNull ImageView contentImg, @NonNull ImageView contentLike,
      @NonNull TextView contentLikeCount, @NonNull LoadingView contentLoading,
      @NonNull TextView contentReadCount, @NonNull NestedScrollView contentScroll,
      @NonNull TextView contentTitle, @NonNull WebView contentWeb, @NonNull TextView titleTitle) {
    this.rootView = rootView;
    this.contentBack1 = contentBack1;
    this.contentBack2 = contentBack2;
    this.contentBackContainer = contentBackContainer;
    this.contentBottom = contentBottom;
    this.contentDate = contentDate;
    this.contentImg = contentImg;
    this.contentLike = contentLike;
    this.contentLikeCount = contentLikeCount;
    this.contentLoading = contentLoading;
    this.contentReadCount = contentReadCount;
    this.contentScroll = contentScroll;
    this.contentTitle = contentTitle;
    this.contentWeb = contentWeb;
    this.titleTitle = titleTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. No parent shapes the root's layout
   * params, and the caller adds the root to a hierarchy itself.
   */
  @NonNull
  public static ActivityInformationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the view, so it is never added twice. A given
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_information_content, parent, false);
    // Attachment happens only after inflation. A true attachToParent needs a non-null parent to
    // add to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up under rootView, and each cast assumes the layout declares that exact
   * class or a subclass. A view of another type under the same ID throws ClassCastException rather
   * than being reported as missing.
   */
  @NonNull
  public static ActivityInformationContentBinding bind(@NonNull View rootView) {
    int id;

    // Leaving this block means a required child view was not found
    missingId: {
      id = R.id.content_back_1;
      ImageView contentBack1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentBack1 == null) {
        break missingId;
      }

      id = R.id.content_back_2;
      FrameLayout contentBack2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentBack2 == null) {
        break missingId;
      }

      id = R.id.content_back_container;
      FrameLayout contentBackContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentBackContainer == null) {
        break missingId;
      }

      id = R.id.content_bottom;
      ConstraintLayout contentBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentBottom == null) {
        break missingId;
      }

      id = R.id.content_date;
      TextView contentDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentDate == null) {
        break missingId;
      }

      id = R.id.content_img;
      ImageView contentImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.content_like;
      ImageView contentLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentLike == null) {
        break missingId;
      }

      id = R.id.content_like_count;
      TextView contentLikeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentLikeCount == null) {
        break missingId;
      }

      id = R.id.content_loading;
      LoadingView contentLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.content_read_count;
      TextView contentReadCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentReadCount == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      NestedScrollView contentScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.content_web;
      WebView contentWeb = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (contentWeb == null) {
        break missingId;
      }

      // title_title is the only ID here without the content_ prefix, and it is checked last. It
      // still has to exist under rootView, or binding fails after all thirteen earlier lookups
      // have succeeded.
      id = R.id.title_title;
      TextView titleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup passes. A layout whose root is
      // another type therefore fails here even when all children exist.
      return new ActivityInformationContentBinding((FrameLayout) rootView, contentBack1,
          contentBack2, contentBackContainer, contentBottom, contentDate, contentImg, contentLike,
          contentLikeCount, contentLoading, contentReadCount, contentScroll, contentTitle, contentWeb,
          titleTitle);
    }

    // Because id is overwritten before each lookup, the message names the first absent view. For
    // example, if content_web and title_title are both missing, only content_web is named.
    throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(id)));
  }
}
