package cn.calvomex.www.aodwatch.order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Locale;
import java.util.Objects;

import app.callback2.AddressDialog;
import app.listeners.ObserverDispatcher;
import app.listeners.ResultDispatcher;
import app.screens.DeviceActivity;
import cn.calvomex.watchmvm.goods.GoodsInfoViewModel;
import cn.calvomex.watchmvm.goods.OrderViewModel;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivityOrderListBinding;
import cn.calvomex.www.aodwatch.databinding.ItemOrderBinding;
import cn.calvomex.www.aodwatch.test.R;
import shop.OrderItem;

/**
 * The user's shop orders, paged, pull to refresh: each shows the good, price, state and delivery
 * address; an order can be deleted, its delivery address changed before delivery, and a delivered
 * good confirmed as received.
 */
public class OrderListActivity extends DeviceActivity<ActivityOrderListBinding> {
    public OrderViewModel orderViewModel;
    public final OrderAdapter adapter = new OrderAdapter(this);

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        orderViewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        // The query needs the user id before the first refresh or next.
        orderViewModel.setQueryParam(App.userViewModel.userId);
        vb.orderListRv.setLayoutManager(new LinearLayoutManager(this));
        vb.orderListRv.setAdapter(adapter);
        // Load more asks for the next page; pull to refresh starts again from the first.
        adapter.getLoadMoreModule().setOnLoadMoreListener(
                () -> orderViewModel.next(App.userViewModel.userToken));
        vb.orderListSrl.setOnRefreshListener(() -> orderViewModel.refresh(App.userViewModel.userToken));
        orderViewModel.orderData.observe(this, new ResultDispatcher(this, adapter));
        orderViewModel.opRes.observe(this, new ObserverDispatcher(this));
        // Shows the spinner for the first load, which is started here rather than by a pull.
        vb.orderListSrl.setRefreshing(true);
        orderViewModel.refresh(App.userViewModel.userToken);
    }

    /** Lets the user pick another delivery address for the order. */
    public void changeAddress(OrderItem item) {
        // Scoped to this activity, so every call gets the same GoodsInfoViewModel. The chosen
        // address goes to the order with the current token and user id.
        GoodsInfoViewModel addresses = new ViewModelProvider(this).get(GoodsInfoViewModel.class);
        new AddressDialog(addresses, address -> orderViewModel.changeAddress(item.orderId, address,
                App.userViewModel.userToken, App.userViewModel.userId))
                .show(getSupportFragmentManager(), "order address");
    }

    /**
     * Status codes are 0 unpaid, 2 to ship, 4 shipping and 5 received. Any other value, 1 and 3
     * included, reads as closed.
     */
    public static String stateText(DeviceActivity<?> activity, int status) {
        switch (status) {
            case 0: return activity.getString(R.string.order_unpaid);
            case 2: return activity.getString(R.string.order_to_ship);
            case 4: return activity.getString(R.string.order_shipping);
            case 5: return activity.getString(R.string.order_received);
            default: return activity.getString(R.string.order_closed);
        }
    }

    public static class OrderAdapter extends BaseQuickAdapter<OrderItem, BaseViewHolder> implements LoadMoreModule {
        public final OrderListActivity activity;

        public OrderAdapter(OrderListActivity activity) {
            super(R.layout.item_order);
            this.activity = activity;
            // Rows match by order id. A matched row is redrawn only when its status or address
            // changes.
            setDiffCallback(new DiffUtil.ItemCallback<OrderItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull OrderItem a, @NonNull OrderItem b) {
                    return Objects.equals(a.orderId, b.orderId);
                }

                @Override
                public boolean areContentsTheSame(@NonNull OrderItem a, @NonNull OrderItem b) {
                    return a.status == b.status && Objects.equals(a.address, b.address);
                }
            });
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, OrderItem item) {
            ItemOrderBinding b = ItemOrderBinding.bind(holder.itemView);
            b.orderShopName.setText(item.shopName);
            b.orderGoodName.setText(item.goodsName);
            // For example, "Black", a null amount, "¥" and 99.0 give "Black x1  ¥99.00". A null
            // description or currency leaves that part empty.
            b.orderGoodType.setText(String.format(Locale.getDefault(), "%s x%s  %s%.2f",
                    item.description == null ? "" : item.description,
                    item.amount == null ? "1" : item.amount,
                    item.currency == null ? "" : item.currency, item.price));
            b.oderCore.setText(item.orderId);
            b.orderAddress.setText(item.address);
            b.orderState.setText(stateText(activity, item.status));
            Glide.with(b.orderIcon.getContext()).load(item.image)
                    .placeholder(R.drawable.empty_pic).error(R.drawable.error_pic).into(b.orderIcon);
            // Read once per bind. The click handlers keep these values until the row is bound
            // again.
            String token = App.userViewModel.userToken;
            String userId = App.userViewModel.userId;
            // Address change shows only before shipping (2), receipt only while shipping (4), and
            // deletion only for 0, 1 and 5. A gone button takes no clicks.
            b.orderModify.setVisibility(item.status == 2 ? View.VISIBLE : View.GONE);
            b.orderModify.setOnClickListener(v -> activity.changeAddress(item));
            b.orderGetGood.setVisibility(item.status == 4 ? View.VISIBLE : View.GONE);
            b.orderGetGood.setOnClickListener(v -> activity.orderViewModel.sureGoodsGet(item.orderId, token, userId));
            b.orderDel.setVisibility(item.status == 0 || item.status == 1 || item.status == 5 ? View.VISIBLE : View.GONE);
            b.orderDel.setOnClickListener(v -> activity.orderViewModel.delOrder(item.orderId, token, userId));
        }
    }
}
