/*
 * Checks a watch for a firmware update in two chained steps: ask the watch for its version and
 * block until a reply handler raises a flag, then post a JSON query to the update server and merge
 * the answer. Both steps and the static reply handlers write into one shared VersionBean, which is
 * published through the LiveData version after each change.
 */
package cn.calvomex.watchmvm.device.update;

import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import chain.ChainNode;
import chain.DialCallbackHost;

import cn.calvomex.watchmvm.device.NetParam;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

import logging.Logger2;

import device.DeviceInfo;

import app.watch.update2.DeviceVersion;
import app.watch.update2.VersionInfo;
import app.watch.update2.WatchUpdateManager;

public class YFWatchUpdateHelper {

    private final MutableLiveData<VersionBean> _version = new MutableLiveData<>(null);

    public LiveData<VersionBean> version = _version;

    /**
     * One instance is shared by both steps and the reply handlers and is posted each time, so
     * observers receive the same object, changed in place.
     */
    public VersionBean mVersionBean = new VersionBean();

    /**
     * Volatile so the write made in a reply callback is seen by the polling loop in checkUpdate;
     * it is cleared before each query.
     */
    private volatile boolean mWatchReplied;


    public void checkUpdate(DeviceInfo device, NetParam param) {

        DialCallbackHost dialCallbackHost = new DialCallbackHost(null);

        //query version from watch
        ChainNode dialNodeQueryWatchVersion = new ChainNode<Object, String>() {
            @Override
            public String onNode(Object input) {
                // Cleared first so a version from an earlier check is not returned if the reply
                // carries none.
                mVersionBean.versionWatch = null;
                mWatchReplied = false;
                queryVersionFromWatch(device);
                // wait until the watch has replied
                while (!mWatchReplied) {
                    SystemClock.sleep(50L);
                }
                return mVersionBean.versionWatch;
            }
        };
        dialCallbackHost.nodes.add(dialNodeQueryWatchVersion);

        //start query version info from web
        ChainNode queryFromNet = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object input) {
                // The response is never null; on failure its data is null, so the check below
                // skips the merge.
                FotaVersionResponse response = queryVersionFromNet(device, param);
                // The first step returns the watch version, so the server result is applied only
                // when that version is known.
                if (input != null && response.data != null) {
                    mVersionBean.updateVersionFromNet(response.data);
                    _version.postValue(mVersionBean);
                }
                return null;
            }
        };
        dialCallbackHost.nodes.add(queryFromNet);

        //add error callback
        dialCallbackHost.errorHandler = YFWatchUpdateHelper::logCheckUpdateError;
        dialCallbackHost.start();
    }

    public static void logCheckUpdateError(DialCallbackHost host, ChainNode node, Exception e) {
        e.printStackTrace();
    }

    /**
     * query from web
     */
    private FotaVersionResponse queryVersionFromNet(DeviceInfo device, NetParam param) {
        // Fallback with code -1 and null data, returned on every failure path.
        FotaVersionResponse versionResponse = new FotaVersionResponse();
        versionResponse.code = -1;
        FotaVersionRequest versionRequest = new FotaVersionRequest();
        versionRequest.for_watch = device.name;
        versionRequest.mac = device.address;

        //request from web
        HttpPostJsonClient client = new HttpPostJsonClient();
        client.url = "https://update.example:7666/api/v1/fota-manager/user/latest-version-info-query";
        client.setParam(param);

        Gson json = new Gson();
        client.jsonText = json.toJson(versionRequest);

        HttpPostJsonClient.JsonResult jsonResult = client.postSync();
        // A canceled call, any status other than 200, or a recorded exception all count as
        // failure.
        if (jsonResult.canceled
                || jsonResult.responseCode != 200
                || jsonResult.exception != null) {
            Logger2.log("get from web failed: " + jsonResult.exception);
            return versionResponse;
        }

        if (jsonResult.jsonText != null && !jsonResult.jsonText.isEmpty()) {
            FotaVersionResponse netResponse = jsonResult.parse(json, FotaVersionResponse.class);
            // A parsed reply counts only when its code is 0; for example, code 1 falls back to the
            // -1 response.
            if (netResponse == null || netResponse.code != 0) {
                Logger2.log("get from web failed: data error, or code is not 0");
                return versionResponse;
            }
            return netResponse;

        } else {
            Logger2.log("get from web failed: server return error");
        }

        return versionResponse;
    }

    /**
     * process the reply of query watch version
     */
    public static void handleWatchVersionReply(YFWatchUpdateHelper vm, DeviceInfo device, boolean success, VersionInfo versionBin) {
        // Success stores the full version and releases the wait, while failure leaves the flag
        // unset and issues a second query whose callback releases it instead.
        if (success) {
            // A success with no version object sets null; the reply still ends the waiting loop in
            // checkUpdate.
            vm.mVersionBean.versionWatch = (versionBin != null) ? versionBin.getFullVersion() : null;
            vm.mWatchReplied = true;
            vm._version.postValue(vm.mVersionBean);
        } else {
            // on failure, query the version again
            WatchUpdateManager.getInstance().queryVersion(
                    device,
                    1,
                    (retrySuccess, deviceVersion) -> applyWatchVersionCallback(vm, retrySuccess, deviceVersion));
        }
    }

    /**
     * query watch version from the device
     */
    public void queryVersionFromWatch(DeviceInfo device) {
        // Passes this helper into the static reply handler, which sets the flag that checkUpdate
        // waits on.
        WatchUpdateManager.getInstance().queryVersionInfo(
                device,
                (success, versionInfo) -> handleWatchVersionReply(this, device, success, versionInfo));
    }

    public void updateNow() {

    }

    public static void applyWatchVersionCallback(YFWatchUpdateHelper vm, boolean success, DeviceVersion versionBin) {
        // Sets the flag whatever retrySuccess is, so checkUpdate stops waiting even when the
        // second query fails; a missing version leaves versionWatch null and the server step then
        // skips the merge.
        vm.mVersionBean.versionWatch = (versionBin != null) ? versionBin.version : null;
        vm.mWatchReplied = true;
        vm._version.postValue(vm.mVersionBean);
    }

    public void reset() {
        // Posting null clears what observers see without touching mVersionBean.
        _version.postValue(null);
    }

}
