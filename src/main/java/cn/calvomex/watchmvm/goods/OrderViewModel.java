/*
 * Loads a user's purchase records page by page and runs actions on single orders: delete, change
 * the delivery address and confirm receipt, plus creating a dial order. Paging state is the
 * request stored by setQueryParam together with mCurrent, which next and refresh move before query
 * captures it as page. list is changed inside chain nodes, and each change is published as a
 * copied list with a no-more-data flag. Results of the order actions go to opRes as Del,
 * AddressUpdate or GoodsGet, each with a success flag, and dial order results go to dialOrderData.
 * setQueryParam must be called before query, next or refresh.
 */
package cn.calvomex.watchmvm.goods;

import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.calvomex.watchmvm.goods.data.AddressInfo;
import cn.calvomex.watchmvm.goods.data.DialOrderReq;
import cn.calvomex.watchmvm.goods.data.DialOrderRes;
import cn.calvomex.watchmvm.goods.data.OrderListReq;
import cn.calvomex.watchmvm.goods.data.OrderListRes;
import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import logging.Logger2;

import chain.ChainNode;
import chain.DialCallbackHost;

/**
 * Keeps paged purchase records in list, which the chains change one at a time on
 * {@link #LIST_WORKER}, and publishes a copy of them paired with a flag that the view reads as
 * "no more data" (true when empty or the last page was short).
 */
public class OrderViewModel extends ViewModel {
    private static final int PAGE_FIRST = 1;
    private static final int LIMIT = 15;

    /**
     * Records from every page loaded since the last refresh; refresh, query, delOrder and
     * changeAddress change it through LIST_WORKER.
     */
    private List<OrderListRes.PurchaseRecord> list = new ArrayList<>();
    /**
     * Static, so all OrderViewModel instances share one thread and their list work runs one task
     * at a time across instances.
     */
    private static final Executor LIST_WORKER = Executors.newSingleThreadExecutor();
    /**
     * Starts as an empty list with false, so observers see "more may follow" before the first
     * load.
     */
    private final MutableLiveData<Pair<List<OrderListRes.PurchaseRecord>, Boolean>> mOrderData = new MutableLiveData<>(new Pair<>(new ArrayList<>(), false));
    public LiveData<Pair<List<OrderListRes.PurchaseRecord>, Boolean>> orderData = mOrderData;

    /**
     * Holds the last successful dial order response; a failure posts nothing, so the previous
     * value stays.
     */
    private final MutableLiveData<DialOrderRes> mDialOrderData = new MutableLiveData<>(null);
    public LiveData<DialOrderRes> dialOrderData = mDialOrderData;

    /**
     * Holds the outcome of the latest order action until resetOpRes sets it back to null.
     */
    private final MutableLiveData<OrderViewModel.IUpdate> mOpRes = new MutableLiveData<>(null);
    public LiveData<OrderViewModel.IUpdate> opRes = mOpRes;

    private final Gson mGson = new Gson();
    /**
     * Page for the next query; next and refresh change it on the calling thread, and a failed
     * query node steps it back.
     */
    private int mCurrent = PAGE_FIRST;
    /**
     * Request template reused by every query; each query writes its own page into it before
     * sending.
     */
    private OrderListReq mCurrentReq = null;
    /**
     * Formats today's date as the end of the default query range.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public void changeAddress(String orderId, AddressInfo address, String userToken, String userId) {
        DialCallbackHost host = new DialCallbackHost<>(null);
        ChainNode node = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object beginCallback) {
                // Only the address id goes to the server; the local record is patched from the
                // other address fields below.
                boolean delRes = PayHelper.changeAddress(orderId, address.getId(), userToken, userId);
                if (delRes) {
                    for (int i = 0; i < list.size(); i++) {
                        OrderListRes.PurchaseRecord purchaseRecord = list.get(i);
                        // Matches by order id; the first record with that id is patched and the
                        // search stops there.
                        if (orderId.equals(purchaseRecord.order.orderId)) {
                            purchaseRecord.logistics.province = (address.getProvince());
                            purchaseRecord.logistics.city = (address.getCity());
                            purchaseRecord.logistics.district = (address.getDistrict());
                            purchaseRecord.logistics.address = (address.getAddress());
                            // A copy of the list is re-posted after the in-place edit; the flag is
                            // true only when the list is empty.
                            mOrderData.postValue(new Pair<>(new ArrayList<>(list), list.isEmpty()));
                            //更新数据
                            mOpRes.postValue(new AddressUpdate(true));
                            return null;
                        }
                    }
                }
                // Reached on failure, or on success when no loaded record has this id; in that
                // case the server change stands, the list is not re-posted, and
                // AddressUpdate(true) is sent.
                mOpRes.postValue(new AddressUpdate(delRes));
                return null;
            }
        };
        host.nodes.add(node);
        // failures of the chain are only printed
        synchronized (host) {
            host.errorHandler = (beginCallback, callback, e) -> e.printStackTrace();
        }
        host.executor = LIST_WORKER;
        host.start();
    }

    /** A failed delete chain is only printed (app.bundle.OxygenFields hands failures here). */
    public static void onDelOrderError(DialCallbackHost host, ChainNode node, Exception e) {
        e.printStackTrace();
    }

    /** A failed address-change chain is only printed (goods.MultiCallback kind 0 hands failures here). */
    public static void onChangeAddressError(DialCallbackHost host, ChainNode node, Exception e) {
        e.printStackTrace();
    }

    /** A failed goods-received chain is only printed (app.watch.DispatchCallbacks hands failures here). */
    public static void onSureGoodsGetError(DialCallbackHost host, ChainNode node, Exception e) {
        e.printStackTrace();
    }

    public void delOrder(String orderId, String userToken, String userId) {
        DialCallbackHost host = new DialCallbackHost<>(null);
        ChainNode node = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object beginCallback) {
                // The order is removed on the server first; the local record is removed only when
                // the server reports success.
                boolean delRes = PayHelper.delOrder(orderId, userToken, userId);
                if (delRes) {
                    for (int i = 0; i < list.size(); i++) {
                        OrderListRes.PurchaseRecord purchaseRecord = list.get(i);
                        if (orderId.equals(purchaseRecord.order.orderId)) {
                            list.remove(i);
                            // Example: deleting the only loaded record leaves list empty, so the
                            // pair carries an empty copy and true.
                            mOrderData.postValue(new Pair<>(new ArrayList<>(list), list.isEmpty()));
                            mOpRes.postValue(new Del(true));
                            return null;
                        }
                    }
                }
                // A server success with no matching local record still reports Del(true) and
                // leaves list untouched.
                mOpRes.postValue(new Del(delRes));
                return null;
            }
        };
        host.nodes.add(node);
        // failures of the chain are only printed
        synchronized (host) {
            host.errorHandler = (beginCallback, callback, e) -> e.printStackTrace();
        }
        host.executor = LIST_WORKER;
        host.start();
    }

    public void next(String userToken) {
        // The page is advanced before the query and stepped back if the query fails.
        mCurrent = mCurrent + 1;
        // query captures mCurrent when it is called, so two quick calls to next ask for
        // consecutive pages, for example 2 and then 3.
        query(userToken);
    }

    public void orderDial(String userToken, DialOrderReq req) {
        DialCallbackHost host = new DialCallbackHost<>(null);
        ChainNode node = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object beginCallback) {
                HttpPostJsonClient httpPostJsonClient = new HttpPostJsonClient();
                httpPostJsonClient.appId = AppIds.appIdForUser;
                httpPostJsonClient.apiAccessToken = AppIds.appIdForUser;
                httpPostJsonClient.url = "https://api.shop.example:7888/api/v1/order-manager/user/dial/create";
                httpPostJsonClient.uToken = userToken;
                httpPostJsonClient.jsonText = mGson.toJson(req);
                HttpPostJsonClient.JsonResult result = httpPostJsonClient.postSync();
                if (!result.canceled && result.responseCode == 200 && result.exception == null && !TextUtils.isEmpty(result.jsonText)) {
                    DialOrderRes response = mGson.fromJson(result.jsonText, DialOrderRes.class);
                    // Only a parsed response whose isSuccess is true is published; a parsed
                    // failure is neither posted nor logged.
                    if (response != null && response.isSuccess()) {
                        mDialOrderData.postValue(response);
                    }
                } else {
                    Logger2.error("query agps latest info failed: " + result.exception);
                }
                return null;
            }
        };
        host.nodes.add(node);
        // No executor is set here, unlike the list chains, so this chain does not use LIST_WORKER.
        host.start();
    }

    public void query(String userToken) {
        // setQueryParam must have been called first; otherwise the node throws and the chain
        // fails. The page of the stored request is overwritten with this query's page when it runs.
        int page = mCurrent;
        DialCallbackHost host = new DialCallbackHost<>(null);
        ChainNode node = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object beginCallback) {
                if (mCurrentReq == null) throw new IllegalStateException("req == null");
                // The stored request is shared, so its page is set right before it is serialised;
                // query nodes all use the one worker thread, so they don't interleave while doing
                // this.
                mCurrentReq.setPage(page);
                HttpPostJsonClient httpPostJsonClient = new HttpPostJsonClient();
                httpPostJsonClient.appId = AppIds.appIdForUser;
                httpPostJsonClient.apiAccessToken = AppIds.appIdForUser;
                httpPostJsonClient.url = "https://api.shop.example:7888/api/v1/order-manager/user/order-info-list-query";
                httpPostJsonClient.uToken = userToken;
                httpPostJsonClient.jsonText = mGson.toJson(mCurrentReq);
                HttpPostJsonClient.JsonResult result = httpPostJsonClient.postSync();
                if (!result.canceled && result.responseCode == 200 && result.exception == null && !TextUtils.isEmpty(result.jsonText)) {
                    OrderListRes response = mGson.fromJson(result.jsonText, OrderListRes.class);
                    if (response != null && response.isSuccess()) {
                        List<OrderListRes.PurchaseRecord> list_temp = response.getList();
                        // Appended, never replaced: only refresh clears list, so pages pile up in
                        // the order they load.
                        list.addAll(list_temp);
                        // Example with LIMIT 15: a first page of 9 records sets the flag true and
                        // a first page of 15 sets it false; a later page of 0 sets true, but a
                        // later page of 5 still sets false, so the view may ask once more and get
                        // an empty page.
                        mOrderData.postValue(new Pair<>(new ArrayList<>(list), page == PAGE_FIRST ? list_temp.size() < LIMIT : list_temp.isEmpty()));
                        return null;
                    }
                } else {
                    Logger2.error("query agps latest info failed: " + result.exception);
                }
                // A failed load-more steps the page back, so the next call asks for it again.
                if (mCurrent > PAGE_FIRST) mCurrent--;
                return null;
            }
        };
        host.nodes.add(node);
        host.executor = LIST_WORKER;
        host.start();
    }

    public void refresh(String userToken) {
        // The clear is queued on LIST_WORKER instead of running here, so it happens on the list's
        // thread ahead of the query node submitted next; observers keep the old records until that
        // query posts.
        LIST_WORKER.execute(list::clear);
        // Reset here so query captures PAGE_FIRST and uses the first-page rule for the flag.
        mCurrent = PAGE_FIRST;
        query(userToken);
    }

    public void sureGoodsGet(String orderId, String userToken, String userId) {
        DialCallbackHost host = new DialCallbackHost<>(null);
        ChainNode node = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object beginCallback) {
                boolean delRes = PayHelper.sureGoodGet(orderId, userToken, userId);
                if (delRes) {
                    // After a confirmation the whole list is reloaded from page one instead of
                    // being patched in place; the reload runs as its own chain, so GoodsGet may be
                    // posted before the fresh list arrives.
                    refresh(userToken);
                }
                mOpRes.postValue(new GoodsGet(delRes));
                return null;
            }
        };
        host.nodes.add(node);
        host.errorHandler = (beginCallback, callback, e) -> e.printStackTrace();
        host.start();
    }

    public void resetOpRes() {
        // postValue works from any thread; observers then receive null, which stands for no
        // pending result.
        mOpRes.postValue(null);
    }

    public OrderViewModel setQueryParam(String userId) {
        // Uses a fixed start date and today's date as the end; userId must parse as a long, or
        // NumberFormatException is thrown.
        return setQueryParam("2022-01-01", getNow(), Long.parseLong(userId));
    }

    private String getNow() {
        return mFormat.format(new Date());
    }

    public OrderViewModel setQueryParam(String start_time, String end_time, long userId) {
        OrderListReq req = new OrderListReq();
        req.setStartTime(start_time);
        req.setEndTime(end_time);
        req.setLimit(LIMIT);
        // The page taken here is only a starting value; query overwrites it with the page it
        // captured.
        req.setPage(mCurrent);
        req.setUserId(userId);
        this.mCurrentReq = req;
        // Returns this so the setup can be chained with a following call.
        return this;
    }

    /**
     * Common type for opRes values; observers tell which action finished by its class (Del,
     * AddressUpdate or GoodsGet) and read the outcome from isSuccess.
     */
    public interface IUpdate {
        boolean isSuccess();
    }

    /**
     * Outcome of delOrder; it is also true when the server delete succeeded but no loaded record
     * matched.
     */
    public static class Del implements IUpdate {
        public boolean isSuccess;

        public Del(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        @Override
        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Outcome of changeAddress, posted to opRes.
     */
    public static class AddressUpdate implements IUpdate {
        public boolean isSuccess;

        public AddressUpdate(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        @Override
        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Outcome of sureGoodsGet; true means the server confirmed receipt and a refresh has been
     * started.
     */
    public static class GoodsGet implements IUpdate {
        public boolean isSuccess;

        public GoodsGet(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        @Override
        public boolean isSuccess() {
            return isSuccess;
        }
    }

}
