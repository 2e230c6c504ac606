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

import app.util.ViewFinder;
import cn.calvomex.www.aodwatch.test.R;

import binding.DialogViewBinding;

/**
 * View binding for the fragment_mine layout. Instances come only from bind, which returns one only
 * after every listed view has been found, so every field is non-null.
 */
public final class FragmentMineBinding implements DialogViewBinding {
  @NonNull
  private final FrameLayout rootView;
  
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
   * Returns the FrameLayout that was passed to bind, the top of the inflated layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   * The caller adds it somewhere itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached. When attachToParent is true it is added with
   * addView, so parent must be non-null then, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false still lets the inflater build layout params
    // suited to that parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an already inflated view tree. rootView must be a FrameLayout, or the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up. If a lookup returns null, control falls out of the
    // nested ifs with id still naming that first missing view, and the error below reports it.
    int id;
    // Views are looked up in a fixed order. A view is only searched for if every earlier one was
    // found, so only the first missing ID is ever reported.
    missingId: {
      id = R.ViewIds.layout_title;;
      View layoutTitle = ViewFinder.findRequiredChildView(rootView, R.ViewIds.layout_title);
      if (layoutTitle != null) {
        // The included title layout is bound by its own binding. A missing view inside it fails in
        // that call, not here.
        LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);
        id = R.ViewIds.min_service;;
        TextView minService = ViewFinder.findRequiredChildView(rootView, R.ViewIds.min_service);
        if (minService != null) {
          id = R.ViewIds.mine_icon;;
          ImageView mineIcon = ViewFinder.findRequiredChildView(rootView, R.ViewIds.mine_icon);
          if (mineIcon != null) {
            id = R.ViewIds.mine_item_about_us;;
            AppCompatTextView mineItemAboutUs = ViewFinder.findRequiredChildView(rootView, R.ViewIds.mine_item_about_us);
            if (mineItemAboutUs != null) {
              id = R.ViewIds.mine_item_feedback;;
              AppCompatTextView mineItemFeedback = ViewFinder.findRequiredChildView(rootView, R.ViewIds.mine_item_feedback);
              if (mineItemFeedback != null) {
                id = R.ViewIds.mine_item_permission;;
                AppCompatTextView mineItemPermission = ViewFinder.findRequiredChildView(rootView, R.ViewIds.mine_item_permission);
                if (mineItemPermission != null) {
                  id = R.ViewIds.mine_item_version;;
                  FrameLayout mineItemVersion = ViewFinder.findRequiredChildView(rootView, R.ViewIds.mine_item_version);
                  if (mineItemVersion != null) {
                    id = R.ViewIds.mine_item_version_tv;;
                    AppCompatTextView mineItemVersionTv = ViewFinder.findRequiredChildView(rootView, R.ViewIds.mine_item_version_tv);
                    if (mineItemVersionTv != null) {
                      id = R.ViewIds.mine_name;;
                      TextView mineName = ViewFinder.findRequiredChildView(rootView, R.ViewIds.mine_name);
                      if (mineName != null) {
                        id = R.ViewIds.mine_next;;
                        CardView mineNext = ViewFinder.findRequiredChildView(rootView, R.ViewIds.mine_next);
                        if (mineNext != null) {
                          id = R.ViewIds.mine_order_address;;
                          AppCompatTextView mineOrderAddress = ViewFinder.findRequiredChildView(rootView, R.ViewIds.mine_order_address);
                          if (mineOrderAddress != null) {
                            id = R.ViewIds.mine_order_container;;
                            CardView mineOrderContainer = ViewFinder.findRequiredChildView(rootView, R.ViewIds.mine_order_container);
                            if (mineOrderContainer != null) {
                              id = R.ViewIds.mine_order_list;;
                              AppCompatTextView mineOrderList = ViewFinder.findRequiredChildView(rootView, R.ViewIds.mine_order_list);
                              if (mineOrderList != null) {
                                id = R.ViewIds.mine_order_title;;
                                TextView mineOrderTitle = ViewFinder.findRequiredChildView(rootView, R.ViewIds.mine_order_title);
                                if (mineOrderTitle != null) {
                                  id = R.ViewIds.mine_other_container;;
                                  CardView mineOtherContainer = ViewFinder.findRequiredChildView(rootView, R.ViewIds.mine_other_container);
                                  if (mineOtherContainer != null) {
                                    id = R.ViewIds.mine_other_title;;
                                    TextView mineOtherTitle = ViewFinder.findRequiredChildView(rootView, R.ViewIds.mine_other_title);
                                    if (mineOtherTitle != null) {
                                      id = R.ViewIds.mine_phone;;
                                      TextView minePhone = ViewFinder.findRequiredChildView(rootView, R.ViewIds.mine_phone);
                                      if (minePhone != null) {
                                        id = R.ViewIds.mine_title;;
                                        AppCompatTextView mineTitle = ViewFinder.findRequiredChildView(rootView, R.ViewIds.mine_title);
                                        if (mineTitle != null) {
                                          id = R.ViewIds.srl;;
                                          NestedScrollView srl = ViewFinder.findRequiredChildView(rootView, R.ViewIds.srl);
                                          if (srl != null) {
                                            // This point is reached only when all twenty lookups
                                            // returned non-null views.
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
    // Turns the numeric ID into its resource name so the message reads as a layout ID rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
