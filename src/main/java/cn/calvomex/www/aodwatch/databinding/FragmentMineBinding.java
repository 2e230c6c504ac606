/*
 * Wraps one inflated instance of the fragment_mine layout and exposes its named child views as
 * final fields, so callers avoid repeated lookups. Both inflate overloads create the view tree and
 * hand it to bind. Bind finds every required child by ID and only then calls the private
 * constructor, so a built instance never has a null field. If any child is absent, bind stops at
 * the first missing ID and throws with that ID's resource name. The root view must be a
 * FrameLayout, because bind casts it to one.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import cn.calvomex.www.aodwatch.test.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; every child field below was
   * found under this view.
   */
  @NonNull
  private final FrameLayout rootView;
  
  /**
   * Unlike the other fields, this holds a binding object rather than a view: bind wraps the view
   * found under layout_title with LayoutTitleBinding.bind.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;
  
  @NonNull
  public final TextView minService;
  
  @NonNull
  public final ImageView mineIcon;
  
  @NonNull
  public final AppCompatTextView mineItemAboutUs;
  
  @NonNull
  public final AppCompatTextView mineItemFeedback;
  
  @NonNull
  public final AppCompatTextView mineItemPermission;
  
  @NonNull
  public final FrameLayout mineItemVersion;
  
  @NonNull
  public final AppCompatTextView mineItemVersionTv;
  
  @NonNull
  public final TextView mineName;
  
  @NonNull
  public final CardView mineNext;
  
  @NonNull
  public final AppCompatTextView mineOrderAddress;
  
  @NonNull
  public final CardView mineOrderContainer;
  
  @NonNull
  public final AppCompatTextView mineOrderList;
  
  @NonNull
  public final TextView mineOrderTitle;
  
  @NonNull
  public final CardView mineOtherContainer;
  
  @NonNull
  public final TextView mineOtherTitle;
  
  @NonNull
  public final TextView minePhone;
  
  @NonNull
  public final AppCompatTextView mineTitle;
  
  @NonNull
  public final NestedScrollView srl;
  
  /**
   * Private so that instances come only from bind, which passes each argument only after
   * confirming it is non-null. The parameter order must match the argument list in bind.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull TextView minService, @NonNull ImageView mineIcon,
      @NonNull AppCompatTextView mineItemAboutUs, @NonNull AppCompatTextView mineItemFeedback,
      @NonNull AppCompatTextView mineItemPermission, @NonNull FrameLayout mineItemVersion,
      @NonNull AppCompatTextView mineItemVersionTv, @NonNull TextView mineName,
      @NonNull CardView mineNext, @NonNull AppCompatTextView mineOrderAddress,
      @NonNull CardView mineOrderContainer, @NonNull AppCompatTextView mineOrderList,
      @NonNull TextView mineOrderTitle, @NonNull CardView mineOtherContainer,
      @NonNull TextView mineOtherTitle, @NonNull TextView minePhone,
      @NonNull AppCompatTextView mineTitle, @NonNull NestedScrollView srl) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.minService = minService;
    this.mineIcon = mineIcon;
    this.mineItemAboutUs = mineItemAboutUs;
    this.mineItemFeedback = mineItemFeedback;
    this.mineItemPermission = mineItemPermission;
    this.mineItemVersion = mineItemVersion;
    this.mineItemVersionTv = mineItemVersionTv;
    this.mineName = mineName;
    this.mineNext = mineNext;
    this.mineOrderAddress = mineOrderAddress;
    this.mineOrderContainer = mineOrderContainer;
    this.mineOrderList = mineOrderList;
    this.mineOrderTitle = mineOrderTitle;
    this.mineOtherContainer = mineOtherContainer;
    this.mineOtherTitle = mineOtherTitle;
    this.minePhone = minePhone;
    this.mineTitle = mineTitle;
    this.srl = srl;
  }

  /**
   * Returns the same FrameLayout that bind received, which is the view to hand to whatever hosts
   * this layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree is detached and the root's layout attributes get no
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that inflater.inflate returns the layout's own root rather
   * than the parent, which is the view bind needs. When attachToParent is true, the root is then
   * added by hand, so a true attachToParent needs a non-null parent or addView is called on null.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here still lets the inflater build layout params from it, even though it does
    // not attach the view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds any already inflated tree, whether from inflate or inflated elsewhere, as long as it
   * holds every required ID.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Set to the ID being searched just before each lookup, so when a lookup returns null this
    // variable names the view that was missing.
    int id;
    // Each lookup is nested inside the previous null check. Any null result skips the rest of the
    // block and falls through to the exception below, and only a run where all nineteen lookups
    // succeed reaches the return.
    missingId: {
      id = R.id.layout_title;;
      // The title lookup yields a plain View, which is wrapped in its own binding before the
      // remaining lookups run.
      View layoutTitle = ViewBindings.findChildViewById(rootView, R.id.layout_title);
      if (layoutTitle != null) {
        LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);
        id = R.id.min_service;;
        TextView minService = ViewBindings.findChildViewById(rootView, R.id.min_service);
        if (minService != null) {
          id = R.id.mine_icon;;
          ImageView mineIcon = ViewBindings.findChildViewById(rootView, R.id.mine_icon);
          if (mineIcon != null) {
            id = R.id.mine_item_about_us;;
            AppCompatTextView mineItemAboutUs = ViewBindings.findChildViewById(rootView, R.id.mine_item_about_us);
            if (mineItemAboutUs != null) {
              id = R.id.mine_item_feedback;;
              AppCompatTextView mineItemFeedback = ViewBindings.findChildViewById(rootView, R.id.mine_item_feedback);
              if (mineItemFeedback != null) {
                id = R.id.mine_item_permission;;
                AppCompatTextView mineItemPermission = ViewBindings.findChildViewById(rootView, R.id.mine_item_permission);
                if (mineItemPermission != null) {
                  id = R.id.mine_item_version;;
                  FrameLayout mineItemVersion = ViewBindings.findChildViewById(rootView, R.id.mine_item_version);
                  if (mineItemVersion != null) {
                    id = R.id.mine_item_version_tv;;
                    AppCompatTextView mineItemVersionTv = ViewBindings.findChildViewById(rootView, R.id.mine_item_version_tv);
                    if (mineItemVersionTv != null) {
                      id = R.id.mine_name;;
                      TextView mineName = ViewBindings.findChildViewById(rootView, R.id.mine_name);
                      if (mineName != null) {
                        id = R.id.mine_next;;
                        CardView mineNext = ViewBindings.findChildViewById(rootView, R.id.mine_next);
                        if (mineNext != null) {
                          id = R.id.mine_order_address;;
                          AppCompatTextView mineOrderAddress = ViewBindings.findChildViewById(rootView, R.id.mine_order_address);
                          if (mineOrderAddress != null) {
                            id = R.id.mine_order_container;;
                            CardView mineOrderContainer = ViewBindings.findChildViewById(rootView, R.id.mine_order_container);
                            if (mineOrderContainer != null) {
                              id = R.id.mine_order_list;;
                              AppCompatTextView mineOrderList = ViewBindings.findChildViewById(rootView, R.id.mine_order_list);
                              if (mineOrderList != null) {
                                id = R.id.mine_order_title;;
                                TextView mineOrderTitle = ViewBindings.findChildViewById(rootView, R.id.mine_order_title);
                                if (mineOrderTitle != null) {
                                  id = R.id.mine_other_container;;
                                  CardView mineOtherContainer = ViewBindings.findChildViewById(rootView, R.id.mine_other_container);
                                  if (mineOtherContainer != null) {
                                    id = R.id.mine_other_title;;
                                    TextView mineOtherTitle = ViewBindings.findChildViewById(rootView, R.id.mine_other_title);
                                    if (mineOtherTitle != null) {
                                      id = R.id.mine_phone;;
                                      TextView minePhone = ViewBindings.findChildViewById(rootView, R.id.mine_phone);
                                      if (minePhone != null) {
                                        id = R.id.mine_title;;
                                        AppCompatTextView mineTitle = ViewBindings.findChildViewById(rootView, R.id.mine_title);
                                        if (mineTitle != null) {
                                          id = R.id.srl;;
                                          NestedScrollView srl = ViewBindings.findChildViewById(rootView, R.id.srl);
                                          if (srl != null) {
                                            // The cast requires the root passed to bind to be a
                                            // FrameLayout. Any other root type throws
                                            // ClassCastException here, even after all children
                                            // were found.
                                            return new FragmentMineBinding((FrameLayout) rootView, binding_layoutTitle, minService, mineIcon, mineItemAboutUs, mineItemFeedback, mineItemPermission, mineItemVersion, mineItemVersionTv, mineName, mineNext, mineOrderAddress, mineOrderContainer, mineOrderList, mineOrderTitle, mineOtherContainer, mineOtherTitle, minePhone, mineTitle, srl);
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
    // Reached only when a lookup failed. For example, if mine_icon is absent, id was last set to
    // R.id.mine_icon, so getResourceName gives its full package:id/mine_icon name and the lookups
    // after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
