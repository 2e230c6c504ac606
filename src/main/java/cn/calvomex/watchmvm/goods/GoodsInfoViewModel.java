/*
 * Drives a product purchase screen on top of the address calls it inherits. setGoods fetches one
 * product and auto-selects its specification when there is only one, and the inherited address
 * query ends in onAddressPost, which selects the default address. checkBuyReq turns the chosen
 * specification and address into a GoodOrderReq kept in mReq. setPayType then completes that
 * request and places the order through buyBySDK, with each outcome posted as a BUY_ code on
 * buyCheck and the payment details left in the objects returned by the getters.
 * queryOrderPayStatus then polls the order on a loop that resetPayRes stops, posting true or false
 * on payRes.
 */
package cn.calvomex.watchmvm.goods;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.calvomex.watchmvm.goods.data.AddressInfo;
import cn.calvomex.watchmvm.goods.data.AliParam;
import cn.calvomex.watchmvm.goods.data.GoodOrderQueryRes;
import cn.calvomex.watchmvm.goods.data.GoodOrderReq;
import cn.calvomex.watchmvm.goods.data.GoodOrderRes;
import cn.calvomex.watchmvm.goods.data.GoodOrderSDKRes;
import cn.calvomex.watchmvm.goods.data.GoodsInfo;
import cn.calvomex.watchmvm.goods.data.GoodsListReq;
import cn.calvomex.watchmvm.goods.data.GoodsListRes;
import cn.calvomex.watchmvm.goods.data.WechatParam;
import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

import java.util.List;

import logging.Logger2;

import chain.ChainNode;
import chain.DialCallbackHost;

public class GoodsInfoViewModel extends AddressViewModel {


    /**
     * Codes posted by checkBuyReq.
     */
    public static final int BUY_CHECK_NO_ERROR = 0;
    public static final int BUY_CHECK_NO_ADDRESS = 1;
    public static final int BUY_CHECK_NO_TYPE = 2;
    /**
     * Codes posted by buy and buyBySDK.
     */
    public static final int BUY_ORDER_NO_ERROR = 3;
    public static final int BUY_ORDER_ERROR_OTHER = 4;

    public static final int BUY_ORDER_NO_GOOD_INFO = 6;
    public static final int BUY_ORDER_NO_NEED_BUY = 7;

    private final MutableLiveData<GoodsInfo> mGoodsInfo = new MutableLiveData<>(null);
    public final LiveData<GoodsInfo> goodsInfo = mGoodsInfo;

    /**
     * A separate field from the superclass's private mAddress. This one holds the single chosen
     * address, while the inherited addressList holds the full list.
     */
    private final MutableLiveData<AddressInfo> mAddress = new MutableLiveData<>(null);
    public final LiveData<AddressInfo> address = mAddress;

    private final MutableLiveData<GoodsInfo.Specification> mSpecification = new MutableLiveData<>(null);
    public final LiveData<GoodsInfo.Specification> specification = mSpecification;

    private final MutableLiveData<Integer> mBuyCheck = new MutableLiveData<>(null);
    public final LiveData<Integer> buyCheck = mBuyCheck;

    private final MutableLiveData<Boolean> mPayRes = new MutableLiveData<>(null);
    public final LiveData<Boolean> payRes = mPayRes;

    /**
     * Filled only by buy, with the payment url and order id. queryOrderPayStatus reads its order
     * id.
     */
    @Deprecated
    private final PayNowParameter mPayNowParameter = new PayNowParameter();

    /**
     * Filled by buyBySDK. After a successful order, at most one of aliPayParam and wxParam is
     * non-null.
     */
    private final PayNowSDKParameter mPayNowSDKParameter = new PayNowSDKParameter();

    /**
     * Set by the setGoods node; choseSpecification and checkBuyReq read it.
     */
    private GoodsInfo mGoods;

    /**
     * Set only by a passing checkBuyReq. setPayType dereferences it, so checkBuyReq must succeed
     * first.
     */
    private GoodOrderReq mReq;

    /**
     * Loop flag for queryOrderPayStatus: set true when polling starts and false by resetPayRes.
     */
    private boolean needCheck = true;

    private void choseDefaultSpecification(){
        if(mGoods == null){
            return;
        }

        List<GoodsInfo.Specification> specificationList = mGoods.getSpecification();
        // Selects automatically only when there is exactly one specification. With two or more,
        // nothing is posted and the selection stays as it was until one is picked.
        if(specificationList.size() == 1){
            choseSpecification(0);
        }
    }

    /**
     * userId is parsed with Long.parseLong inside the node, so a non-numeric id throws there
     * rather than in this call.
     */
    public void setGoods(Long goodsId, String userToken, String userId) {
        DialCallbackHost<GoodsListRes> host = new DialCallbackHost<>(null);
        ChainNode<Object, GoodsListRes> query = new ChainNode<Object, GoodsListRes>() {
            @Override
            public GoodsListRes onNode(Object input) {
                GoodsListReq req = new GoodsListReq();
                req.goodsId = goodsId;
                // Asks for page 1 with a limit of 1, so only the first match for goodsId is used.
                req.limit = 1;
                req.page = 1;
                req.userId = Long.parseLong(userId);

                HttpPostJsonClient request = new HttpPostJsonClient();
                request.newClient = HttpPostJsonClient.buildClient(3000, 3000, 3000);
                request.appId = AppIds.appIdForUser;

                request.apiAccessToken = request.appId;
                request.uToken = userToken;

                request.url = "https://shop.example:7888/api/v1/order-manager/user/goods/list-query";
                request.jsonText = new Gson().toJson(req);

                HttpPostJsonClient.JsonResult fetchResult = request.postSync();

                // Any transport failure or unsuccessful response returns null and leaves goodsInfo
                // unchanged.
                if (fetchResult.canceled) {
                    return null ;
                }

                if (fetchResult.responseCode != 200) {
                    return null ;
                }

                if (fetchResult.exception != null) {
                    return null ;
                }

                if (TextUtils.isEmpty(fetchResult.jsonText)) {
                    return null ;
                }

                GoodsListRes response = new Gson().fromJson(fetchResult.jsonText, GoodsListRes.class);
                if (response == null || !response.isSuccess()) {
                    return null;
                }
                List<GoodsInfo> goodsInfoList = response.getList();
                if(goodsInfoList != null && !goodsInfoList.isEmpty()){
                    // mGoods is assigned before choseDefaultSpecification runs, because that
                    // method reads it.
                    mGoods = goodsInfoList.get(0);
                    mGoodsInfo.postValue(mGoods);

                    choseDefaultSpecification();
                }

                return response;
            }
        };
        host.nodes.add(query);
        synchronized (host) {
            // The handler installed here only prints the stack trace.
            host.errorHandler = GoodsInfoViewModel::onSetGoodsError;
        }
        host.start();
    }

    private static void onSetGoodsError(DialCallbackHost host, ChainNode node, Exception e) {
        e.printStackTrace();
    }

    /** Failures that app.bundle.BundleOperation and BundleOperationB hand here are only printed. */
    public static void handleLoadError(DialCallbackHost host, ChainNode node, Exception e) {
        e.printStackTrace();
    }

    public static void handleSaveError(DialCallbackHost host, ChainNode node, Exception e) {
        e.printStackTrace();
    }

    /**
     * Replaces the address picked by onAddressPost. A later address query that completes will
     * overwrite this choice again.
     */
    public void choseAddress(AddressInfo addressInfo){
        mAddress.postValue(addressInfo);
    }

    public void choseSpecification(Integer pos){

        // A null product, a null position, or a position at or past the end clears the selection.
        // With two specifications, pos 2 posts null while pos 1 posts the second.
        if(mGoods == null
                || pos == null
                || mGoods.getSpecification().size() <= pos){

            mSpecification.postValue(null);
            return;
        }

        GoodsInfo.Specification specification = mGoods.getSpecification().get(pos);
        mSpecification.postValue(specification);
    }

    public GoodOrderReq checkBuyReq(int amount){
        // getValue sees only values already dispatched on the main thread, so a selection posted
        // just before may not be seen yet.
        GoodsInfo.Specification specification = mSpecification.getValue();
        // The specification is checked before the address, so with neither chosen the result is
        // BUY_CHECK_NO_TYPE. A non-null specification also implies mGoods is set, since
        // choseSpecification only posts one taken from mGoods.
        if(specification == null){
            mBuyCheck.postValue(BUY_CHECK_NO_TYPE);
            return null;
        }
        AddressInfo addressInfo = mAddress.getValue();
        if(addressInfo == null){
            mBuyCheck.postValue(BUY_CHECK_NO_ADDRESS);
            return null;
        }

        GoodOrderReq req = new GoodOrderReq();
        req.setAmount(amount);
        req.setGoodsCode(mGoods.getCode());
        req.setSpecificaationId(specification.getId());
        req.setAddress(addressInfo.getId());
        // Kept for setPayType, which fills in the payment fields and places the order.
        mReq = req;
        mBuyCheck.postValue(BUY_CHECK_NO_ERROR);
        return req;
    }

    public void buy(GoodOrderReq req, String token){
        DialCallbackHost<Object> query = new DialCallbackHost<>(null);

        ChainNode<Object, Object> pay = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object input) {
                // A null response posts nothing, so buyCheck keeps its previous value.
                GoodOrderRes purchase = PayHelper.orderGood(req, token);
                if(purchase != null){
                    if(purchase.isSuccess()){
                        String url = null;
                        AliParam aliParam = purchase.getAliParam();
                        WechatParam wechatParam = purchase.getWechatParam();
                        // The aliParam url wins when aliParam is present. If aliParam carries an
                        // empty url, the result is BUY_ORDER_ERROR_OTHER even when wechatParam has
                        // a url.
                        if(aliParam != null){
                            url = aliParam.getMwebUrl();
                        }else if(wechatParam != null){
                            url = wechatParam.getMwebUrl();
                        }
                        if(url == null || url.isEmpty()){
                            mBuyCheck.postValue(BUY_ORDER_ERROR_OTHER);
                        }else {

                            // These fields are written before BUY_ORDER_NO_ERROR is posted, so an
                            // observer reacting to that code finds them in getPayParameter.
                            mPayNowParameter.url = url;
                            mPayNowParameter.orderId = purchase.getOrderId();
                            mBuyCheck.postValue(BUY_ORDER_NO_ERROR);
                        }

                    }else{
                        // Failure codes map as follows: 6 gives BUY_ORDER_NO_GOOD_INFO, 7 gives
                        // BUY_ORDER_NO_NEED_BUY, and anything else gives BUY_ORDER_ERROR_OTHER.
                        if(purchase.code == 6){
                            mBuyCheck.postValue(BUY_ORDER_NO_GOOD_INFO);
                        }else if(purchase.code == 7){
                            mBuyCheck.postValue(BUY_ORDER_NO_NEED_BUY);
                        }else{
                            mBuyCheck.postValue(BUY_ORDER_ERROR_OTHER);
                        }
                    }
                }
                return null ;
            }
        };
        query.nodes.add(pay);
        query.start();
    }

    public void buyBySDK(GoodOrderReq req, String token){
        DialCallbackHost<Object> query = new DialCallbackHost<>(null);

        ChainNode<Object, Object> pay = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object input) {
                GoodOrderSDKRes purchase = PayHelper.orderGoodBySdk(req, token);
                if(purchase != null){
                    if(purchase.isSuccess()){
                        GoodOrderSDKRes.WechatSdkParam wechatParam = purchase.getWechatParam();
                        GoodOrderSDKRes.AliSdkParam aliParam = purchase.getAliParam();
                        // aliParam takes precedence. Each branch nulls the other channel's field
                        // so a value from an earlier order does not remain beside the new one.
                        if(aliParam != null){
                            mPayNowSDKParameter.orderId = purchase.getOrderId();
                            mPayNowSDKParameter.aliPayParam = aliParam.result;
                            mPayNowSDKParameter.wxParam = null;
                            mBuyCheck.postValue(BUY_ORDER_NO_ERROR);
                        }else if(wechatParam != null){
                            mPayNowSDKParameter.orderId = purchase.getOrderId();
                            mPayNowSDKParameter.wxParam = wechatParam;
                            mPayNowSDKParameter.aliPayParam = null;
                            mBuyCheck.postValue(BUY_ORDER_NO_ERROR);
                        }else{
                            mBuyCheck.postValue(BUY_ORDER_ERROR_OTHER);
                        }

                    }else{
                        if(purchase.code == 6){
                            mBuyCheck.postValue(BUY_ORDER_NO_GOOD_INFO);
                        }else if(purchase.code == 7){
                            mBuyCheck.postValue(BUY_ORDER_NO_NEED_BUY);
                        }else{
                            mBuyCheck.postValue(BUY_ORDER_ERROR_OTHER);
                        }
                    }
                }
                return null ;
            }
        };
        query.nodes.add(pay);
        query.start();
    }

    public PayNowParameter getPayParameter(){
        return mPayNowParameter;
    }

    public PayNowSDKParameter getPaySDKParameter(){
        return mPayNowSDKParameter;
    }

    /**
     * Clears the posted code so an observer stops acting on an old result.
     */
    public void clearFail(){
        mBuyCheck.postValue(null);
    }

    /**
     * Posts the list to addressList first, then selects the first address whose isDefault is true.
     * For [a, b default, c default] it selects b; an empty list, a null list or one with no
     * default clears the chosen address.
     */
    @Override
    public void onAddressPost(List<AddressInfo> list) {
        super.onAddressPost(list);
        if(list == null || list.isEmpty()){
            mAddress.postValue(null);
            return;
        }

        for(AddressInfo address : list){
            if(address.isDefault()){
                mAddress.postValue(address);
                return;
            }
        }
        mAddress.postValue(null);
    }

    public void queryOrderPayStatus(String token, String userId) {
        needCheck = true;
        // The order id is read once, when polling starts, from the object that buy fills.
        String orderId = mPayNowParameter.orderId;

        DialCallbackHost<Object> query = new DialCallbackHost<>(null);
        ChainNode<Object, Object> pay = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object input) {
                // Each round sleeps 500 ms, queries, then sleeps 2000 ms, so a round takes about
                // 2.5 s plus request time. needCheck is read only at the top of a round, so a
                // round already under way still finishes and may post after resetPayRes.
                while(needCheck){
                    SystemClock.sleep(500);
                    GoodOrderQueryRes purchaseQuery = PayHelper.queryOrder(orderId, token, userId);

                    if(purchaseQuery != null && purchaseQuery.isSuccess()){
                        GoodOrderQueryRes.OrderInfo orderInfo = purchaseQuery.orderInfo;
                        if(orderInfo != null){
                            // Status 1 posts true and any other status value posts false. A failed
                            // query or a missing orderInfo posts nothing for that round.
                            boolean paySucc = (orderInfo.status == 1);
                            Logger2.info("onNode: 检查支付状态: " + orderInfo.status);

                            mPayRes.postValue(paySucc);
                        }
                    }
                    SystemClock.sleep(2000);
                }
                return null ;
            }
        };
        query.nodes.add(pay);
        synchronized (query) {
            query.errorHandler = GoodsInfoViewModel::onQueryOrderPayStatusError;
        }
        query.start();
    }

    private static void onQueryOrderPayStatusError(DialCallbackHost host, ChainNode node, Exception e) {
        e.printStackTrace();
    }

    /**
     * Ends the polling loop at its next check and clears payRes.
     */
    public void resetPayRes() {
        needCheck = false;
        mPayRes.postValue(null);
    }

    public void updatePayResult(boolean paySucc) {
        // With postValue, two posts made before the main thread dispatches collapse to the last
        // one, so observers may see only paySucc and never the null.
        mPayRes.postValue(null);
        mPayRes.postValue(paySucc);
    }


    public void setPayType(Context context, int payType, String userId, String token) {
        // Needs mReq from a successful checkBuyReq, and userId must parse as a long. The device IP
        // is attached before buyBySDK sends the order.
        mReq.setPayType(payType);
        mReq.setUserId(Long.parseLong(userId));
        mReq.setUserIp(PayHelper.getIpAddress(context));
        buyBySDK(mReq, token);
    }
}
