/*
 * Loads a user's goods from a paged list endpoint into one in-memory list and publishes snapshots
 * of it to observers. more appends the next page, refresh starts again from the first page, and
 * recommend replaces the list with a short page of four items. Each of them wraps its work in a
 * one-node chain whose node makes a blocking call through request and then edits goodsList, and
 * each chain is given the same single-thread worker as its executor. currPage and goodsList are
 * shared by all three with no locking. An empty or missing page is published as null rather than
 * as a list, so observers must handle null.
 */
package cn.calvomex.watchmvm.goods;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.calvomex.watchmvm.goods.data.GoodsInfo;
import cn.calvomex.watchmvm.goods.data.GoodsListReq;
import cn.calvomex.watchmvm.goods.data.GoodsListRes;
import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import chain.ChainNode;
import chain.DialCallbackHost;

/**
 * Holds one growing goods list shared by more, recommend and refresh, which run one at a time on
 * {@link #LIST_WORKER}, and publishes a copy of it through goods.
 */
public class GoodsViewModel extends ViewModel {

    public static final int PAGE_FIRST = 1;
    /**
     * Page size for more and refresh; recommend asks for 4 instead.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Page last asked for by more or refresh; a refresh puts it back to PAGE_FIRST whether or not
     * its request succeeds, and only more moves it higher.
     */
    private int currPage = PAGE_FIRST;
    private final List<GoodsInfo> goodsList = new ArrayList<>();
    /**
     * Static, so every GoodsViewModel instance queues on the same thread, and their loads run one
     * after another in the order they were submitted.
     */
    private static final Executor LIST_WORKER = Executors.newSingleThreadExecutor();
    /**
     * Starts as an empty list so observers get a non-null value before any load; later posts carry
     * copies of goodsList, or null.
     */
    private final MutableLiveData<List<GoodsInfo>> goods = new MutableLiveData<>(new ArrayList<>());
    public LiveData<List<GoodsInfo>> goodsListLiveData = goods;

    public void more(String userToken, String userId) {
        DialCallbackHost host = new DialCallbackHost<>(null);
        ChainNode node = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object beginCallback) {
                // The page is advanced before the request and rolled back when the request fails,
                // so a failed load retries that page on the next call.
                currPage++;
                GoodsListRes response = request(userToken, userId, false);
                if (response == null) {
                    currPage--;
                    return null;
                }

                List<GoodsInfo> list = response.getList();
                if (list == null || list.isEmpty()) {
                    // Nothing is appended here, so goodsList keeps the earlier pages while
                    // observers receive null; currPage stays advanced, so the next more asks for
                    // the page after this empty one.
                    goods.postValue(null);
                } else {
                    goodsList.addAll(list);
                    // A copy is posted because postValue hands the object to the main thread later
                    // while this thread keeps changing goodsList; if several posts land before the
                    // main thread runs, observers see only the last one.
                    goods.postValue(new ArrayList<>(goodsList));
                }
                return null;
            }
        };
        host.nodes.add(node);
        // Set before start() so the node goes to the shared worker and runs after any load already
        // queued there.
        host.executor = LIST_WORKER;
        host.start();
    }

    /** A failed recommend chain is only printed (app.bundle.SeriesFields hands failures here). */
    public static void onRecommendError(DialCallbackHost host, ChainNode node, Exception e) {
        e.printStackTrace();
    }

    public void recommend(String userToken, String userId) {
        DialCallbackHost host = new DialCallbackHost<>(null);
        ChainNode node = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object beginCallback) {
                // Always page 1 with limit 4, whatever currPage holds, and this method leaves
                // currPage untouched; a later more therefore appends page currPage + 1 after these
                // recommended items.
                GoodsListRes response = request(userToken, userId, true);
                // On failure the current list and the last published value are kept.
                if (response == null) return null;

                // The list is cleared only after a successful response, so a failed recommend
                // never empties the published list.
                goodsList.clear();
                List<GoodsInfo> list = response.getList();
                if (list == null || list.isEmpty()) {
                    goods.postValue(null);
                } else {
                    goodsList.addAll(list);
                    goods.postValue(new ArrayList<>(goodsList));
                }
                return null;
            }
        };
        host.nodes.add(node);
        // failures of the chain are only printed
        synchronized (host) {
            host.errorHandler = (beginCallback, callback, e) -> {
                e.printStackTrace();
            };
        }
        host.executor = LIST_WORKER;
        host.start();
    }

    public void refresh(String userToken, String userId) {
        DialCallbackHost host = new DialCallbackHost<>(null);
        ChainNode node = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object beginCallback) {
                // Reset before the request; a failed refresh leaves goodsList as it was, with
                // currPage at PAGE_FIRST.
                currPage = PAGE_FIRST;
                GoodsListRes response = request(userToken, userId, false);
                if (response == null) return null;

                goodsList.clear();
                List<GoodsInfo> list = response.getList();
                if (list == null || list.isEmpty()) {
                    goods.postValue(null);
                } else {
                    goodsList.addAll(list);
                    goods.postValue(new ArrayList<>(goodsList));
                }
                return null;
            }
        };
        host.nodes.add(node);
        host.executor = LIST_WORKER;
        host.start();
    }

    private GoodsListRes request(String userToken, String userId, boolean recommend) {
        GoodsListReq req = new GoodsListReq();
        req.limit = recommend ? 4 : PAGE_SIZE;
        // Example: after a refresh and two calls to more, currPage is 3, so a plain request asks
        // for page 3 with limit 20, while a recommend request still asks for page 1 with limit 4.
        req.page = recommend ? 1 : currPage;
        // Throws NumberFormatException when userId is not a decimal long, before any network call
        // is made.
        req.userId = Long.parseLong(userId);

        HttpPostJsonClient httpPostJsonClient = new HttpPostJsonClient();
        httpPostJsonClient.newClient = HttpPostJsonClient.buildClient(3000, 3000, 3000);
        httpPostJsonClient.appId = AppIds.appIdForUser;
        httpPostJsonClient.apiAccessToken = AppIds.appIdForUser;
        httpPostJsonClient.uToken = userToken;
        httpPostJsonClient.url = "https://api.shop.example:7888/api/v1/order-manager/user/goods/list-query";
        httpPostJsonClient.jsonText = new Gson().toJson(req);
        // Returns only once the exchange has ended; request is called only from inside the chain
        // nodes.
        HttpPostJsonClient.JsonResult result = httpPostJsonClient.postSync();
        // Success needs all four conditions: not canceled, HTTP 200, no exception and a non-empty
        // body; anything else returns null.
        if (!result.canceled && result.responseCode == 200 && result.exception == null && !TextUtils.isEmpty(result.jsonText)) {
            GoodsListRes response = new Gson().fromJson(result.jsonText, GoodsListRes.class);
            // A parsed body with a non-zero code also counts as a failure, so callers see only
            // null or a response whose code is 0.
            if (response != null && response.getCode() == 0) {
                return response;
            }
        }
        return null;
    }

}
