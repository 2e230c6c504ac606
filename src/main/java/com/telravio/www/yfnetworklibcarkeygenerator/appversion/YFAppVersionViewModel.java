/*
 * Fetches the newest app version record from a server with OkHttp. queryNewest builds a GET URL
 * from urls, appId and isDebug and enqueues it on the CloudHosts client. The callback runs on
 * OkHttp's background thread and passes the result to the given listener or, when none is given,
 * posts it to newestVersionInfo. A failure yields a response with a negative code and no version
 * record: -1 network failure, -2 no body, -3 empty body, -4 unparsable or null JSON. urls, appId
 * and gson are public fields that must be set before queryNewest runs.
 */
package com.telravio.www.yfnetworklibcarkeygenerator.appversion;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import config.Urls;

import cn.calvomex.watchmvm.network.CloudHosts;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import java.io.IOException;
import java.util.Locale;

import logging.Logger2;

public class YFAppVersionViewModel extends AndroidViewModel
{

    /**
     * Starts as null and is updated only for calls made without a listener, through postValue,
     * because results arrive off the main thread.
     */
    public final MutableLiveData<AppNewestVersionInfoResponseData> newestVersionInfo = new MutableLiveData<>(null);

    public Urls urls;

    public String appId;

    /**
     * Sent as is_debug in decimal, so 1 gives is_debug=1.
     */
    public int isDebug;

    public Gson gson;

    public YFAppVersionViewModel(@NonNull Application application) {
        super(application);
    }

    public interface OnNextListener
    {
        void onNext(@NonNull AppNewestVersionInfoResponseData r);
    }

    public void queryNewest(@Nullable OnNextListener onNext)
    {
        // With appId "demo" and isDebug 0, the query becomes
        // "?app_id=demo&version_type=0&is_debug=0" after the base URL; version_type is always 0.
        String url = String.format(
                Locale.getDefault(),"%s?app_id=%s&version_type=0&is_debug=%s",
                this.urls.inquiryLatestAppVersionInfo,
                this.appId,
                this.isDebug);
        Logger2.g(url);
        Request request = new Request.Builder().url(url).build();
        Call call = CloudHosts.client().newCall(request);
        Callback callback = new Callback()
        {

            // One instance per request, used only to carry the negative error codes; its
            // appVersionInfo stays null.
            private final AppNewestVersionInfoResponseData responseData = new AppNewestVersionInfoResponseData();

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e)
            {
                Logger2.d("onFailure");
                this.responseData.code = -1;
                // A listener takes precedence: it is called on the OkHttp thread, and the LiveData
                // is left unchanged.
                if (onNext != null)
                {
                    onNext.onNext(this.responseData);
                }
                else
                {
                    newestVersionInfo.postValue(this.responseData);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                Logger2.g("onResponse: called");
                ResponseBody responseBody = response.body();
                if(responseBody == null)
                {
                    this.responseData.code = -2;
                    if (onNext != null)
                    {
                        onNext.onNext(this.responseData);
                    }
                    else
                    {
                        newestVersionInfo.postValue(this.responseData);
                    }
                    return;
                }
                // string() reads the whole body. An IOException from it is thrown out of
                // onResponse, and no result code is delivered.
                String res = responseBody.string();
                Logger2.g("onResponse: called: " + res);
                if(TextUtils.isEmpty(res))
                {
                    this.responseData.code = -3;
                    if (onNext != null)
                    {
                        onNext.onNext(this.responseData);
                    }
                    else
                    {
                        newestVersionInfo.postValue(this.responseData);
                    }
                    return;
                }
                AppNewestVersionInfoResponseData r;
                try
                {
                    // Gson returns null for JSON such as the literal null and throws a
                    // JsonParseException subtype for malformed text; both cases end in the -4
                    // branch.
                    r = gson.fromJson(res, AppNewestVersionInfoResponseData.class);
                }
                catch (JsonParseException e)
                {
                    r = null;
                }
                if(r == null)
                {
                    // -4 means parsing failed or returned null.
                    this.responseData.code = -4;
                    if (onNext != null)
                    {
                        onNext.onNext(this.responseData);
                    }
                    else
                    {
                        newestVersionInfo.postValue(this.responseData);
                    }
                }
                else
                {
                    // On success, the parsed object is delivered as it is, carrying whatever code
                    // the server sent.
                    if (onNext != null)
                    {
                        onNext.onNext(r);
                    }
                    else
                    {
                        newestVersionInfo.postValue(r);
                    }
                }
            }

        };
        call.enqueue(callback);
    }
}
