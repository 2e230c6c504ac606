/*
 * Posts login credentials as JSON and publishes one LoginResponseData per reply through
 * loginResult. login builds a new client for each call and hands the reply to onLoginResult. That
 * method tests cancellation, then exception, then status and body, and only then parses.
 */
package cn.calvomex.watchmvm.account.mobile.login;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

public class LoginViewModel extends ViewModel {

    public final MutableLiveData<LoginResponseData> loginResult = new MutableLiveData<>(null);

    public void onLoginResult(HttpPostJsonClient.JsonResult result) {
        LoginResponseData responseData = new LoginResponseData();
        if (result.canceled) {
            responseData.code = -1;
            loginResult.postValue(responseData);
            return;
        }

        // Unlike the other account calls here, an exception alone gives -2, and a bad status is
        // handled separately below.
        if (null != result.exception) {
            responseData.code = -2;
            loginResult.postValue(responseData);
            return;
        }

        // TextUtils.isEmpty covers both a null and an empty body, so a 404, or a 200 with no text,
        // ends as -3.
        if (result.responseCode != 200 ||
                TextUtils.isEmpty(result.jsonText)) {
            responseData.code = -3;
            loginResult.postValue(responseData);
            return;
        }

        LoginResponseData data = result.parse(new Gson(), LoginResponseData.class);
        if (null == data) {
            loginResult.postValue(responseData);
        }
        else {
            loginResult.postValue(data);
        }
    }

    public void login(LoginRequestData requestData) {
        HttpPostJsonClient client = new HttpPostJsonClient();
        client.appId = client.apiAccessToken = AppIds.appIdForUser;
        client.url = "https://api.example:1024/api/v1/user/login";
        client.jsonText = new Gson().toJson(requestData);
        client.callback = this::onLoginResult;

        client.post();
    }
}
