/*
 * Posts an SMS captcha request as JSON and reports the outcome through smsCaptchaResult. request
 * creates a new client for each call and routes its reply to onRequestResult. That method posts a
 * local code: -1 for cancellation, -2 for an exception or a non-200 status, and -3 when parsing
 * yields null. Otherwise it posts the parsed reply. Unlike the logoff call, no user token is
 * attached.
 */
package cn.calvomex.watchmvm.account.mobile.captcha;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

public class SmsCaptchaViewModel extends ViewModel {

    public final MutableLiveData<SmsCaptchaResponseData> smsCaptchaResult = new MutableLiveData<>(null);

    public void onRequestResult(HttpPostJsonClient.JsonResult result) {
        SmsCaptchaResponseData responseData = new SmsCaptchaResponseData();
        // Cancellation is checked first, so a cancelled call reports -1 even if an exception is
        // also set.
        if (result.canceled) {
            responseData.code = -1;
            smsCaptchaResult.postValue(responseData);
            return;
        }

        if (result.exception != null || result.responseCode != 200) {
            responseData.code = -2;
            smsCaptchaResult.postValue(responseData);
            return;
        }

        SmsCaptchaResponseData data = result.parse(new Gson(), SmsCaptchaResponseData.class);
        if (null == data) {
            responseData.code = -3;
            smsCaptchaResult.postValue(responseData);
            return;
        }

        smsCaptchaResult.postValue(data);
    }

    public void request(SmsCaptchaRequestData requestData) {

        HttpPostJsonClient client = new HttpPostJsonClient();
        client.appId = client.apiAccessToken = AppIds.appIdForUser;
        client.url = "https://api.example:1024/api/v1/user/sms-captcha";
        client.jsonText = new Gson().toJson(requestData);
        client.callback = this::onRequestResult;
        client.post();
    }
}
