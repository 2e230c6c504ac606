/*
 * Keeps the signed-in user's id, token and phone in a private preferences file and publishes the
 * login state and base info through LiveData. checkSavedUserLoginInfo runs a two-node chain off
 * the main thread. The first node reads the saved id and token. The second posts them to the
 * token-refresh endpoint, saves the new token, posts true and then starts an asynchronous
 * base-info fetch, whose reply lands in handleBaseInfoResult. The sp field is opened lazily by
 * whichever method needs it first. userId and userToken are filled only by the private
 * saveUserLoginInfo, so any method that parses userId needs a save to have happened first.
 * executeLogout clears local state before it sends the logout request.
 */
package cn.calvomex.watchmvm.account;

import static android.content.Context.MODE_PRIVATE;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import chain.ChainAction;
import chain.ChainNode;
import chain.DialCallbackHost;

import cn.calvomex.watchmvm.account.baseinfo.QueryUserBaseInfoRequestData;
import cn.calvomex.watchmvm.account.baseinfo.QueryUserBaseInfoResponseData;
import cn.calvomex.watchmvm.account.baseinfo.UserBaseInfo;
import cn.calvomex.watchmvm.account.mobile.logout.LogoutRequestData;
import cn.calvomex.watchmvm.account.mobile.token.UpdateUserTokenRequestData;
import cn.calvomex.watchmvm.account.mobile.token.UpdateUserTokenResponseData;
import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

import logging.Logger2;

/**
 * 用户数据的页面模型类
 */
public class YFUserViewModel extends AndroidViewModel {
    /**
     * Name of the preferences file; it is also the chain's seed value, so the first node opens
     * this same file.
     */
    private final String SP_NAME                    ="user_view_model_save";
    private final String USER_ID                    ="user_id";
    private final String USER_PHONE                 ="user_phone";
    private final String USER_TOKEN                 ="user_token";
    /**
     * Starts as null; it is set by saveUserLoginInfo(token, bi) and by a successful base-info
     * reply, and reset to null by clearSavedUserLoginInfo.
     */
    public final MutableLiveData<UserBaseInfo> userBaseInfo =new MutableLiveData<>(null);
    /**
     * Set only by the private saveUserLoginInfo and nulled by clearSavedUserLoginInfo; it is sent
     * as uToken on base-info and logout requests.
     */
    public String userToken;
    /**
     * Held as text but parsed with Long.parseLong wherever it is used, so it must hold digits,
     * such as "42".
     */
    public String userId;
    /**
     * Opened on first use; each method that touches it checks for null first.
     */
    private SharedPreferences sp;
    /**
     * 当掉用了checkSavedUserLoginInfo后，该字段用于记录检查当前是否为已登陆状态的结果
     */
    public final MutableLiveData<Boolean> checkSavedUserLoginInfoResult=new MutableLiveData<>(null);
    public YFUserViewModel(Application app){
        super(app);
    }

    /**
     * 保存用户的登陆信息和基本信息到内部的
     * @param token 用户的登陆令牌
     * @param bi 服务器返回的用户基本信息
     */
    public void saveUserLoginInfo(final String token,final UserBaseInfo bi){
        Logger2.info("called");
        userBaseInfo.postValue(bi);
        // The id is turned into text here and parsed back to a long before it is stored; bi must
        // not be null, since its userId is read. Observers get the new base info before the login
        // data is written.
        saveUserLoginInfo(new String[]{bi.userId+"",token});
    }
    /**
     * 保存用户手机号
     * @param phone 用户手机号
     */
    public void savePhone(final String phone){
        if(null==sp){
            sp=getApplication().getSharedPreferences(SP_NAME,MODE_PRIVATE);
        }
        // apply() writes in the background, but the in-memory preferences already hold the value,
        // so a following getPhone sees it.
        sp.edit().putString(USER_PHONE,phone).apply();
    }
    /**
     * 从内部保存中返回用户手机号
     * @return 用户绑定的手机号。没有则空字符串
     */
    public String getPhone(){
        // Opens the preferences on first use, so a phone saved earlier is found.
        if(null==sp){
            sp=getApplication().getSharedPreferences(SP_NAME,MODE_PRIVATE);
        }
        return sp.getString(USER_PHONE,"");
    }
    /**
     * 从SP存储中提取登陆信息，并向服务器刷新用户token，以检查当前是否为已登陆状态。
     * 以下为登陆相关内部数据值改变情况:
     * 1.用户id,用户token
     * 2.checkSavedUserLoginInfoResult值
     * 3.userBaseInfo(没有登陆时为null)
     */
    public void checkSavedUserLoginInfo(){
        //0.如果当前正在检查登陆数据则直接返回
        if (checkingSavedUserInfo){
            return;
        }
        //1.如果当前已为成功的登陆状态则直接返回
        Boolean r=checkSavedUserLoginInfoResult.getValue();
        // Only a confirmed true skips the check; null (never checked) or false lets a new check
        // start.
        if (null!=r&&r){
            return;
        }
        // Cleared again by handleSavedLoginCheckDone when the chain finishes, so while a chain
        // runs, repeated calls return at the guard above.
        checkingSavedUserInfo=true;
        // The seed value is the preferences name, which arrives as the spName argument of the
        // first node.
        DialCallbackHost<String> chain=new DialCallbackHost<>(SP_NAME);
        chain.name ="TChainTask.checkSavedUserLoginInfo";
        // Runs off the main thread because the second node blocks on postSync, so results reach
        // LiveData through postValue rather than setValue.
        chain.runOnMainThread=false;
        ChainNode<String,UpdateUserTokenRequestData> makeRequestData
                =new ChainNode<String, UpdateUserTokenRequestData>() {
            @Override
            public UpdateUserTokenRequestData onNode(String spName){
                UpdateUserTokenRequestData updUseTokenReq=new UpdateUserTokenRequestData();
                sp=getApplication().getSharedPreferences(spName,MODE_PRIVATE);
                updUseTokenReq.userId=sp.getLong(USER_ID,0);
                updUseTokenReq.userToken=sp.getString(USER_TOKEN,"");
                // Both a positive id and a non-empty token are needed; a missing id reads as the
                // default 0, which fails here.
                if(updUseTokenReq.userId>0&&!updUseTokenReq.userToken.isEmpty()){
                    return updUseTokenReq;
                }else {
                    Logger2.warn("没有用户的登陆信息缓存");
                    // finishChain stops the chain, so the request node does not run when no login
                    // is saved.
                    action=ChainAction.finishChain;
                    checkSavedUserLoginInfoResult.postValue(false);
                    return null;
                }
            }
        };
        chain.nodes.add(makeRequestData);
        ChainNode<UpdateUserTokenRequestData,Boolean> sendReqAndParseRsp
                =new ChainNode<UpdateUserTokenRequestData, Boolean>() {
            @Override
            public Boolean onNode(UpdateUserTokenRequestData updUseTokenReq){
                if(null==updUseTokenReq){
                    return false;
                }
                Gson gson=new Gson();
                HttpPostJsonClient client=new HttpPostJsonClient();
                client.newClient=HttpPostJsonClient.buildClient(3000,3000,3000);
                client.appId=AppIds.appIdForUser;
                client.url="https://user-api.example:1024/api/v1/user/utoken-refresh";
                client.jsonText=gson.toJson(updUseTokenReq);
                //2.发送请求
                HttpPostJsonClient.JsonResult jr=client.postSync();
                // A cancelled request, a non-200 status or an empty body end the check as not
                // logged in but keep the saved login, so a later check can try again.
                if(jr.canceled || jr.responseCode != 200 || TextUtils.isEmpty(jr.jsonText)){
                    Logger2.warn("更新用户Token失败");
                    action=ChainAction.finishChain;
                    checkSavedUserLoginInfoResult.postValue(false);
                    return null;
                }
                UpdateUserTokenResponseData updUseTokenRsp=gson.fromJson(jr.jsonText,UpdateUserTokenResponseData.class);
                // A parsed reply with a nonzero code means the server rejected the saved login,
                // so, unlike the transport failures above, the saved id and token are wiped.
                if(updUseTokenRsp.code !=0){
                    Logger2.warn("更新用户Token失败");
                    action=ChainAction.finishChain;
                    clearSavedUserLoginInfo();
                    checkSavedUserLoginInfoResult.postValue(false);
                    return null;
                }
                // Must run before loadUserBaseInfoFromWebServer, which reads userId and userToken
                // from the fields set here.
                saveUserLoginInfo(new String[]{String.valueOf(updUseTokenReq.userId),updUseTokenRsp.userToken});
                checkSavedUserLoginInfoResult.postValue(true);
                // Returns at once; the reply arrives later in handleBaseInfoResult through the
                // client's callback.
                loadUserBaseInfoFromWebServer();
                return null;
            }
        };
        chain.nodes.add(sendReqAndParseRsp);
        synchronized (chain) {
            // If a node throws, handleSavedLoginCheckFailed logs it and posts false.
            chain.errorHandler = this::handleSavedLoginCheckFailed;
        }
        synchronized (chain) {
            // Resets the busy flag, so a later call can start a new check.
            chain.finishCallback = this::handleSavedLoginCheckDone;
        }
        chain.start();
    }
    /**
     * 这个是保存单签真正用的了的保存方法
     * @param loginInfo 需要保存的登陆信息
     */
    private void saveUserLoginInfo(final String[] loginInfo){
        Logger2.info("loginInfo=" + (null == loginInfo ? "null" : loginInfo.length + " items"));
        // Anything other than exactly two items is ignored and nothing is stored; for example
        // {"42","abc"} stores id 42 and token "abc".
        if(null!=loginInfo&&2==loginInfo.length)
        {
            if(null==sp){
                sp=getApplication().getSharedPreferences(SP_NAME,MODE_PRIVATE);
            }
            userId=loginInfo[0];
            // userToken is assigned inside the put call; a non-numeric id makes parseLong throw
            // before anything is written, but after userId has been set.
            sp.edit().putLong(USER_ID,Long.parseLong(userId)).putString(USER_TOKEN,userToken=loginInfo[1]).apply();
            Logger2.info("userId="+userId+", userToken=***");
        }
    }
    private boolean checkingSavedUserInfo=false;
    /** Bridges for app.watch.UserViewModelCallback, which reaches these steps by these names. */
    public static void onSavedLoginCheckDone(YFUserViewModel vm, DialCallbackHost<String> host) {
        vm.handleSavedLoginCheckDone(host);
    }

    public static void onSavedLoginCheckFailed(YFUserViewModel vm, DialCallbackHost<String> host, ChainNode node, Exception e) {
        vm.handleSavedLoginCheckFailed(host, node, e);
    }

    public static void onBaseInfoResult(YFUserViewModel vm, HttpPostJsonClient.JsonResult jr) {
        vm.handleBaseInfoResult(jr);
    }

    /** The logout reply is only logged (app.watch.DispatchCallbacks reaches it by this name). */
    public static void onLogoutResult(HttpPostJsonClient.JsonResult jr) {
        Logger2.info(jr.toString());
    }

    /**
     * The result was already posted by the nodes; this only ends the busy state.
     */
    private void handleSavedLoginCheckDone(final DialCallbackHost<String> host){
        checkingSavedUserInfo=false;
    }
    /**
     * 检查登陆信息失败时，调用该方法。该方法已显式的将token的结果直接设置为失败
     */
    private void handleSavedLoginCheckFailed(final DialCallbackHost<String> host, final ChainNode node, Exception e){
        // A null exception is not logged, but the result is still set to false.
        if(null!= e){
            Logger2.exception(node.toString(),e);
        }
        checkSavedUserLoginInfoResult.postValue(false );
    }
    /**
     * 从服务器获取用户基本信息
     */
    public void loadUserBaseInfoFromWebServer(){
        QueryUserBaseInfoRequestData queryReq=new QueryUserBaseInfoRequestData();
        // userId must have been saved; if it is null, parseLong throws.
        queryReq.userId =Long.parseLong(userId);
        HttpPostJsonClient reqClient=new HttpPostJsonClient();
        // Both apiAccessToken and appId are set to the user app id.
        reqClient.apiAccessToken=reqClient.appId=AppIds.appIdForUser;
        reqClient.uToken = userToken;
        reqClient.url="https://user-api.example:1024/api/v1/user/base-info-query";
        reqClient.jsonText=new Gson().toJson(queryReq);
        reqClient.callback = this::handleBaseInfoResult;
        //3.提交请求
        reqClient.post();
    }
    /**
     * 解析服务器返回的用户基本数据
     * @param jr 服务器的返回消息
     * @details 当服务器返回成功时，会使用服务器返回的用户数据更新内部缓存
     */
    private void handleBaseInfoResult(final HttpPostJsonClient.JsonResult jr) {
        // Success needs all three: not cancelled, status 200 and a non-empty body.
        if (!jr.canceled&&jr.responseCode==200&&!TextUtils.isEmpty(jr.jsonText))
        {
            Gson gson = new Gson();
            QueryUserBaseInfoResponseData qbi = jr.parse(gson, QueryUserBaseInfoResponseData.class);
            // jr.parse can give null, which is treated like a nonzero code.
            if(null==qbi||qbi.code != 0) {
                Logger2.warn("获取用户基本信息失败");
                // Re-posts the current value, so observers are still notified on failure while the
                // data stays unchanged.
                userBaseInfo.postValue(userBaseInfo.getValue());
                return;
            }
            Logger2.info("获取用户基本信息成功");
            Logger2.info(qbi.userBaseInfo+"");
            userBaseInfo.postValue(qbi.userBaseInfo);
        }
        else
        {
            Logger2.warn("获取用户基本信息失败");
            userBaseInfo.postValue(userBaseInfo.getValue());
        }
    }
    public void clearSavedUserLoginInfo(){
        Logger2.info("called");
        if(null==sp){
            sp=getApplication().getSharedPreferences(SP_NAME,MODE_PRIVATE);
        }
        // clear() removes every key in the file, including the phone stored by savePhone.
        sp.edit().clear().apply();
        userToken =null;
        userId=null;
        userBaseInfo.postValue(null);
    }
    public  void executeLogout(){
        Logger2.info("called");
        // Copies are taken because clearSavedUserLoginInfo nulls both fields on the next line.
        String userId = this.userId;
        String userToken =this.userToken;
        //先清除本地缓存的用户信息
        clearSavedUserLoginInfo();
        //然后通知移除服务器的用户身份信息
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userToken))
        {
            // Local state has already been cleared; only the server request is skipped.
            Logger2.error("程序异常，请检查代码！");
            return;
        }
        LogoutRequestData logoutReq = new LogoutRequestData();
        logoutReq.userId = Long.parseLong(userId);
        logoutReq.userToken = userToken;
        HttpPostJsonClient req = new HttpPostJsonClient();
        req.newClient =HttpPostJsonClient.buildClient(3000,3000,3000);
        req.apiAccessToken =req.appId =AppIds.appIdForUser;
        req.uToken = userToken;
        req.url = "https://user-api.example:1024/api/v1/user/logout";
        req.jsonText = new Gson().toJson(logoutReq);
        // The reply is only logged, and it does not change local state.
        req.callback = jr -> Logger2.info(jr.toString());
        req.post();
    }
    public long getUserId(){
        // Throws NumberFormatException while userId is null, that is, before any save or after a
        // logout.
        return Long.parseLong(userId);
    }
}
