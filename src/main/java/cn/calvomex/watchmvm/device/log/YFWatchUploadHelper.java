/*
 * Uploads one exception log record as JSON through postSync and reports the outcome as a boolean.
 */
package cn.calvomex.watchmvm.device.log;

import cn.calvomex.watchmvm.device.data.BaseDataResponse;
import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

import logging.Logger2;

public class YFWatchUploadHelper {

    /**
     * Returns true only when the request was not canceled, threw no exception, got HTTP 200,
     * returned a non-empty body, and that body's code is 0. Each failure logs a message and
     * returns false.
     */
    public static boolean uploadWatchLog(String uToken, YFWatchLogReq logReq) {
        HttpPostJsonClient client = new HttpPostJsonClient();
        client.url = "https://watch-server.example:7444/api/v1/log-manager/user/watch/exception-log/upload";
        client.appId = AppIds.appIdForUser;
        client.apiAccessToken = AppIds.appIdForUser;
        client.uToken = uToken;
        Gson jsonHelper = new Gson();
        client.jsonText = jsonHelper.toJson(logReq);
        HttpPostJsonClient.JsonResult result = client.postSync();
        if (
                result.canceled
                        || result.responseCode != 200
                        || result.exception != null
        ) {
            // result.exception may be null here when the request was canceled or the status was
            // not 200.
            Logger2.error("upload watch log failed: " + result.exception);
            return false;
        }
        if (result.jsonText == null || result.jsonText.isEmpty()) {
            Logger2.error("upload watch log failed: server return error");
            return false;
        }
        // Malformed JSON makes Gson throw here, and the exception reaches the caller instead of a
        // false return.
        BaseDataResponse response = jsonHelper.fromJson(
                result.jsonText, BaseDataResponse.class);
        if (response == null || response.code != 0) {
            Logger2.error("get from web failed: data error, or code is not 0");
            return false;
        }
        return true;
    }
}
