/*
 * Moves agps data from the server to a watch and turns the callback-driven device calls into
 * blocking ones. queryLatestInfoFromWeb fetches the latest entry, download stores the file it
 * names in the app cache directory and returns the path, and sendToDevice queues a transfer of
 * that path to the device; queryModTimeFromDevice reads the device's own mod time. Both device
 * methods share one pattern: a callback fills ObjWrapper holders and sets a finish flag while the
 * calling thread polls that flag every 20 ms. userToken, userId and ctx must be set before the web
 * and download calls that read them.
 */
package cn.calvomex.watchmvm.device.data.agps;

import android.content.Context;
import android.text.TextUtils;

import cn.calvomex.watchmvm.common.ObjWrapper;
import cn.calvomex.watchmvm.network.AgpsDownloadClient;
import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import threads.ThreadPools;

import java.util.concurrent.TimeUnit;

import logging.Logger2;

import app.watch.update2.DataUpdateListener;
import app.watch.update2.DeviceVersion;
import watchupdate.SendResultHandler;
import app.watch.update2.WatchUpdateManager;

import device.DeviceInfo;

public class AgpsDataHelper
{
    private final Gson gson = new Gson();

    /**
     * Sent as the user token on both the web query and the file download, so it must be set before
     * either call.
     */
    public String userToken;

    public long userId;

    public Context ctx;

    /**
     * Blocks until the device answers the version query, then returns the decoded mod time, or 0
     * when the query fails or yields no version.
     */
    public int queryModTimeFromDevice(DeviceInfo deviceInfo)
    {
        Logger2.info("called");
        // The callback writes into these holders; the flag starts false and the mod time starts at
        // 0, which is the value returned on failure.
        ObjWrapper<Boolean> finishFlag = new ObjWrapper<>(false);
        ObjWrapper<Integer> modTimeWrapper = new ObjWrapper<>(0);

        int ret = 0;

        // query agps data mod time
        WatchUpdateManager.getInstance().queryVersion(deviceInfo, 2,
                (ok, deviceVersion) -> applyModTimeResult(modTimeWrapper, finishFlag, ok, deviceVersion));

        // Polls every 20 ms, and the loop ends only once applyModTimeResult sets the flag, which
        // it does on success and failure alike.
        while (finishFlag.getObj() == null || !finishFlag.getObj())
        {
            try {
                TimeUnit.MILLISECONDS.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (modTimeWrapper.getObj() != null)
        {
            ret = modTimeWrapper.getObj();
        }

        return ret;
    }

    /**
     * Callback body for the version query; it sets finishFlag whatever the outcome, because
     * queryModTimeFromDevice waits on nothing else.
     */
    public static void applyModTimeResult(ObjWrapper<Integer> modTimeWrapper,
                                           ObjWrapper<Boolean> finishFlag,
                                           boolean ok,
                                           DeviceVersion deviceVersion) {
        if (ok && deviceVersion != null) {
            byte[] b = new byte[4];
            // Copies at most four raw values, each narrowed to its low 8 bits; a shorter array
            // leaves the rest of b at 0, so two values 0x12, 0x34 decode to 0x12340000.
            int count = Math.min(deviceVersion.rawBytes.length, b.length);
            for (int i = 0; i < count; i++) {
                b[i] = (byte) deviceVersion.rawBytes[i];
            }
            // mod time comes as four big-endian bytes
            int value = ((0xFF & b[0]) << 24 | (0xFF & b[1]) << 16 |
                    (0xFF & b[2]) << 8  | (0xFF & b[3]));

            // Raw values 0x00, 0x01, 0x02, 0x03 give 0x00010203 = 66051; masking with 0xFF keeps
            // each byte from sign extending, yet a first byte of 0x80 or more makes the int
            // negative.
            modTimeWrapper.setObj(value);
        }

        finishFlag.setObj(true);
    }

    /**
     * Posts the user id synchronously and returns the parsed reply only when the request was not
     * canceled, got HTTP 200 with no exception and a non-empty body, parsed without error and has
     * code 0; every other outcome, a malformed body included, logs a warning and returns null.
     */
    public QueryAgpsResponseData queryLatestInfoFromWeb()
    {
        Logger2.info("called");

        QueryAgpsRequestData rd = new QueryAgpsRequestData();
        rd.userId = userId;

        HttpPostJsonClient client = new HttpPostJsonClient();
        client.appId = AppIds.appIdForUser;
        client.apiAccessToken = AppIds.appIdForUser;
        client.url = "https://api.watchcloud.example:7555/api/v1/user/location/agps/latest-data-download";
        client.uToken = userToken;
        client.jsonText = gson.toJson(rd);

        HttpPostJsonClient.JsonResult jsonResult = client.postSync();
        if (!jsonResult.canceled && jsonResult.responseCode == 200
                && jsonResult.exception == null && !TextUtils.isEmpty(jsonResult.jsonText))
        {
            QueryAgpsResponseData resp;
            try
            {
                resp = gson.fromJson(jsonResult.jsonText, QueryAgpsResponseData.class);
            }
            catch (JsonParseException e)
            {
                Logger2.warn("query agps latest info failed: " + e);
                return null;
            }
            if (resp != null && resp.code == 0)
            {
                return resp;
            }
            else
            {
                Logger2.warn("query agps latest info failed: code is not zero(0)");
                return null;
            }
        }
        else
        {
            Logger2.warn(new StringBuilder()
                    .append("query agps latest info failed: ")
                    .append(jsonResult.exception).toString());
            return null;
        }
    }

    /**
     * Needs ctx for the cache directory; returns the saved file's absolute path, or null when the
     * URL is empty or the download client reports failure.
     */
    public String download(QueryAgpsResponseData r)
    {
        Logger2.info("called");

        if (TextUtils.isEmpty(r.agpsFileUrl))
        {
            Logger2.warn("downloadUrl is empty");
            return null;
        }

        // The file name is the text after the last slash, so a URL ending in /files/agps.dat gives
        // agps.dat; with no slash, lastIndexOf returns -1 and the whole URL becomes the name.
        int idx = r.agpsFileUrl.lastIndexOf('/');
        String fileName = r.agpsFileUrl.substring(idx + 1);

        String resultPath = ctx.getCacheDir().getAbsolutePath() + "/" + fileName;

        AgpsDownloadClient client = new AgpsDownloadClient();
        client.appId = AppIds.appIdForUser;
        client.apiAccessToken = AppIds.appIdForUser;
        client.url = r.agpsFileUrl;
        client.uToken = userToken;

        if (client.download(r, resultPath, true))
        {
            return resultPath;
        }

        return null;
    }

    /**
     * Sends the file at filePath to the device and blocks until the transfer ends, returning true
     * only if onDataUpdateSuccess ran.
     */
    public boolean sendToDevice(String filePath, DeviceInfo deviceInfo)
    {
        Logger2.info("called");

        final ObjWrapper<Boolean> finishFlag = new ObjWrapper<>(false);
        final ObjWrapper<Boolean> successFlag = new ObjWrapper<>(false);

        final DataUpdateListener listener = new DataUpdateListener()
        {
            @Override
            public void onDataUpdateProgress(WatchUpdateManager.DataUpdateBean dataUpdateBean, long progress, long max)
            {
                Logger2.info(progress + "/" + max);
            }

            @Override
            public void onDataUpdateSuccess(WatchUpdateManager.DataUpdateBean dataUpdateBean)
            {
                Logger2.info("send agps data success");
                successFlag.setObj(true);
                finishFlag.setObj(true);
            }

            @Override
            public void onDataUpdateFail(WatchUpdateManager.DataUpdateBean dataUpdateBean, int code, Exception e)
            {
                Logger2.warn("send agps data failed");
                successFlag.setObj(false);
                finishFlag.setObj(true);
            }

            @Override
            public void onDataUpdateStart(String filePath)
            {
                Logger2.info("start to send agps data to device");
            }

            // A pause leaves finishFlag unset, so the waiting loop keeps polling through it.
            public void onPause(WatchUpdateManager.DataUpdateBean dataUpdateBean)
            {
                // nothing to do ...
            }
        };

        WatchUpdateManager manager = WatchUpdateManager.getInstance();
        // Replaces any listener already installed on the shared manager; the lock is held only for
        // this assignment.
        synchronized (manager)
        {
            manager.listener = listener;
        }

        WatchUpdateManager updateManager = WatchUpdateManager.getInstance();
        DataUpdateListener currentListener = updateManager.listener;
        if (currentListener != null)
        {
            currentListener.onDataUpdateStart(filePath);
        }
        SendResultHandler resultHandler = new SendResultHandler(updateManager, deviceInfo);
        // The transfer runs on a pool thread, using the same type value 2 as the version query,
        // while this thread only waits for the success or fail callback.
        ThreadPools.getInstance().getExecutor().execute(
                new WatchUpdateManager.DataUpdateHeaderTask(deviceInfo, 2, false, filePath, resultHandler));

        // wait until the transfer reports success or failure
        while (!finishFlag.getObj())
        {
            try {
                TimeUnit.MILLISECONDS.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return successFlag.getObj();
    }
}
