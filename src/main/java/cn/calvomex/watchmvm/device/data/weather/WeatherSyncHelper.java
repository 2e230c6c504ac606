/*
 * Fetches weather for the phone's current location from the server and pushes it to a watch. sync
 * takes one location fix, posts it with the user id as JSON, and returns the parsed reply or null.
 * pushData sends the current conditions and, if the watch accepts them, the forecast. Each send
 * completes through a callback, so pushData blocks the calling thread while polling two volatile
 * fields that the callbacks set. Every send on an instance shares these fields.
 */
package cn.calvomex.watchmvm.device.data.weather;

import af.MsgSendCallback;
import af.WatchMsgSender;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.calvomex.watchmvm.device.weather.LocationHelper;
import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import weather.WeatherInfo;

import com.google.gson.Gson;

import app.util.AppUtilKt;

import device.DeviceInfo;

import java.util.ArrayList;
import java.util.Collections;

public class WeatherSyncHelper {
    /**
     * Either callback sets this to true to end a wait. sendResult holds the watch's answer and
     * stays false on a timeout.
     */
    private volatile boolean sendSuccess = false;
    private volatile boolean sendResult = false;

    public WeatherSyncHelper() {

    }

    public boolean pushData(DeviceInfo device, WeatherQueryResponseData weatherQueryResponseData) {
        WeatherInfo weatherInfo = weatherQueryResponseData.toInfo();
        if (weatherInfo == null)
            return false;

        // Sends the single current record as a one-element list under message type 16.
        WatchMsgSender.getInstance().send(device, (byte) 16,
                AppUtilKt.encodeRecords(new ArrayList<>(Collections.singletonList(weatherInfo))), new MsgSendCallback() {
                    @Override
                    public void onMsgSendResult(boolean sendResult1) {
                        sendResult = sendResult1;
                        // Set after sendResult, so the waiting loop sees the result once the flag
                        // flips. The fields are volatile.
                        sendSuccess = true;
                    }

                    @Override
                    public void onMsgSendTimeout() {
                        sendSuccess = true;
                    }
                }, false);
        // block until the watch answers or the send times out
        while (!sendSuccess)
            SystemClock.sleep(50);
        // A rejected or timed-out first send stops here, so no forecast is sent.
        if (!sendResult)
            return false;

        ArrayList<WeatherInfo> forecastList = weatherQueryResponseData.toForecast();
        if (forecastList != null && !forecastList.isEmpty()) {
            // Both flags are cleared so the next wait ends only on the forecast callback, not on
            // the true left over from the first send.
            sendSuccess = false;
            sendResult = false;

            WatchMsgSender.getInstance().send(device, (byte) 28,
                    AppUtilKt.encodeRecords(forecastList), new MsgSendCallback() {
                        @Override
                        public void onMsgSendResult(boolean sendResult1) {
                            sendResult = sendResult1;
                            sendSuccess = true;
                        }

                        @Override
                        public void onMsgSendTimeout() {
                            sendSuccess = true;
                        }
                    }, false);

            while (!sendSuccess)
                SystemClock.sleep(50);

            return sendResult;
        }

        // A missing or empty forecast gives false even though the current conditions were
        // delivered.
        return false;
    }

    /**
     * Returns null when no location fix is available, the request is canceled, fails or returns an
     * empty body, or the reply code is not 0. userId must be a decimal number, or Long.parseLong
     * throws NumberFormatException.
     */
    public WeatherQueryResponseData sync(Context context, String userId, String token) {
        LocationHelper locationHelper = new LocationHelper();
        LocationHelper.Address address = locationHelper.getOnceLocation(context);
        if (address == null) {
            return null;
        }

        WeatherData weatherData = new WeatherData();
        weatherData.userId = Long.parseLong(userId);
        weatherData.lat = String.valueOf(address.latitude);
        weatherData.lon = String.valueOf(address.longitude);
        weatherData.citycode = String.valueOf(address.cityCode);
        weatherData.adcode = String.valueOf(address.adCode);

        HttpPostJsonClient client = new HttpPostJsonClient();
        // Each of the client's three timeout arguments is 3000.
        client.newClient = HttpPostJsonClient.buildClient(3000, 3000, 3000);
        client.appId = AppIds.appIdForUser;
        client.apiAccessToken = AppIds.appIdForUser;
        client.uToken = token;
        client.url = "https://api.watch.example:1024/api/v1/user/message/weather-data-query-new";
        client.jsonText = new Gson().toJson(weatherData);
        HttpPostJsonClient.JsonResult result = client.postSync();
        if (result.canceled || result.responseCode != 200 || result.exception != null ||
                TextUtils.isEmpty(result.jsonText)) {
            return null;
        }

        // Gson maps the body onto WeatherQueryResponseData; only code 0 counts as success.
        WeatherQueryResponseData queryResponseData = new Gson().fromJson(result.jsonText, WeatherQueryResponseData.class);
        if (queryResponseData != null && queryResponseData.code == 0)
            return queryResponseData;
        else
            return null;
    }
}
