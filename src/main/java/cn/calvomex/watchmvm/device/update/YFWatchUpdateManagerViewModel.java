/*
 * Runs a watch firmware update in two background chains: one asks a server for the newest version,
 * and the other downloads the firmware archive and installs it on the device. Each chain is a
 * DialCallbackHost built from ChainNode steps and started on its own thread. The thread is kept in
 * a field that acts as a run-once guard until the finish callback clears it. The steps share the
 * user id, token and device set through the fluent setters, and report to the UI only through
 * LiveData and the two volatile progress counters. setDevice must be called before either chain
 * starts, because every step reads device fields.
 */
package cn.calvomex.watchmvm.device.update;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.calvomex.watchmvm.common.FileHelper;
import cn.calvomex.watchmvm.common.ObjWrapper;
import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.DownloadClient;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import chain.ChainAction;
import chain.ChainNode;
import chain.DialCallbackHost;
import threads.ThreadPools;
import device.DeviceInfo;
import app.watch.update2.DataUpdateCallback;
import app.watch.update2.DataUpdateListener;
import app.watch.update2.DeviceVersion;
import app.watch.update2.WatchUpdateManager;
import app.watch.update2.WatchUpdateManager.DataUpdateBean;
import com.google.gson.Gson;
import logging.Logger2;

public class YFWatchUpdateManagerViewModel extends AndroidViewModel {
    public YFWatchUpdateManagerViewModel(Application application) {
        super(application);
    }

    private String userId;
    private String userToken;
    private DeviceInfo device;

    /**
     * Non-null while the version query chain is running; queryNewestRomVersionInfo refuses to
     * start a second one until onQueryRomVersionResult sets this back to null.
     */
    private Thread queryRomVersionInfoFromServerTask = null;
    private Thread downloadInstallTask = null;

    /**
     * Percent values from 0 to 100 that observers read when they receive a downloading or
     * installing status; they carry no LiveData of their own.
     */
    public volatile int downloadProgressValue = 0;
    public volatile int installProgressValue = 0;

    /**
     * Holds the server reply on success, or a bare response whose code is -1 for a transport
     * failure or -2 for an unusable reply, so observers can tell the cases apart by code.
     */
    public final MutableLiveData<FotaVersionResponse> newestVersionInfo =
            new MutableLiveData<>(null);

    public final MutableLiveData<YFWatchUpdateOptionsStatus> updateOptionStatus =
            new MutableLiveData<>(null);

    /** Bridges for app.watch.update.WatchUpdateCallback, which reaches these steps by these names. */
    public static void clearQueryRomVersionTask(YFWatchUpdateManagerViewModel vm, DialCallbackHost dialHost) {
        vm.onQueryRomVersionResult(dialHost);
    }

    public static void clearDownloadInstallTask(YFWatchUpdateManagerViewModel vm, DialCallbackHost dialHost) {
        vm.onDownloadAndInstallEnd(dialHost);
    }

    /**
     * Finish callback of the download chain; clearing the field lets downloadAndInstall start
     * again.
     */
    private void onDownloadAndInstallEnd(DialCallbackHost dialHost) {
        downloadInstallTask = null;
    }

    public void downloadAndInstall(FotaVersionResponse versionResponse) {
        // The check of downloadInstallTask and its assignment happen under the same lock, so two
        // fast calls cannot both start a chain.
        synchronized (this) {
            if (downloadInstallTask != null) {
                Logger2.warn("task is running");
                return;
            }

            // The version response is the chain's first input: DownloadRomFileFromServer takes it,
            // and the path it returns becomes InstallRomTask's input, so the order of the two adds
            // matters.
            DialCallbackHost dialHost = new DialCallbackHost<>(versionResponse);

            DownloadRomFileFromServer downloadRomFileFromServer =
                    new DownloadRomFileFromServer();
            dialHost.nodes.add(downloadRomFileFromServer);

            InstallRomTask installRomTask = new InstallRomTask();
            dialHost.nodes.add(installRomTask);

            synchronized (dialHost) {
                dialHost.finishCallback = this::onDownloadAndInstallEnd;
            }

            // start() returns the running thread, which doubles as the busy marker until
            // onDownloadAndInstallEnd runs.
            downloadInstallTask = dialHost.start();
        }
    }

    private void onQueryRomVersionResult(DialCallbackHost dialHost) {
        queryRomVersionInfoFromServerTask = null;
    }

    /**
     * Same single-run guard as downloadAndInstall, but the chain has one node and a null input;
     * its result comes back only through newestVersionInfo.
     */
    public void queryNewestRomVersionInfo() {
        synchronized (this) {
            if (queryRomVersionInfoFromServerTask != null) {
                Logger2.warn("task is running");
                return;
            }

            DialCallbackHost dialHost = new DialCallbackHost<>(null);

            QueryRomVersionInfoFromServer queryRomVersionInfoFromServer =
                    new QueryRomVersionInfoFromServer();
            dialHost.nodes.add(queryRomVersionInfoFromServer);

            synchronized (dialHost) {
                dialHost.finishCallback = this::onQueryRomVersionResult;
            }

            queryRomVersionInfoFromServerTask = dialHost.start();
        }
    }

    public YFWatchUpdateManagerViewModel setDevice(DeviceInfo device) {
        this.device = device;
        return this;
    }

    public YFWatchUpdateManagerViewModel setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public YFWatchUpdateManagerViewModel setUserToken(String userToken) {
        this.userToken = userToken;
        return this;
    }

    public class QueryRomVersionInfoFromServer
            extends ChainNode<Object, Object> {

        private QueryRomVersionInfoFromServer() {}

        private long getFileSize(String url) {
            DownloadClient downloadClient = new DownloadClient();
            downloadClient.uToken = userToken;
            downloadClient.uid = userId;
            downloadClient.apiAccessToken = downloadClient.appId = AppIds.appIdForUser;
            return downloadClient.getFileSize(url);
        }

        /**
         * Runs on the chain thread after a 1.5 s pause, posts the device name and address as JSON,
         * and always returns null, because its result is published only through postValue, which
         * is meant for background threads.
         */
        @Override
        public Object onNode(Object input) throws InterruptedException {
            TimeUnit.MILLISECONDS.sleep(1500);
            Gson jsonConverter = new Gson();
            FotaVersionRequest request = new FotaVersionRequest();
            request.for_watch = device.name;
            request.mac = device.address;

            HttpPostJsonClient httpPostJsonClient = new HttpPostJsonClient();
            httpPostJsonClient.apiAccessToken = httpPostJsonClient.appId = AppIds.appIdForUser;
            httpPostJsonClient.url = "https://fota.vendor.example:7666/api/v1/fota-manager/user/latest-version-info-query";
            httpPostJsonClient.uid = userId;
            httpPostJsonClient.uToken = userToken;
            httpPostJsonClient.jsonText = jsonConverter.toJson(request);
            HttpPostJsonClient.JsonResult jsonResult = httpPostJsonClient.postSync();
            FotaVersionResponse param = new FotaVersionResponse();

            // A canceled request, an exception or an empty body all count as transport failure and
            // map to code -1 before any parsing is tried.
            if (jsonResult.canceled
                    || jsonResult.exception != null
                    || TextUtils.isEmpty(jsonResult.jsonText)) {
                param.code = -1;
                newestVersionInfo.postValue(param);
                return null;
            }

            FotaVersionResponse response = jsonResult.parse(jsonConverter, FotaVersionResponse.class);
            // A parse that yields null or a server code other than 0 maps to -2; only a reply with
            // code 0 is posted as is.
            if (response == null
                    || response.code != 0) {
                param.code = -2;
                newestVersionInfo.postValue(param);
                return null;
            }
            newestVersionInfo.postValue(response);
            return null;
        }
    }

    public class DownloadRomFileFromServer
            extends ChainNode<FotaVersionResponse, String> {

        private DownloadRomFileFromServer() {}

        /**
         * The separator is appended before the prefix test so that a sibling such as
         * fota_download2 does not count as inside fota_download; canonical paths resolve any ..
         * segments in the name first, and an IOException counts as outside.
         */
        private boolean isInsideDirectory(File dir, File file) {
            try {
                String dirPath = dir.getCanonicalPath() + File.separator;
                return file.getCanonicalPath().startsWith(dirPath);
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * Maps bytes to a percent and only ever raises the stored value; for example, 500 of 2000
         * bytes gives 25, and a later report of 20 leaves 25 in place.
         */
        public void onDownloadProgress(long totalSize, long downloadSize) {
            int newProgress = (int) (downloadSize * 100 / totalSize);
            if (newProgress > downloadProgressValue) {
                downloadProgressValue = newProgress;
            }
            updateOptionStatus.postValue(YFWatchUpdateOptionsStatus.downloading);
        }

        /**
         * Each failure path posts downloadFailed and sets action to ChainAction.finishChain. After
         * a failed download, the path is still returned with finishChain set.
         */
        @Override
        public String onNode(FotaVersionResponse param) throws InterruptedException {
            Logger2.info("start to download rom file from server");
            TimeUnit.MILLISECONDS.sleep(1500);
            updateOptionStatus.postValue(YFWatchUpdateOptionsStatus.downloading);
            if (param.data == null) {
                Logger2.error("参数错误");
                updateOptionStatus.postValue(YFWatchUpdateOptionsStatus.downloadFailed);
                action = ChainAction.finishChain;
                return null;
            }
            // All downloads go to fota_download under the app cache directory, which is created on
            // first use.
            File target = new File(getApplication().getCacheDir().getAbsoluteFile() + "/fota_download");
            if (!target.exists() && !target.mkdirs()) {
                Logger2.error("创建fota下载缓存目录失败");
                updateOptionStatus.postValue(YFWatchUpdateOptionsStatus.downloadFailed);
                action = ChainAction.finishChain;
                return null;
            }

            File downloadDir = target;
            // Spaces in the server-given file name become underscores, so "rom v2.zip" is saved as
            // "rom_v2.zip"; a name that resolves outside the folder, such as one with ../, is
            // rejected below.
            target = new File(target.getAbsolutePath() + "/" + param.data.name.replace(" ", "_"));
            if (!isInsideDirectory(downloadDir, target)) {
                Logger2.error("invalid rom file name");
                updateOptionStatus.postValue(YFWatchUpdateOptionsStatus.downloadFailed);
                action = ChainAction.finishChain;
                return null;
            }
            // A file left from an earlier download with the same name is removed before the new
            // one is written.
            if (target.exists()) target.delete();

            String downloadUrl = param.data.download_url;
            DownloadClient downloadClient = new DownloadClient();
            downloadClient.uToken = userToken;
            downloadClient.uid = userId;
            downloadClient.apiAccessToken = downloadClient.appId = AppIds.appIdForUser;
            downloadClient.callback = this::onDownloadProgress;
            if (downloadClient.download(downloadUrl, target.getAbsolutePath())) {
                Logger2.info("download rom file success");
                TimeUnit.MILLISECONDS.sleep(1000);
                updateOptionStatus.postValue(YFWatchUpdateOptionsStatus.downloadSuccess);
            } else {
                Logger2.warn("download rom file failed");
                updateOptionStatus.postValue(YFWatchUpdateOptionsStatus.downloadFailed);
                action = ChainAction.finishChain;
            }
            return target.getAbsolutePath();
        }
    }

    public class InstallRomTask
            extends ChainNode<String, Object> {

        /**
         * Byte totals across all data items chosen for install; the progress listener divides one
         * by the other, so both are reset at the start of onNode.
         */
        private long allByteSize = 0;
        private long updatedByteSize = 0;

        private InstallRomTask() {}

        /**
         * Blocks the chain thread, polling every 50 ms, until the device callback sets opFlag. If
         * the query fails, the default of 480 is returned unchanged.
         */
        private int getPayloadLen() throws InterruptedException {
            ObjWrapper<Integer> payLoadLen = new ObjWrapper<>(480);
            ObjWrapper<Boolean> opFlag = new ObjWrapper<>(null);
            WatchUpdateManager.getInstance()
                    .queryNumber(device, (result, length) -> onPayloadLengthResult(payLoadLen, opFlag, result, length));
            while (opFlag.getObj() == null) {
                TimeUnit.MILLISECONDS.sleep(50L);
            }
            Logger2.info(new StringBuilder("payload length is : ").append(payLoadLen.getObj()).toString());
            return payLoadLen.getObj();
        }

        /**
         * Returns false when no device is set, which makes onNode skip every item other than the
         * ROM image.
         */
        private boolean judgeNeedUpdate(DataUpdateBean dataUpdateBean) {
            if (device == null)
                return false;
            // data type 1 is the ROM image itself, which is always installed
            if (dataUpdateBean.dataType == 1) {
                return true;
            }
            // The callback fills this reference and the loop waits for it. SystemClock.sleep
            // ignores interrupts, so this wait does not end when the thread is interrupted.
            AtomicReference<Boolean> result = new AtomicReference<>();
            WatchUpdateManager.getInstance()
                    .queryVersion(device, dataUpdateBean.dataType,
                            (opResult, deviceVersion) -> onJudgeNeedUpdateResult(result, dataUpdateBean, opResult, deviceVersion));
            while (result.get() == null) {
                SystemClock.sleep(100);
            }
            return result.get();
        }

        /**
         * Sends the item's header through DataUpdateHeaderTask on the shared executor, then polls
         * every 50 ms for the success or fail callback; an interrupt while waiting is logged and
         * counts as failure.
         */
        private boolean requestUpdate(DataUpdateBean bean) {
            ObjWrapper<Boolean> result = new ObjWrapper<>(null);
            DataUpdateCallback dataUpdateCallback = new DataUpdateCallback() {
                @Override
                public void onDataUpdateSuccess(DataUpdateBean bean) {
                    result.setObj(true);
                }

                @Override
                public void onDataUpdateFail(DataUpdateBean bean, int errCode, Exception error) {
                    result.setObj(false);
                }
            };
            ThreadPools.getInstance().getExecutor()
                    .execute(new WatchUpdateManager.DataUpdateHeaderTask(device, bean, dataUpdateCallback));
            try {
                while (result.getObj() == null) {
                    TimeUnit.MILLISECONDS.sleep(50L);
                }
                return result.getObj();
            } catch (Exception e) {
                Logger2.exception("request fota: ", e);
                return false;
            }
        }

        /**
         * Installs one item and waits for its final callback. The listener is set on the singleton
         * manager under its lock, and clearExtraListener in finally runs whether the wait ends in
         * success, failure or interrupt.
         */
        private boolean installUpdateBean(DataUpdateBean dataUpdateBean) {
            ObjWrapper<Boolean> objWrapper = new ObjWrapper<>(null);
            WatchUpdateManager updateManager = WatchUpdateManager.getInstance();
            DataUpdateListener dataUpdateListener = new DataUpdateListener() {

                // A fresh listener is made per item, so this starts at 0 for each item while
                // updatedByteSize keeps counting across items.
                private long mLastDownloadSize = 0;
                private int lastProgress = -1;

                @Override
                public void onDataUpdateStart(String s) {

                }

                @Override
                public void onDataUpdateProgress(DataUpdateBean dataUpdateBean, long pos, long total) {
                    // Adds only the bytes sent since the last report. For example, with items of
                    // 1000 and 3000 bytes, allByteSize is 4000 and the first item finishing gives
                    // 1000 of 4000, or 25 percent. The double math keeps the product from
                    // overflowing a long.
                    updatedByteSize = updatedByteSize + pos - mLastDownloadSize;
                    mLastDownloadSize = pos;
                    int newProgress = (int) (updatedByteSize * 100d / allByteSize);
                    Logger2.info("progress:\n" + pos + "/" + total
                            + " --- " + updatedByteSize + "/" + allByteSize
                            + " --- " + newProgress + "%");
                    // Status is posted only when the whole percent grows, not on every byte
                    // report.
                    if (newProgress > lastProgress) {
                        lastProgress = newProgress;
                        installProgressValue = newProgress;
                        updateOptionStatus.postValue(YFWatchUpdateOptionsStatus.installing);
                    }
                }

                @Override
                public void onDataUpdateSuccess(DataUpdateBean dataUpdateBean) {
                    Logger2.info("onDataUpdateSuccess: success");
                    objWrapper.setObj(true);
                }

                @Override
                public void onDataUpdateFail(DataUpdateBean dataUpdateBean, int errCode, Exception e) {
                    Logger2.warn("onDataUpdateSuccess: failed");
                    objWrapper.setObj(false);
                }

                public void onPause(DataUpdateBean dataUpdateBean) {

                }
            };
            synchronized (updateManager) {
                updateManager.listener = dataUpdateListener;
            }
            WatchUpdateManager.getInstance()
                    .startUpdate(device, dataUpdateBean);

            boolean result = false;
            try {
                while (objWrapper.getObj() == null) {
                    TimeUnit.MILLISECONDS.sleep(50);
                }
                result = objWrapper.getObj();
            } catch (Exception e) {
                Logger2.exception("execute fota: ", e);
            } finally {
                WatchUpdateManager.getInstance()
                        .clearExtraListener();
            }
            return result;
        }

        /**
         * Items go one at a time, header request before data, and the first failure of either step
         * stops the loop and returns false, leaving later items unsent.
         */
        private boolean installUpdateBeanList(List<DataUpdateBean> dataUpdateBeans) {
            try {
                for (DataUpdateBean bean : dataUpdateBeans) {
                    if (!requestUpdate(bean)) {
                        return false;
                    }
                    if (!installUpdateBean(bean)) {
                        return false;
                    }
                }
                return true;
            } catch (Exception e) {
                Logger2.exception("install: ", e);
                return false;
            }
        }

        /**
         * Returns null on any failure, which onNode treats the same as an archive with nothing in
         * it.
         */
        private List<DataUpdateBean> unzipAndGetUpdateBeanList(String romFilePath) {
            try {
                File romZipFile = new File(romFilePath);
                if (!romZipFile.exists()) {
                    return null;
                }
                File extractDir = new File(getApplication().getCacheDir() + "/fota_unzip");
                // Only files one level deep are removed, and the folder itself is deleted only if
                // that leaves it empty; mkdirs then makes sure it exists either way.
                if (extractDir.exists()) {
                    // remove files left from an earlier update so they are not installed again
                    File[] staleFiles = extractDir.listFiles();
                    if (staleFiles != null) {
                        for (File staleFile : staleFiles) {
                            staleFile.delete();
                        }
                    }
                    extractDir.delete();
                }
                extractDir.mkdirs();
                ZipFile zipFile = new ZipFile(romZipFile);
                Enumeration<? extends ZipEntry> zipFileEnum = zipFile.entries();
                while (zipFileEnum.hasMoreElements()) {
                    ZipEntry zipEntry = zipFileEnum.nextElement();
                    if (zipEntry.isDirectory()) {
                        continue;
                    }
                    // Only the last path segment of each entry is kept, so nested folders are
                    // flattened, and two entries with the same file name leave only the later one
                    // on disk.
                    String[] zipFiles = zipEntry.getName().split("/");
                    File target = new File(extractDir, zipFiles[zipFiles.length - 1]);
                    try (InputStream zipEntryInput = zipFile.getInputStream(zipEntry);) {
                        FileOutputStream fileOutputStream = new FileOutputStream(target);
                        FileHelper.copy(zipEntryInput, fileOutputStream);
                        fileOutputStream.close();
                        Logger2.info(target.getAbsolutePath());
                    }
                }

                File[] childFileArray = extractDir.listFiles();
                if (childFileArray == null || childFileArray.length <= 0) {
                    return null;
                }

                // the ROM image (data type 1) is put at the end of the list
                DataUpdateBean keypoint = null;
                List<DataUpdateBean> result = new ArrayList<>(childFileArray.length);
                // Each file becomes a bean with type -1 until readHeader reads its header; every
                // non-ROM item is added in listing order, and the item with data type 1 is held
                // back.
                for (File item : childFileArray) {
                    if (!item.isDirectory()) {
                        DataUpdateBean dataUpdateBean = new DataUpdateBean(
                                -1,
                                false,
                                item.getAbsolutePath());
                        FileInputStream headerStream = new FileInputStream(item);
                        dataUpdateBean.readHeader(headerStream);
                        headerStream.close();
                        if (dataUpdateBean.dataType != 1) {
                            result.add(dataUpdateBean);
                        } else {
                            keypoint = dataUpdateBean;
                        }
                    }
                }
                // If several files report data type 1, only the last one seen is kept and added at
                // the end.
                if (keypoint != null) {
                    result.add(keypoint);
                }
                return result;
            } catch (Exception e) {
                Logger2.exception("failed", e);
                return null;
            }
        }

        /**
         * Takes the downloaded archive path, unpacks it, keeps only items the device needs, then
         * installs them in order while posting installPreparing, installing and a final success or
         * failure status.
         */
        @Override
        public Object onNode(String param) throws InterruptedException {
            Logger2.info("start to fota");
            TimeUnit.MILLISECONDS.sleep(1000);
            updateOptionStatus.postValue(YFWatchUpdateOptionsStatus.installPreparing);
            List<DataUpdateBean> dataUpdateBeanList = unzipAndGetUpdateBeanList(param);
            if (dataUpdateBeanList == null || dataUpdateBeanList.isEmpty()) {
                Logger2.warn("fota failed: unzip file failed");
                updateOptionStatus.postValue(YFWatchUpdateOptionsStatus.installFailed);
                return null;
            }

            allByteSize = 0;
            updatedByteSize = 0;

            // The payload length is asked for once and set as the frame length of every item that
            // will be sent.
            int payLoadLen = getPayloadLen();

            List<DataUpdateBean> needUpdateList = new ArrayList<>(dataUpdateBeanList.size());
            for (DataUpdateBean bean : dataUpdateBeanList) {
                if (judgeNeedUpdate(bean)) {
                    bean.frameLength = payLoadLen;
                    // Only items that will be installed add to allByteSize, so the progress
                    // percent counts only what is actually sent.
                    allByteSize += bean.size;
                    Logger2.info("need update: " + bean);
                    needUpdateList.add(bean);
                } else {
                    Logger2.info("no need update: " + bean);
                }
            }

            Logger2.info(new StringBuilder("allByteSize=").append(allByteSize).toString());

            // Sorting and copying back into dataUpdateBeanList keeps the ROM image as the last
            // item installed, after all other data.
            needUpdateList.sort(InstallRomTask::compareUpdatePriority);
            dataUpdateBeanList.clear();
            dataUpdateBeanList.addAll(needUpdateList);

            updateOptionStatus.postValue(YFWatchUpdateOptionsStatus.installing);
            TimeUnit.MILLISECONDS.sleep(1500);
            // With an empty need-update list the loop does nothing and returns true, so
            // installSuccess is posted when nothing needed installing.
            if (installUpdateBeanList(dataUpdateBeanList)) {
                Logger2.info("foat success");
                updateOptionStatus.postValue(YFWatchUpdateOptionsStatus.installSuccess);
            } else {
                Logger2.warn("foat failed");
                updateOptionStatus.postValue(YFWatchUpdateOptionsStatus.installFailed);
            }

            return null;
        }

        // sorts the ROM image (data type 1) after all other update data
        public static int compareUpdatePriority(DataUpdateBean o1, DataUpdateBean o2) {
            if (o1.dataType == 1) {
                return 1;
            }
            if (o2.dataType == 1) {
                return -1;
            }
            return 0;
        }

        // the reported payload length is aligned down to a multiple of 512
        public static void onPayloadLengthResult(ObjWrapper<Integer> payloadLength,
                                                  ObjWrapper<Boolean> opFlag,
                                                  boolean result,
                                                  Integer payloadLen) {
            // The reported value replaces the 480 default and is then aligned down, for example
            // 1000 becomes 1000 - 488 = 512. A failed query leaves 480 but still sets opFlag,
            // which releases the waiting loop.
            if (result && payloadLen != null) {
                payloadLength.setObj(payloadLen);
                payloadLength.setObj(payloadLength.getObj() - (payloadLen % 512));
            }
            opFlag.setObj(result);
        }

        /**
         * A failed query or a missing device version counts as no update needed. Otherwise the
         * item is needed only when compareVersions returns a positive value for the file's version
         * against the device's.
         */
        public static void onJudgeNeedUpdateResult(AtomicReference<Boolean> result,
                                                    DataUpdateBean dataUpdateBean,
                                                    boolean opResult,
                                                    DeviceVersion deviceVersion) {
            if (!opResult || deviceVersion == null) {
                result.set(false);
                return;
            }

            boolean needUpdate = 0 < cn.calvomex.www.aodwatch.JaltaLorObserver.compareVersions(dataUpdateBean.version, deviceVersion.version);
            result.set(needUpdate);
        }
    }

}
