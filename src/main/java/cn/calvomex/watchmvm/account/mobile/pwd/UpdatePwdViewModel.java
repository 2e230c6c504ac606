/*
 * Posts a password update as JSON and publishes the outcome through updatePwdResult. updatePwd
 * creates a fresh client whose callback is onUpdatePwdResult. That method posts exactly one value
 * per reply: -1 if cancelled, -2 on an exception or any status other than 200, and otherwise
 * whatever the parse step below settles on.
 */
package cn.calvomex.watchmvm.account.mobile.pwd;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

public class UpdatePwdViewModel extends ViewModel {
    /**
     * Starts as null; since postValue hands values to the main thread, two replies landing before
     * it runs leave only the later one visible.
     */
    public final MutableLiveData<UpdatePwdResponseData> updatePwdResult = new MutableLiveData<>(null);

    public void onUpdatePwdResult(HttpPostJsonClient.JsonResult result) {
        UpdatePwdResponseData responseData = new UpdatePwdResponseData();
        if (result.canceled) {
            responseData.code = -1;
            updatePwdResult.postValue(responseData);
            return;
        }
        if (result.exception != null || result.responseCode != 200) {
            responseData.code = -2;
            updatePwdResult.postValue(responseData);
            return;
        }
        // A null or unparsable result is mapped to -3 so observers never see a null value after a request.
        UpdatePwdResponseData responseData1 = result.parse(new Gson(), UpdatePwdResponseData.class);
        if (responseData1 == null) {
            responseData.code = -3;
            updatePwdResult.postValue(responseData);
            return;
        }
        updatePwdResult.postValue(responseData1);
    }

    public void updatePwd(UpdatePwdRequestData requestData) {
        HttpPostJsonClient client = new HttpPostJsonClient();
        client.appId = client.apiAccessToken = AppIds.appIdForUser;
        client.url = "https://api.example:1024/api/v1/user/pwd-update";
        client.jsonText = new Gson().toJson(requestData);
        client.callback = this::onUpdatePwdResult;
        client.post();
    }
}
