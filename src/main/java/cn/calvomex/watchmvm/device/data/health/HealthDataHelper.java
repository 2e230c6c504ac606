/*
 * Moves health measurements between the app and the server for four kinds: temperature, blood
 * oxygen, heart rate and sleep. Downloads go through request, which posts with a
 * DefaultPostCallback and delivers the reply, parsed into a BaseDataResponse of day-data lists, to
 * a DataRequestListener instead of returning it. queryNewest and the uploads use postSync, block
 * the caller, and turn the reply into a return value, accepting it only when its code field is 0.
 * Every request carries AppIds.appIdForUser and the caller's user token.
 */
package cn.calvomex.watchmvm.device.data.health;

import android.text.TextUtils;

import cn.calvomex.watchmvm.device.data.BaseDataResponse;
import cn.calvomex.watchmvm.device.data.BaseResponse;
import cn.calvomex.watchmvm.device.data.DataRequestListener;
import cn.calvomex.watchmvm.device.data.DefaultPostCallback;
import cn.calvomex.watchmvm.device.data.health.bloodoxygen.BloodOxygenDayData;
import cn.calvomex.watchmvm.device.data.health.bloodoxygen.UploadBloodOxygenValuesRequestData;
import cn.calvomex.watchmvm.device.data.health.bloodoxygen.UploadBloodOxygenValuesResponseData;
import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateDayData;
import cn.calvomex.watchmvm.device.data.health.heartrate.UploadHeartRateValuesRequestData;
import cn.calvomex.watchmvm.device.data.health.heartrate.UploadHeartRateValuesResponseData;
import cn.calvomex.watchmvm.device.data.health.newest.QueryHealthNewestRequestData;
import cn.calvomex.watchmvm.device.data.health.newest.QueryHealthNewestResponseData;
import cn.calvomex.watchmvm.device.data.health.sleep.SleepDayData;
import cn.calvomex.watchmvm.device.data.health.sleep.UploadSleepValuesRequestData;
import cn.calvomex.watchmvm.device.data.health.sleep.UploadSleepValuesResponseData;
import cn.calvomex.watchmvm.device.data.health.temperature.TemperatureDayData;
import cn.calvomex.watchmvm.device.data.health.temperature.UploadTemperatureValuesRequestData;
import cn.calvomex.watchmvm.device.data.health.temperature.UploadTemperatureValuesResponseData;
import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import logging.Logger2;

public class HealthDataHelper
{
    private final Gson gson = new Gson();

    /**
     * Shared by the four download methods: it sends with post() and a callback instead of waiting,
     * so the outcome reaches listener through DefaultPostCallback, which gets respType to parse
     * the body.
     */
    private <T extends BaseResponse> void request(String url,
                                                  String userToken,
                                                  String jsonText,
                                                  Type respType,
                                                  DataRequestListener<T> listener)
    {
        HttpPostJsonClient client = new HttpPostJsonClient();
        // A dedicated client with three settings of 30000 each; queryNewest leaves newClient unset
        // and so does not get these.
        client.newClient = HttpPostJsonClient.buildClient(30 * 1000, 30 * 1000, 30 * 1000);
        client.appId = AppIds.appIdForUser;
        client.apiAccessToken = AppIds.appIdForUser;
        client.url = url;
        client.uToken = userToken;
        client.jsonText = jsonText;

        client.callback = new DefaultPostCallback<>(respType, listener);

        client.post();
    }

    /**
     * Serializes request to its start_time, end_time and user_id fields and hands the rest to
     * request, so the result reaches listener rather than a return value.
     */
    public void downloadTemperature(String userToken,
                                    HealthDataRequest request,
                                    DataRequestListener<BaseDataResponse<List<TemperatureDayData>>> listener)
    {
        final String url = "https://api.watchcloud.example:8888/api/v1/health-manager/temperature/direct/download";
        final String jsonText = gson.toJson(request);

        // The anonymous TypeToken subclass keeps the full generic type
        // BaseDataResponse<List<TemperatureDayData>>, which a class literal would lose to erasure,
        // so Gson can build the typed list elements.
        request(url, userToken, jsonText, new TypeToken<BaseDataResponse<List<TemperatureDayData>>>(){}.getType(), listener);
    }

    /**
     * Same flow as downloadTemperature, differing only in endpoint and the element type
     * BloodOxygenDayData.
     */
    public void downloadBloodOxygen(String userToken,
                                     HealthDataRequest request,
                                     DataRequestListener<BaseDataResponse<List<BloodOxygenDayData>>> listener)
    {
        final String url = "https://api.watchcloud.example:8888/api/v1/health-manager/blood-oxygen/direct/download";
        final String jsonText = gson.toJson(request);

        request(url, userToken, jsonText, new TypeToken<BaseDataResponse<List<BloodOxygenDayData>>>(){}.getType(), listener);
    }

    /**
     * Same flow as downloadTemperature with HeartRateDayData elements.
     */
    public void downloadHeartRate(String userToken,
                                  HealthDataRequest request,
                                  DataRequestListener<BaseDataResponse<List<HeartRateDayData>>> listener)
    {
        final String url = "https://api.watchcloud.example:8888/api/v1/health-manager/heart-rate/direct/download";
        final String jsonText = gson.toJson(request);

        request(url, userToken, jsonText, new TypeToken<BaseDataResponse<List<HeartRateDayData>>>(){}.getType(), listener);
    }

    /**
     * Same flow as downloadTemperature with SleepDayData elements.
     */
    public void downloadSleep(String userToken,
                              HealthDataRequest request,
                              DataRequestListener<BaseDataResponse<List<SleepDayData>>> listener)
    {
        final String url = "https://api.watchcloud.example:8888/api/v1/health-manager/sleep/direct/download";
        final String jsonText = gson.toJson(request);

        request(url, userToken, jsonText, new TypeToken<BaseDataResponse<List<SleepDayData>>>(){}.getType(), listener);
    }

    /**
     * Asks for the latest values of every kind by setting dataType.all to 1; the string id must
     * parse as a long, so "1024" becomes 1024 while null or non-numeric text throws
     * NumberFormatException.
     */
    public QueryHealthNewestResponseData queryNewest(String userToken, String userId)
    {
        QueryHealthNewestRequestData r = new QueryHealthNewestRequestData();
        r.dataType.all = 1;
        r.userId = Long.parseLong(userId);

        return queryNewest(userToken, r);
    }

    /**
     * Never returns null: the result starts as a response with code -1 and is replaced only by a
     * server reply whose code is 0, so callers test code instead of null.
     */
    private QueryHealthNewestResponseData queryNewest(String userToken,
                                                      QueryHealthNewestRequestData requestData)
    {
        QueryHealthNewestResponseData ret = new QueryHealthNewestResponseData();
        ret.code = -1;

        final String url = "https://api.watchcloud.example:8888/api/v1/health-manager/direct/latest-data-download";

        HttpPostJsonClient client = new HttpPostJsonClient();
        client.appId = AppIds.appIdForUser;
        client.apiAccessToken = AppIds.appIdForUser;
        client.url = url;
        client.uToken = userToken;
        client.jsonText = gson.toJson(requestData);

        HttpPostJsonClient.JsonResult jsonResult = client.postSync();
        // A canceled request, a non-200 status or a transport exception all log the exception and
        // keep code -1.
        if (!jsonResult.canceled && jsonResult.responseCode == 200
                && jsonResult.exception == null)
        {
            // A 200 reply with an empty body also counts as failure and keeps code -1.
            if (jsonResult.jsonText != null && !jsonResult.jsonText.isEmpty())
            {
                // Unlike queryLatestInfoFromWeb in the agps helper, no JsonParseException is
                // caught here, so a malformed body propagates to the caller.
                QueryHealthNewestResponseData respData = gson.fromJson(jsonResult.jsonText, QueryHealthNewestResponseData.class);
                if (respData != null && respData.code == 0)
                {
                    ret = respData;
                }
                else
                {
                    Logger2.warn("get newest health info from server failed: data error, or code is not 0");
                }
            }
            else
            {
                Logger2.warn("get newest health info from server failed: server return error");
            }
        }
        else
        {
            Logger2.warn(new StringBuilder()
                    .append("get newest health info from server failed: ")
                    .append(jsonResult.exception).toString());
        }

        return ret;
    }

    /**
     * Uploads temperature values with a blocking post and returns true only for a non-canceled
     * HTTP 200 reply with no exception, a non-empty body and code 0.
     */
    public boolean uploadTemperatureValues(String userToken, UploadTemperatureValuesRequestData data)
    {
        // An empty list counts as success without any request; data.data must not be null.
        if (data.data.isEmpty())
        {
            Logger2.info("sleep: data is empty, so finish this health item's data upload");
            return true;
        }

        boolean ok = false;

        HttpPostJsonClient client = new HttpPostJsonClient();
        client.newClient = HttpPostJsonClient.buildClient(30 * 1000, 30 * 1000, 30 * 1000);
        client.appId = AppIds.appIdForUser;
        client.apiAccessToken = AppIds.appIdForUser;
        client.url = "https://api.watchcloud.example:8888/api/v1/health-manager/temperature/direct/upload";
        client.uToken = userToken;
        client.jsonText = gson.toJson(data);

        HttpPostJsonClient.JsonResult jsonResult = client.postSync();

        if (!jsonResult.canceled && jsonResult.responseCode == 200
                && jsonResult.exception == null && !TextUtils.isEmpty(jsonResult.jsonText))
        {
            // A body that Gson parses to null leaves ok false; parse exceptions are not caught.
            UploadTemperatureValuesResponseData resp = gson.fromJson(jsonResult.jsonText, UploadTemperatureValuesResponseData.class);
            if (resp != null && resp.code == 0)
            {
                ok = true;
            }
        }

        return ok;
    }

    /**
     * Same rules as uploadTemperatureValues, sent to the blood oxygen endpoint with its own
     * response type.
     */
    public boolean uploadBloodOxygenValues(String userToken, UploadBloodOxygenValuesRequestData data)
    {
        if (data.data.isEmpty())
        {
            Logger2.info("sleep: data is empty, so finish this health item's data upload");
            return true;
        }

        boolean ok = false;

        HttpPostJsonClient client = new HttpPostJsonClient();
        client.newClient = HttpPostJsonClient.buildClient(30 * 1000, 30 * 1000, 30 * 1000);
        client.appId = AppIds.appIdForUser;
        client.apiAccessToken = AppIds.appIdForUser;
        client.url = "https://api.watchcloud.example:8888/api/v1/health-manager/blood-oxygen/direct/upload";
        client.uToken = userToken;
        client.jsonText = gson.toJson(data);

        HttpPostJsonClient.JsonResult jsonResult = client.postSync();

        if (!jsonResult.canceled && jsonResult.responseCode == 200
                && jsonResult.exception == null && !TextUtils.isEmpty(jsonResult.jsonText))
        {
            // Success needs both a parsed body and code 0; anything else leaves ok false.
            UploadBloodOxygenValuesResponseData resp = gson.fromJson(jsonResult.jsonText, UploadBloodOxygenValuesResponseData.class);
            if (resp != null && resp.code == 0)
            {
                ok = true;
            }
        }

        return ok;
    }

    /**
     * Same rules as uploadTemperatureValues for heart rate values, including true on an empty
     * list.
     */
    public boolean uploadHeartRateValues(String userToken, UploadHeartRateValuesRequestData data)
    {
        if (data.data.isEmpty())
        {
            Logger2.info("hr: data is empty, so finish this health item's data upload");
            return true;
        }

        boolean ok = false;

        HttpPostJsonClient client = new HttpPostJsonClient();
        client.newClient = HttpPostJsonClient.buildClient(30 * 1000, 30 * 1000, 30 * 1000);
        client.appId = AppIds.appIdForUser;
        client.apiAccessToken = AppIds.appIdForUser;
        client.url = "https://api.watchcloud.example:8888/api/v1/health-manager/heart-rate/direct/upload";
        client.uToken = userToken;
        client.jsonText = gson.toJson(data);

        HttpPostJsonClient.JsonResult jsonResult = client.postSync();

        if (!jsonResult.canceled && jsonResult.responseCode == 200
                && jsonResult.exception == null && !TextUtils.isEmpty(jsonResult.jsonText))
        {
            // Success needs both a parsed body and code 0; anything else leaves ok false.
            UploadHeartRateValuesResponseData resp = gson.fromJson(jsonResult.jsonText, UploadHeartRateValuesResponseData.class);
            if (resp != null && resp.code == 0)
            {
                ok = true;
            }
        }

        return ok;
    }

    /**
     * Same rules as uploadTemperatureValues for sleep values; an empty list returns true with no
     * network call.
     */
    public boolean uploadSleepValues(String userToken, UploadSleepValuesRequestData data)
    {
        if (data.data.isEmpty())
        {
            Logger2.info("sleep: data is empty, so finish this health item's data upload");
            return true;
        }

        boolean ok = false;

        HttpPostJsonClient client = new HttpPostJsonClient();
        client.newClient = HttpPostJsonClient.buildClient(30 * 1000, 30 * 1000, 30 * 1000);
        client.appId = AppIds.appIdForUser;
        client.apiAccessToken = AppIds.appIdForUser;
        client.url = "https://api.watchcloud.example:8888/api/v1/health-manager/sleep/direct/upload";
        client.uToken = userToken;
        client.jsonText = gson.toJson(data);

        // Blocks the calling thread until the post completes or fails.
        HttpPostJsonClient.JsonResult jsonResult = client.postSync();

        if (!jsonResult.canceled && jsonResult.responseCode == 200
                && jsonResult.exception == null && !TextUtils.isEmpty(jsonResult.jsonText))
        {
            UploadSleepValuesResponseData resp = gson.fromJson(jsonResult.jsonText, UploadSleepValuesResponseData.class);
            if (resp != null && resp.code == 0)
            {
                ok = true;
            }
        }

        // False covers every network failure and any non-zero code alike, so callers cannot tell
        // them apart from this value.
        return ok;
    }
}
