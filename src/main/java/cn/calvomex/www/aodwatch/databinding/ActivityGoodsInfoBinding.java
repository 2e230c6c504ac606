/*
 * Binds the activity_goods_info layout, a FrameLayout root with sixteen required children: a
 * Banner, several text views, a buy Button, an ImageView, a FrameLayout and six LinearLayoutCompat
 * containers. inflate builds the view tree and both overloads end in bind. bind checks each child
 * by id in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first absent id. The public fields are final and set once by the
 * private constructor, so a binding always reflects the single view tree it was created from, and
 * getRoot returns that tree's root.
 */
package cn.calvomex.www.aodwatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.calvomex.www.aodwatch.test.R;

import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityGoodsInfoBinding implements ViewBinding {
    /**
     * Typed as FrameLayout to match the cast in bind; getRoot returns it directly.
     */
    private final FrameLayout rootView;
    /**
     * The Banner type comes from the com.youth.banner library. The lookup succeeds only if the
     * view with this id is a Banner, otherwise the assignment throws ClassCastException.
     */
    public final Banner banner;
    public final TextView bannerItem;
    public final AppCompatTextView btnKf;
    public final ImageView contentBack1;
    public final FrameLayout contentBackContainer;
    public final TextView goodAddress;
    public final LinearLayoutCompat goodAddressContainer;
    public final Button goodBuy;
    public final LinearLayoutCompat goodChoseContainer;
    public final TextView goodClass;
    public final TextView goodCost;
    public final TextView goodName;
    public final LinearLayoutCompat goodServiceContainer;
    public final LinearLayoutCompat goodTransPrice;
    public final LinearLayoutCompat goodsDetailsContainer;
    public final TextView goodsDetailsTitle;
    /**
     * Private, so the only way to get an instance is through bind, which passes only views it has
     * already checked for null.
     */
    private ActivityGoodsInfoBinding(FrameLayout rootView, Banner banner, TextView bannerItem, AppCompatTextView btnKf, ImageView contentBack1, FrameLayout contentBackContainer, TextView goodAddress, LinearLayoutCompat goodAddressContainer, Button goodBuy, LinearLayoutCompat goodChoseContainer, TextView goodClass, TextView goodCost, TextView goodName, LinearLayoutCompat goodServiceContainer, LinearLayoutCompat goodTransPrice, LinearLayoutCompat goodsDetailsContainer, TextView goodsDetailsTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerItem = bannerItem;
        this.btnKf = btnKf;
        this.contentBack1 = contentBack1;
        this.contentBackContainer = contentBackContainer;
        this.goodAddress = goodAddress;
        this.goodAddressContainer = goodAddressContainer;
        this.goodBuy = goodBuy;
        this.goodChoseContainer = goodChoseContainer;
        this.goodClass = goodClass;
        this.goodCost = goodCost;
        this.goodName = goodName;
        this.goodServiceContainer = goodServiceContainer;
        this.goodTransPrice = goodTransPrice;
        this.goodsDetailsContainer = goodsDetailsContainer;
        this.goodsDetailsTitle = goodsDetailsTitle;
    }
    public static ActivityGoodsInfoBinding bind(View rootView) {
        int id;
        // Each lookup assigns id first, so a break from this labelled block leaves id holding the
        // failing view's id. With sixteen checks, only the earliest missing one in this order is
        // reported, starting with banner.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView,id);
            if (banner == null) break missingId;
            id = R.id.banner_item;
            TextView bannerItem = ViewBindings.findChildViewById(rootView,id);
            if (bannerItem == null) break missingId;
            id = R.id.btn_kf;
            AppCompatTextView btnKf = ViewBindings.findChildViewById(rootView,id);
            if (btnKf == null) break missingId;
            // content_back_1 and content_back_container are separate ids, and both must be present
            // for bind to succeed.
            id = R.id.content_back_1;
            ImageView contentBack1 = ViewBindings.findChildViewById(rootView,id);
            if (contentBack1 == null) break missingId;
            id = R.id.content_back_container;
            FrameLayout contentBackContainer = ViewBindings.findChildViewById(rootView,id);
            if (contentBackContainer == null) break missingId;
            id = R.id.good_address;
            TextView goodAddress = ViewBindings.findChildViewById(rootView,id);
            if (goodAddress == null) break missingId;
            id = R.id.good_address_container;
            LinearLayoutCompat goodAddressContainer = ViewBindings.findChildViewById(rootView,id);
            if (goodAddressContainer == null) break missingId;
            id = R.id.good_buy;
            Button goodBuy = ViewBindings.findChildViewById(rootView,id);
            if (goodBuy == null) break missingId;
            id = R.id.good_chose_container;
            LinearLayoutCompat goodChoseContainer = ViewBindings.findChildViewById(rootView,id);
            if (goodChoseContainer == null) break missingId;
            id = R.id.good_class;
            TextView goodClass = ViewBindings.findChildViewById(rootView,id);
            if (goodClass == null) break missingId;
            id = R.id.good_cost;
            TextView goodCost = ViewBindings.findChildViewById(rootView,id);
            if (goodCost == null) break missingId;
            id = R.id.good_name;
            TextView goodName = ViewBindings.findChildViewById(rootView,id);
            if (goodName == null) break missingId;
            id = R.id.good_service_container;
            LinearLayoutCompat goodServiceContainer = ViewBindings.findChildViewById(rootView,id);
            if (goodServiceContainer == null) break missingId;
            // good_trans_price is looked up as a LinearLayoutCompat, so the view with that id must
            // be that class, not a text view.
            id = R.id.good_trans_price;
            LinearLayoutCompat goodTransPrice = ViewBindings.findChildViewById(rootView,id);
            if (goodTransPrice == null) break missingId;
            id = R.id.goods_details_container;
            LinearLayoutCompat goodsDetailsContainer = ViewBindings.findChildViewById(rootView,id);
            if (goodsDetailsContainer == null) break missingId;
            id = R.id.goods_details_title;
            TextView goodsDetailsTitle = ViewBindings.findChildViewById(rootView,id);
            if (goodsDetailsTitle == null) break missingId;
            // Reached only after all sixteen lookups succeed. The cast here requires the root
            // itself to be a FrameLayout.
            return new ActivityGoodsInfoBinding((FrameLayout) rootView, banner, bannerItem, btnKf, contentBack1, contentBackContainer, goodAddress, goodAddressContainer, goodBuy, goodChoseContainer, goodClass, goodCost, goodName, goodServiceContainer, goodTransPrice, goodsDetailsContainer, goodsDetailsTitle);
        }
        // Converts the integer id left by the failed lookup into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    public static ActivityGoodsInfoBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is built without parent layout params and is
        // not attached anywhere.
        return ActivityGoodsInfoBinding.inflate(layoutInflater,null,false);
    }
    public static ActivityGoodsInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params. attach stays false so the return
        // value is the layout's own root, which bind expects.
        View rootView = layoutInflater.inflate(R.layout.activity_goods_info,parent, false);
        // Needs a non-null parent when attachToParent is true. The view is added as the parent's
        // last child before the binding is built.
        if (attachToParent) parent.addView(rootView);
        return ActivityGoodsInfoBinding.bind(rootView);
    }
    @Override
    public FrameLayout getRoot() {
        // Always the same root stored at construction, which the caller places on screen or in a
        // parent.
        return rootView;
    }
}
