/*
 * Posts a registration request as JSON and publishes one RegisterResponseData per reply through
 * registerResult. register sets up a new client for each call and points its callback at
 * onRegisterResult. That method checks cancellation first, then exception or status, then parsing,
 * and returns at the first failure.
 */
package cn.calvomex.watchmvm.account.mobile.register;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

public class RegisterViewModel extends ViewModel {

    public final MutableLiveData<RegisterResponseData> registerResult = new MutableLiveData<>(null);

    public void onRegisterResult(HttpPostJsonClient.JsonResult result) {
        RegisterResponseData responseData = new RegisterResponseData();
        if (result.canceled) {
            responseData.code = -1;
            registerResult.postValue(responseData);
            return;
        }
        // Any status other than 200 counts here even without an exception, so a 409 reply posts -2
        // and its body is not read.
        if (result.exception != null || result.responseCode != 200) {
            responseData.code = -2;
            registerResult.postValue(responseData);
            return;
        }
        // Server codes from the body are passed through unchanged.
        RegisterResponseData responseData1 = result.parse(new Gson(), RegisterResponseData.class);
        if (responseData1 == null) {
            responseData.code = -3;
            registerResult.postValue(responseData);
            return;
        }
        registerResult.postValue(responseData1);
    }

    public void register(RegisterRequestData requestData) {
        HttpPostJsonClient client = new HttpPostJsonClient();
        client.appId = client.apiAccessToken = AppIds.appIdForUser;
        client.url = "https://api.example:1024/api/v1/user/register";
        client.jsonText = new Gson().toJson(requestData);
        client.callback = this::onRegisterResult;
        client.post();
    }
}
