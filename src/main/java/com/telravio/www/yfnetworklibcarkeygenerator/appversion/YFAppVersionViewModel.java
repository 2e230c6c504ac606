package com.telravio.www.yfnetworklibcarkeygenerator.appversion;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import config.Urls;

import eb.h_2;

import fg.b0_2;
import fg.f0_2;
import fg.f_2;
import fg.g_2;
import fg.h0_2;
import fg.z_2;

import java.io.IOException;
import java.util.Locale;

import jg.d_2;
import logging.Logger2;

public class YFAppVersionViewModel extends AndroidViewModel
{

    public final MutableLiveData<AppNewestVersionInfoResponseData> newestVersionInfo = new MutableLiveData<>(null);

    public Urls urls;

    public String appId;

    public int isDebug;

    public h_2 gson;

    public YFAppVersionViewModel(@NonNull Application application) {
        super(application);
    }

    public interface OnNextListener
    {
        void onNext(@NonNull AppNewestVersionInfoResponseData r);
    }

    /**
     * Each call yields exactly one result: it goes to onNext if one is given, otherwise to
     * newestVersionInfo.
     */
    public void queryNewest(@Nullable OnNextListener onNext)
    {
        // urls, appId and isDebug must be set before this call; version_type is fixed at 0.
        String url = String.format(
                Locale.getDefault(),"%s?app_id=%s&version_type=0&is_debug=%s",
                this.urls.inquiryLatestAppVersionInfo,
                this.appId,
                this.isDebug);
        Logger2.g(url);
        b0_2 request = new b0_2.a_2().g(url).b();
        f_2 call = new z_2().a(request);
        g_2 callback = new g_2()
        {

            // Each request gets its own instance, which carries only an error code.
            private final AppNewestVersionInfoResponseData responseData = new AppNewestVersionInfoResponseData();

            @Override
            public void onFailure(@NonNull f_2 call, @NonNull IOException e)
            {
                Logger2.d("onFailure");
                // -1 means the request failed with an IOException.
                this.responseData.code = -1;
                if (onNext != null)
                {
                    onNext.onNext(this.responseData);
                }
                else
                {
                    newestVersionInfo.l(this.responseData);
                }
            }

            @Override
            public void onResponse(@NonNull f_2 call, @NonNull f0_2 response) throws IOException {
                Logger2.g("onResponse: called");
                h0_2 responseBody = response.i;
                if(responseBody == null)
                {
                    // -2 means the response had no body.
                    this.responseData.code = -2;
                    if (onNext != null)
                    {
                        onNext.onNext(this.responseData);
                    }
                    else
                    {
                        newestVersionInfo.l(this.responseData);
                    }
                    return;
                }
                String res = responseBody.D();
                Logger2.g("onResponse: called: " + res);
                if(TextUtils.isEmpty(res))
                {
                    // -3 means the body was empty.
                    this.responseData.code = -3;
                    if (onNext != null)
                    {
                        onNext.onNext(this.responseData);
                    }
                    else
                    {
                        newestVersionInfo.l(this.responseData);
                    }
                    return;
                }
                // gson must be set before the query.
                AppNewestVersionInfoResponseData r = gson.b(res, AppNewestVersionInfoResponseData.class);
                if(r == null)
                {
                    // -4 means parsing returned null.
                    this.responseData.code = -4;
                    if (onNext != null)
                    {
                        onNext.onNext(this.responseData);
                    }
                    else
                    {
                        newestVersionInfo.l(this.responseData);
                    }
                }
                else
                {
                    if (onNext != null)
                    {
                        onNext.onNext(r);
                    }
                    else
                    {
                        newestVersionInfo.l(r);
                    }
                }
            }

        };
        ((d_2) call).s(callback);
    }
}
