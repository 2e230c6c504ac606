/*
 * Sends JSON bodies as HTTP POST requests through OkHttp, adding app, user and token headers taken
 * from the public fields. A caller fills url, jsonText and the header fields, then calls post to
 * get the result through Callback, postSync to get a JsonResult back, or execute to get the raw
 * Response. All three use one lazily built shared client when newClient is null. For a 200 reply
 * with a body, post and postSync read its code with OnlyCodeRes and notify the RequestHelper
 * listener when the token is reported invalid, then return the result.
 */
package cn.calvomex.watchmvm.network;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.calvomex.watchmvm.device.NetParam;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each instance holds one request's settings and its cancel state; the canceled flag is never
 * cleared, so once canceled, every later post or postSync on the instance returns a canceled
 * result.
 */
public class HttpPostJsonClient {
    public HttpPostJsonClient() {
    }

    //JSON格式数据
    public static final MediaType MEDIA_TYPE_JSON
            = MediaType.Companion.get("application/json; charset=utf-8");

    /**
     * Called by post, on the caller's thread when the client was already canceled, otherwise on an
     * OkHttp dispatcher thread.
     */
    public interface Callback {
        void onHttpJsonResult(JsonResult result);
    }

    /**
     * App ID
     */
    public String appId = null;
    /**
     * 请求的URL地址
     */
    public String url = null;
    /**
     * u_token参数
     */
    public String uToken = null;
    /**
     * 当前用户ID
     */
    public String uid = null;
    /**
     * 服务接口TOKEN
     */
    public String apiAccessToken = "apiAccessToken";
    /**
     * JSON请求数据
     */
    public String jsonText = null;
    /**
     * 回调接口
     */
    public Callback callback = null;
    /**
     * 处理请求的HTTP Client
     */
    public OkHttpClient newClient = null;

    /**
     * Set by cancel and checked under the same lock by post and postSync before a call is created.
     */
    private boolean canceled = false;
    /**
     * Latest OkHttp call, kept so cancel can abort a request that is queued or running.
     */
    private Call call = null;

    /**
     * Used by every instance whose newClient is null, and by UploadClient; built once by
     * initDefaultClient.
     */
    public static OkHttpClient defaultClient = null;
    private Gson mGson = new Gson();

    /**
     * Builds the shared client on the first call, with 15-second timeouts; the class lock keeps
     * concurrent first callers from building two, and later calls find it non-null and return.
     */
    public static void initDefaultClient() {
        synchronized (HttpPostJsonClient.class) {
            if(defaultClient == null){
                // CloudHosts.apply gets the builder first, so the timeouts set below override any
                // it set.
                OkHttpClient.Builder builder = CloudHosts.apply(new OkHttpClient.Builder());

                builder.connectTimeout(15, TimeUnit.SECONDS);
                builder.readTimeout(15, TimeUnit.SECONDS);
                //设置写的超时时间
                builder.writeTimeout(15, TimeUnit.SECONDS);

                defaultClient = builder.build();
            }
        }
    }

    /**
     * Builds a separate client with timeouts in milliseconds, each raised to at least 15000:
     * buildClient(3000, 3000, 3000) gives 15-second timeouts, while buildClient(20000, 15000,
     * 30000) keeps its values.
     */
    public static OkHttpClient buildClient(int connectTimeOut, int writeTimeOut, int readTimeOut){
        if (connectTimeOut < 15000) {
            connectTimeOut = 15000;
        }
        if (writeTimeOut < 15000) {
            writeTimeOut = 15000;
        }
        if (readTimeOut < 15000) {
            readTimeOut = 15000;
        }

        OkHttpClient.Builder builder = CloudHosts.apply(new OkHttpClient.Builder());

        //设置连接超时的时间
        builder.connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS);
        //设置读的超时时间
        builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        //设置写的超时时间
        builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);

        return builder.build();
    }

    /**
     * A canceled call has canceled set, a transport or read error has exception set with
     * responseCode 0, and any other reply has responseCode set; only a 200 reply with a body
     * carries jsonText.
     */
    public static class JsonResult {
        /**
         * 是否取消了调用
         */
        public boolean canceled = false;
        /**
         * 请求返回的HTTP代码
         */
        public int responseCode = 0;
        /**
         * 请求返回的JSON数据
         */
        public String jsonText = null;
        /**
         * 请求出错时的异常信息
         */
        public Exception exception = null;

        public JsonResult setCanceled(boolean canceled) {
            this.canceled = canceled;
            return this;
        }

        public JsonResult setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        /** The JSON text read as the given type; null when the text is null or does not parse. */
        public <T> T parse(Gson gson, Type type) {
            try {
                return gson.fromJson(jsonText, type);
            } catch (JsonParseException e) {
                return null;
            }
        }

        public JsonResult setJsonText(String jsonText) {
            this.jsonText = jsonText;
            return this;
        }

        public JsonResult setException(Exception exception) {
            this.exception = exception;
            return this;
        }

        @Override
        public String toString() {
            return "JsonResult{" +
                    "canceled=" + canceled +
                    ", responseCode=" + responseCode +
                    ", jsonText='" + jsonText + '\'' +
                    ", exception=" + exception +
                    '}';
        }
    }

    @SuppressLint("StaticFieldLeak")
    public static Context context = null;
    /**
     * Either 0 or 1, set by initLanguage; post and postSync send it as the language header,
     * execute does not.
     */
    public static int language = 0;


    /**
     * Maps true to 1 and false to 0; the value is static, so it affects every instance's later
     * requests.
     */
    public static void initLanguage(boolean language) {
        if(language){
            HttpPostJsonClient.language = 1;
        } else {
            HttpPostJsonClient.language = 0;
        }
    }

    /**
     * Logs content through Logger2.d in pieces of at most 3000 characters; content must not be
     * null, since its length is read first.
     */
    public static void logStr(String content) {
        int length = content.length();

        if (length < 3000) {
            Logger2.d(content);
        } else {
            // Rounds the piece count up: 7000 characters give 2 + 1 = 3 pieces, 6000 give 2, and
            // exactly 3000 gives 1.
            int timesToShow = length / 3000 + (length % 3000 == 0 ? 0 : 1);
            int start = 0;

            for (int i = 0; i < timesToShow; i++) {
                // The last piece takes only what remains, so for 7000 characters the ends are
                // 3000, 6000 and 7000.
                int end = start + Math.min(3000, length - start);
                String ct = content.substring(start, end);

                Logger2.d(ct);

                start = end;
            }
        }
    }

    /**
     * Takes the same lock as post and postSync: before they create a call it makes them return a
     * canceled result, and afterwards it cancels their call; postSync keeps the lock until its
     * request ends, so a cancel waits for it.
     */
    public void cancel() {
        synchronized (this) {
            canceled = true;

            if (call != null) {
                call.cancel();
            }
        }
    }

    /**
     * Returns the raw Response; unlike post and postSync it ignores the canceled flag, leaves a
     * null apiAccessToken as it is, sends no language header and runs no token check.
     */
    public Response execute() throws IOException {
        if (newClient == null) {
            initDefaultClient();
            newClient = defaultClient;
        }

        Logger2.d("url=" + url);
        Logger2.d("app_id=" + appId);
        Logger2.d("u_token=" + (uToken == null ? null : "***"));
        Logger2.d("uid=" + uid);
        Logger2.d("api_access_token=" + (apiAccessToken == null ? null : "***"));

        Logger2.d("jsonText=" + jsonText);

        //设置Json格式的数据
        RequestBody body = RequestBody.create(jsonText, MEDIA_TYPE_JSON);

        //在对请求信息进行配置
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Content-Type", "application/json");
        // A null appId is sent as an empty value in this method, while post and postSync
        // replace it first.
        builder.addHeader("app_id", appId == null ? "" : appId);
        builder.addHeader("api_access_token", apiAccessToken);
        builder.addHeader("u_token", uToken == null ? "" : uToken);
        builder.addHeader("user_id", uid == null ? "" : uid);
        builder.method("POST", body);
        builder.url(url);

        Request request = builder.build();

        // Stored so that cancel from another thread makes the blocking execute end with an
        // IOException.
        call = newClient.newCall(request);

        return call.execute();
    }

    /**
     * Sends the request in the background; with a null callback the outcome is dropped, though the
     * token check still runs.
     */
    public void post() {

        if (newClient == null) {
            initDefaultClient();
            newClient = defaultClient;
        }

        // A null appId or apiAccessToken is replaced with AppIds.appIdForUser and keeps that value
        // for later requests on this instance.
        if (appId == null) {
            appId = AppIds.appIdForUser;
        }

        if (apiAccessToken == null) {
            apiAccessToken = AppIds.appIdForUser;
        }

        Logger2.d("url=" + url);
        Logger2.d("app_id=" + appId);
        Logger2.d("u_token=" + (uToken == null ? null : "***"));
        Logger2.d("uid=" + uid);
        Logger2.d("api_access_token=" + (apiAccessToken == null ? null : "***"));
        Logger2.d("language=" + language);

        Logger2.d("jsonText=" + jsonText);

        //设置Json格式的数据
        RequestBody body = RequestBody.create(jsonText, MEDIA_TYPE_JSON);

        //在对请求信息进行配置
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("app_id", appId);
        builder.addHeader("api_access_token", apiAccessToken);
        builder.addHeader("u_token", uToken == null ? "" : uToken);
        builder.addHeader("user_id", uid == null ? "" : uid);
        builder.addHeader("language", String.valueOf(language));
        builder.method("POST", body);
        builder.url(url);

        Request request = builder.build();

        //发送异步请求
        synchronized (this) {
            //如果调用请求被中断
            if (canceled) {
                // Canceled before sending: the callback runs at once on the caller's thread,
                // inside the lock, and nothing is sent.
                if (callback != null) {
                    callback.onHttpJsonResult(new JsonResult().setCanceled(true).setException(null).setJsonText(null));
                }
                return;
            }

            Logger2.i("start to execute https-json-post-request");

            call = newClient.newCall(request);
            // Creating and enqueuing inside the lock means cancel sees either no call or this one,
            // with no gap after the flag check.
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    // A network failure, or a cancel after enqueue, arrives here; exception holds
                    // the IOException and responseCode stays 0.
                    if (callback != null) {
                        callback.onHttpJsonResult(new JsonResult().setCanceled(false).setException(e).setJsonText(null));
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    //得到服务器返回的数据
                    if (response.code() != 200) {
                        // Any status except 200, other 2xx codes included, is reported with
                        // jsonText null.
                        if (callback != null) {
                            callback.onHttpJsonResult(new JsonResult().setCanceled(false).setResponseCode(response.code()).setException(null).setJsonText(null));
                        }
                    } else {
                        ResponseBody rBody = response.body();
                        String jsonText;
                        if (rBody == null) {
                            if (callback != null) {
                                callback.onHttpJsonResult(new JsonResult().setCanceled(false).setResponseCode(response.code()).setException(null).setJsonText(null));
                            }
                        } else {
                            jsonText = rBody.string();

                            logStr("json result: " + jsonText);

                            JsonResult result = new JsonResult().setCanceled(false).setResponseCode(response.code()).setException(null).setJsonText(jsonText);
                            try{
                                // Reads just the code field; text that is not a JSON object, or
                                // empty text that yields null, throws here and is caught, so the
                                // result still goes out.
                                OnlyCodeRes res = mGson.fromJson(result.jsonText, OnlyCodeRes.class);
                                // Code 301 notifies the registered listener before the callback,
                                // which still receives the full result.
                                if (res.judgeTokenInvalid()) {
                                    RequestHelper.OnTokenInvalidListener listener = RequestHelper.getOnTokenInvalidListener();

                                    if (listener != null) {
                                        listener.onTokenInvalid();
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            if (callback != null) {
                                callback.onHttpJsonResult(result);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Same request as post, but it blocks until the reply or an error and returns the JsonResult
     * instead of calling callback.
     */
    public JsonResult postSync() {

        if (newClient == null) {
            initDefaultClient();
            newClient = defaultClient;
        }

        if (appId == null) {
            appId = AppIds.appIdForUser;
        }

        if (apiAccessToken == null) {
            apiAccessToken = AppIds.appIdForUser;
        }

        Logger2.d("url=" + url);
        Logger2.d("app_id=" + appId);
        Logger2.d("u_token=" + (uToken == null ? null : "***"));
        Logger2.d("uid=" + uid);
        Logger2.d("api_access_token=" + (apiAccessToken == null ? null : "***"));
        Logger2.d("language=" + language);

        // Unlike post, the body is logged through logStr, split into 3000-character pieces.
        logStr("jsonText=" + jsonText);

        //设置Json格式的数据
        RequestBody body = RequestBody.create(jsonText, MEDIA_TYPE_JSON);

        //在对请求信息进行配置
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("app_id", appId);
        builder.addHeader("api_access_token", apiAccessToken);
        builder.addHeader("u_token", uToken == null ? "" : uToken);
        builder.addHeader("user_id", uid == null ? "" : uid);
        builder.addHeader("language", String.valueOf(language));
        builder.method("POST", body);
        builder.url(url);

        Request request = builder.build();

        //发送同步请求
        synchronized (this) {
            //如果调用请求被中断
            if (canceled) {
                return new JsonResult().setCanceled(true).setException(null).setJsonText(null);
            }

            Logger2.i("start to execute https-post-json-request");

            // The lock stays held through execute, so a concurrent cancel waits until this request
            // ends.
            call = newClient.newCall(request);
            try {
                Response response = call.execute();

                if (response.code() != 200) {
                    return new JsonResult().setCanceled(false).setResponseCode(response.code()).setException(null).setJsonText(null);
                } else {
                    ResponseBody rBody = response.body();
                    String jsonText;
                    if (rBody == null) {
                        return new JsonResult().setCanceled(false).setResponseCode(response.code()).setException(null).setJsonText(null);
                    } else {
                        jsonText = rBody.string();

                        logStr("json result: " + jsonText);

                        JsonResult result = new JsonResult().setCanceled(false).setResponseCode(response.code()).setException(null).setJsonText(jsonText);
                        try{
                            // Same token check as post: code 301 notifies the listener before
                            // returning, and parse errors are printed and ignored.
                            OnlyCodeRes res = mGson.fromJson(result.jsonText, OnlyCodeRes.class);
                            if (res.judgeTokenInvalid()) {
                                RequestHelper.OnTokenInvalidListener listener = RequestHelper.getOnTokenInvalidListener();

                                if (listener != null) {
                                    listener.onTokenInvalid();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return result;
                    }
                }
            } catch (Exception e) {
                // Catches failures from execute and from reading the body; the result carries the
                // exception, with responseCode 0.
                Logger2.e("post error", e);
                return new JsonResult().setCanceled(false).setException(e).setJsonText(null);
            }
        }
    }

    /**
     * Passes this client to param.set and returns it, so setParam can be chained with post or
     * postSync.
     */
    public HttpPostJsonClient setParam(NetParam param) {
        param.set(this);
        return this;
    }
}
