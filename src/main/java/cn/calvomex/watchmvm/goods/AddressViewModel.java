/*
 * Backs an address screen with four server calls that add, delete, edit and list the user's
 * shipping addresses. Each public call clears opResult with setValue, which LiveData allows only
 * on the main thread, then wraps one ChainNode in a new DialCallbackHost and starts it. The node
 * sends a synchronous JSON POST, checks the result in a fixed order and reports through postValue.
 * Add, delete and edit post one of the OP codes to opResult, while the list query hands the
 * decoded list to onAddressPost, which a subclass may override.
 */
package cn.calvomex.watchmvm.goods;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.calvomex.watchmvm.device.data.BaseDataResponse;
import cn.calvomex.watchmvm.goods.data.AddressDelReq;
import cn.calvomex.watchmvm.goods.data.AddressInfo;
import cn.calvomex.watchmvm.goods.data.AddressQueryReq;
import cn.calvomex.watchmvm.goods.data.AddressRes;
import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

import java.util.List;

import chain.ChainNode;
import chain.DialCallbackHost;

public class AddressViewModel extends ViewModel {
    /**
     * One Gson instance is shared by every node; a Gson instance can be used from several threads
     * at once.
     */
    private final Gson mGson = new Gson();
    /**
     * Result codes posted to opResult. Null means no result yet, because each call resets it to
     * null before starting.
     */
    public static final int OP_FAIL = 0;
    public static final int OP_DEL = 1;
    public static final int OP_ADD = 3;
    public static final int OP_UPDATE = 4;
    private final MutableLiveData<Integer> mOpResult = new MutableLiveData<Integer>(null);
    public LiveData<Integer> opResult = mOpResult;
    /**
     * Holds the last address list from queryAddress. It is separate from opResult, which the query
     * never posts to.
     */
    private final MutableLiveData<List<AddressInfo>> mAddress = new MutableLiveData<>(null);
    public LiveData<List<AddressInfo>> addressList = mAddress;

    public void addAddress(String userToken, AddressInfo req) {
        mOpResult.setValue(null);
        // Each call builds its own host, so calls share no request state. The host's input is null
        // and the node ignores it.
        DialCallbackHost<Object> host = new DialCallbackHost<>(null);
        ChainNode<Object, Object> query = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object input) {
                HttpPostJsonClient request = new HttpPostJsonClient();
                request.appId = AppIds.appIdForUser;
                // The app id is sent in both the appId and apiAccessToken fields.
                request.apiAccessToken = request.appId;
                request.url = "https://shop.example:7888/api/v1/order-manager/user/address/add";
                request.uToken = userToken;
                request.jsonText = mGson.toJson(req);
                HttpPostJsonClient.JsonResult fetchResult = request.postSync();
                // Failure checks run in this order: canceled, a status other than 200, an
                // exception, then an empty body. The first check that matches posts OP_FAIL and
                // ends the node, so only a 200 with a non-empty body reaches parsing.
                if (fetchResult.canceled) {
                    mOpResult.postValue(OP_FAIL);
                    return null;
                }

                if (fetchResult.responseCode != 200) {
                    mOpResult.postValue(OP_FAIL);
                    return null;
                }

                if (fetchResult.exception != null) {
                    mOpResult.postValue(OP_FAIL);
                    return null;
                }

                if (TextUtils.isEmpty(fetchResult.jsonText)) {
                    mOpResult.postValue(OP_FAIL);
                    return null;
                }

                BaseDataResponse response = mGson.fromJson(fetchResult.jsonText, BaseDataResponse.class);
                // The op code is posted only when the body parses to a response whose isSuccess is
                // true. A null parse result or a false flag both give OP_FAIL.
                if (response != null && response.isSuccess()) {
                    mOpResult.postValue(OP_ADD);
                } else {
                    mOpResult.postValue(OP_FAIL);
                }

                return null;
            }
        };
        host.nodes.add(query);
        host.start();
    }

    /**
     * Sends only the user id and the address id. The response is handled as in addAddress, with
     * OP_DEL on success.
     */
    public void delAddress(String userToken, long userId, long addressId) {
        mOpResult.setValue(null);
        DialCallbackHost<Object> host = new DialCallbackHost<>(null);
        ChainNode<Object, Object> query = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object input) {
                HttpPostJsonClient request = new HttpPostJsonClient();
                request.appId = AppIds.appIdForUser;
                request.apiAccessToken = request.appId;
                request.url = "https://shop.example:7888/api/v1/order-manager/user/address/delete";
                request.uToken = userToken;
                AddressDelReq data = new AddressDelReq();
                data.setUserId(userId);
                data.setId(addressId);
                request.jsonText = mGson.toJson(data);
                HttpPostJsonClient.JsonResult fetchResult = request.postSync();
                if (fetchResult.canceled) {
                    mOpResult.postValue(OP_FAIL);
                    return null;
                }

                if (fetchResult.responseCode != 200) {
                    mOpResult.postValue(OP_FAIL);
                    return null;
                }

                if (fetchResult.exception != null) {
                    mOpResult.postValue(OP_FAIL);
                    return null;
                }

                if (TextUtils.isEmpty(fetchResult.jsonText)) {
                    mOpResult.postValue(OP_FAIL);
                    return null;
                }

                BaseDataResponse response = mGson.fromJson(fetchResult.jsonText, BaseDataResponse.class);
                if (response != null && response.isSuccess()) {
                    mOpResult.postValue(OP_DEL);
                } else {
                    mOpResult.postValue(OP_FAIL);
                }

                return null;
            }
        };
        host.nodes.add(query);
        host.start();
    }

    /**
     * Uses postValue so it can be called from any thread. GoodsInfoViewModel overrides it to also
     * pick a default address.
     */
    public void onAddressPost(List<AddressInfo> list){
        mAddress.postValue(list);
    }

    /**
     * opResult is cleared here but never set by this query.
     */
    public void queryAddress(String userToken, long userId){
        mOpResult.setValue(null);
        DialCallbackHost<Object> host = new DialCallbackHost<>(null);
        ChainNode<Object, Object> query = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object input) {
                HttpPostJsonClient request = new HttpPostJsonClient();
                request.appId = AppIds.appIdForUser;
                request.apiAccessToken = request.appId;
                request.url = "https://shop.example:7888/api/v1/order-manager/user/address/info-query";
                request.uToken = userToken;
                AddressQueryReq req = new AddressQueryReq();
                req.setUserId(userId);
                request.jsonText = mGson.toJson(req);
                HttpPostJsonClient.JsonResult fetchResult = request.postSync();
                // Transport failures return without posting, so addressList keeps its previous
                // value; only a parsed response reaches onAddressPost.
                if(fetchResult.canceled){
                    return null;
                }

                if(fetchResult.responseCode != 200){
                    return null;
                }

                if (fetchResult.exception != null) {
                    return null;
                }

                if (TextUtils.isEmpty(fetchResult.jsonText)) {
                    return null;
                }

                AddressRes response = mGson.fromJson(fetchResult.jsonText, AddressRes.class);
                if(response != null && response.isSuccess()){
                    // A successful response posts its data list, which may itself be null or
                    // empty. An unsuccessful response or a null parse result posts null.
                    onAddressPost(response.getData());
                }else{
                    onAddressPost(null);
                }

                return null;
            }
        };
        host.nodes.add(query);
        host.start();
    }

    /**
     * Same request flow as addAddress against the edit endpoint, posting OP_UPDATE on success.
     */
    public void updateAddress(String userToken, AddressInfo req) {
        mOpResult.setValue(null);
        DialCallbackHost<Object> host = new DialCallbackHost<>(null);
        ChainNode<Object, Object> host1 = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object i) {
                HttpPostJsonClient request = new HttpPostJsonClient();
                request.appId = AppIds.appIdForUser;
                request.apiAccessToken = request.appId;
                request.url = "https://shop.example:7888/api/v1/order-manager/user/address/edit";
                request.uToken = userToken;
                request.jsonText = mGson.toJson(req);
                HttpPostJsonClient.JsonResult fetchResult = request.postSync();
                if (fetchResult.canceled) {
                    mOpResult.postValue(OP_FAIL);
                    return null;
                }

                if (fetchResult.responseCode != 200) {
                    mOpResult.postValue(OP_FAIL);
                    return null;
                }

                if (fetchResult.exception != null) {
                    mOpResult.postValue(OP_FAIL);
                    return null;
                }

                if (TextUtils.isEmpty(fetchResult.jsonText)) {
                    mOpResult.postValue(OP_FAIL);
                    return null;
                }

                BaseDataResponse response = mGson.fromJson(fetchResult.jsonText, BaseDataResponse.class);
                if (response != null && response.isSuccess()) {
                    mOpResult.postValue(OP_UPDATE);
                } else {
                    mOpResult.postValue(OP_FAIL);
                }

                return null;
            }
        };
        host.nodes.add(host1);
        host.start();
    }
}
