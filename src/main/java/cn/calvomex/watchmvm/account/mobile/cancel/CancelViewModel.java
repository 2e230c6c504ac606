/*
 * Sends a logoff request as JSON and turns the asynchronous reply into one CancelResponseData
 * posted to logoffResult. logoff builds a fresh client for each call, attaches the user token and
 * points the callback at onLogoffResult. That method checks cancellation, then transport or HTTP
 * failure, then parsing, and posts local code -1, -2 or -3 for each in that order.
 */
package cn.calvomex.watchmvm.account.mobile.cancel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

public class CancelViewModel extends ViewModel {

    /**
     * Holds null until the first reply arrives.
     */
    public final MutableLiveData<CancelResponseData> logoffResult = new MutableLiveData<>(null);

    public void onLogoffResult(HttpPostJsonClient.JsonResult result) {
        CancelResponseData responseData = new CancelResponseData();
        if (result.canceled) {
            responseData.code = -1;
            logoffResult.postValue(responseData);
            return;
        }
        // Any status other than 200 also gives -2, for example a 500 that raised no exception.
        if (result.exception != null || result.responseCode != 200) {
            responseData.code = -2;
            logoffResult.postValue(responseData);
            return;
        }
        CancelResponseData responseData1 = result.parse(new Gson(), CancelResponseData.class);
        if (responseData1 == null) {
            responseData.code = -3;
            logoffResult.postValue(responseData);
            return;
        }
        logoffResult.postValue(responseData1);
    }

    public void logoff(String uToken, CancelRequestData request) {
        HttpPostJsonClient client = new HttpPostJsonClient();
        client.appId = client.apiAccessToken = AppIds.appIdForUser;
        client.url = "https://api.example:1024/api/v1/user/logoff";
        client.uToken = uToken;
        client.jsonText = new Gson().toJson(request);
        client.callback = this::onLogoffResult;
        client.post();
    }
}
