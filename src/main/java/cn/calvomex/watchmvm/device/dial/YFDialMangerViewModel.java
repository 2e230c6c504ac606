/*
 * Drives a smartwatch's dial (watch face) list, install, delete and display actions from a view
 * model by running chains of nodes that each talk to the watch over Bluetooth or to an HTTP dial
 * service. Each public entry point builds one DialCallbackHost, fills its nodes list in run order,
 * attaches a DialQueryDispatcher as the finish callback and starts it; a static on...Done hook
 * then clears the matching task field so the same kind of request can run again. Nodes block their
 * own thread by polling volatile flags every 50 ms until a packet listener or SDK callback fills
 * in a result. Progress and results reach the UI only through the three LiveData fields, using
 * postValue. The device, user id and token setters must be called before any task starts, because
 * every node reads those fields.
 */
package cn.calvomex.watchmvm.device.dial;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.DownloadClient;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;
import com.dalberix.www.yfbluetoothsdk.data.base.YFWatchDataPack;

import app.watch.dispatch.BluetoothHelper2;
import chain.ChainAction;
import chain.ChainNode;
import chain.DialCallbackHost;
import taltanex.DialDeleteTask;
import taltanex.DialDisplaySetTask;
import taltanex.DialFreeNumberTask;
import taltanex.TaltaNexListener;
import taltanex.TaltaNexForwarder;
import taltanex.DialRecord;
import taltanex.RawDialInfoListTask;
import taltanex.RawDialInfoQueryTask;
import dial.query.DialQueryDispatcher;
import dial.query.DialQueryHolder;
import app.dispatch.CallbackDispatcher;
import com.google.gson.Gson;
import callback.CallbackHolder;
import logging.Logger2;
import packet.OutgoingPacket;
import threads.ThreadPools;
import device.DeviceInfo;
import app.watch.update2.WatchUpdateManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/**
 * 表盘管理器，已提供的功能如下：
 * <br/>1. 下载表盘
 * <br/>2. 安装表盘
 * <br/>3. 查询设备中的表盘信息
 * <br/>4. 删除表盘
 * <br/>5. 设置表盘为显示状态
 */
public class YFDialMangerViewModel extends AndroidViewModel {
    /**
     * Target watch for every packet and for the request body's model name and address; set through
     * setDevice.
     */
    private DeviceInfo device;
    /**
     * Sent with every HTTP request and download as the uid; set through setUserId.
     */
    private String userId;
    /**
     * Sent with every HTTP request and download as the uToken; set through setUserToken.
     */
    private String userToken;
    /**
     * Dial records read from the watch; only a fully successful QueryRawDialInfoFromDevice run
     * replaces it, and it stays null until one does.
     */
    private List<DialRecord> rawDialInfoList;
    /**
     * Merged watch and server list built by the mine query; DialDisplaySetter later rewrites its
     * displaying flags in place and posts it again.
     */
    private List<YFWatchDialInfoForMine> mineList;
    /**
     * Recommend list built by the recommend query;
     * removeDialInfoForRecommendAfterInstallDialIntoDevice shrinks it in place.
     */
    private List<YFWatchDialInfoForRecommend> recommendList;
    /**
     * 以下字段，分别与一个从服务器查询表盘信息、安装表盘、删除表盘、设置表盘为显示状态的任务相关联
     * 当任务执行时，持有对应的字段；当任务执行完毕时，对应字段为空
     * <p>
     * 以此确保以下的四大功能，一次至多只有一个任务一直在运行（同一时间只处理一个用户请求）
     */
    private DialCallbackHost<Object> queryForMineFromServerTask = null;
    /**
     * Same one-at-a-time guard as the field above, for the recommend query.
     */
    private DialCallbackHost<Object> queryForRecommendFromServerTask = null;
    /**
     * Guard for the install chain; its payload is the caller's options object, which every node
     * mutates and reposts.
     */
    private DialCallbackHost<YFWatchDialInfoOptions> installDialTask = null;
    private DialCallbackHost<YFWatchDialInfoOptions> deleteDialTask = null;
    private DialCallbackHost<YFWatchDialInfoOptions> settingDialForDisplayingTask = null;
    /**
     * Holds null until a mine query has finished; an empty list, not null, is posted when the
     * server returns no dials.
     */
    public final MutableLiveData<List<YFWatchDialInfoForMine>> dialInfoListForMine = new MutableLiveData<>(null);
    public final MutableLiveData<List<YFWatchDialInfoForRecommend>> dialInfoListForRecommend = new MutableLiveData<>(null);
    /**
     * Starts with a blank options object; nodes post their own options instance into it at each
     * step, so observers see the latest step's object.
     */
    public final MutableLiveData<YFWatchDialInfoOptions> dialOptions = new MutableLiveData<>(new YFWatchDialInfoOptions());

    public YFDialMangerViewModel(Application application) {
        super(application);
    }

    /**
     * 此方法已设为异步执行
     * <p>
     * 查询并展示此用户名下的表盘
     * <br/>
     * 结果通过 dialInfoListForMine 获取
     */
    public void queryForMineFromServer() {
        // Creating the task and starting it happen under the view model lock, so two concurrent
        // calls cannot both see a null field and start two chains.
        Logger2.info("called");
        synchronized (YFDialMangerViewModel.this) {
            if (queryForMineFromServerTask != null) {
                Logger2.warn("this task is running");
                return;
            }
            // The mine chain has no input payload; the device node returns the displaying id, and
            // the server node's onNode takes that Long.
            queryForMineFromServerTask = new DialCallbackHost<>(null);
            queryForMineFromServerTask.nodes.add(new QueryRawDialInfoFromDevice());
            queryForMineFromServerTask.nodes.add(new QueryDialInfoFromServerForMine());
            synchronized (queryForMineFromServerTask) {
                // The dispatcher gets this view model and a code; the five entry points use the
                // codes 4, 3, 0, 1 and 2, one per task kind.
                queryForMineFromServerTask.finishCallback = new DialQueryDispatcher(this, 4);
            }
            queryForMineFromServerTask.start();
        }
    }

    /**
     * The task argument is not consulted; the field is simply reset so a later call may start a
     * fresh chain.
     */
    private void clearMineQueryTask(DialCallbackHost<Object> task) {
        queryForMineFromServerTask = null;
    }

    /**
     * Static hook called once a mine chain has finished, which reopens queryForMineFromServer to
     * new calls.
     */
    public static void onMineQueryTaskDone(YFDialMangerViewModel viewModel, DialCallbackHost<Object> task) {
        viewModel.clearMineQueryTask(task);
    }

    /**
     * 此方法已设为异步执行
     * <p>
     * 查询并推荐可用的表盘给用户
     * <br/>
     * 结果通过 dialInfoListForRecommend 获取
     */
    public void queryForRecommendFromServer() {
        Logger2.info("called");
        synchronized (YFDialMangerViewModel.this) {
            if (queryForRecommendFromServerTask != null) {
                Logger2.warn("this task is running");
                return;
            }
            queryForRecommendFromServerTask = new DialCallbackHost<>(null);
            queryForRecommendFromServerTask.nodes.add(new QueryDialInfoFromServerForRecommend());
            synchronized (queryForRecommendFromServerTask) {
                queryForRecommendFromServerTask.finishCallback = new DialQueryDispatcher(this, 3);
            }
            queryForRecommendFromServerTask.start();
        }
    }

    private void clearRecommendQueryTask(DialCallbackHost<Object> task) {
        queryForRecommendFromServerTask = null;
    }

    public static void onRecommendQueryTaskDone(YFDialMangerViewModel viewModel, DialCallbackHost<Object> task) {
        viewModel.clearRecommendQueryTask(task);
    }

    /**
     * Removes by equals from the cached list and reposts it; without an earlier recommend query
     * the list is null and nothing happens.
     */
    public void removeDialInfoForRecommendAfterInstallDialIntoDevice(YFWatchDialInfoForRecommend recommendInfo) {
        if (recommendList != null) {
            recommendList.remove(recommendInfo);
            dialInfoListForRecommend.postValue(recommendList);
        }
    }

    /**
     * 此方法已设为异步执行
     * <br/>
     * 安装表盘
     * <br/>
     * 安装进度通过 dialOptions 获取
     */
    public void installDial(YFWatchDialInfoOptions dialOptions) {
        Logger2.info("called");
        synchronized (YFDialMangerViewModel.this) {
            if (installDialTask != null) {
                Logger2.warn("this task is running");
                return;
            }
            // Install runs three nodes in this order: free slot count and payload length, then the
            // download, then the transfer to the watch.
            installDialTask = new DialCallbackHost<>(dialOptions);
            installDialTask.nodes.add(new DialFreeNumberPayloadLengthQuery());
            installDialTask.nodes.add(new DialDownloader());
            // DialInstaller reads localStorageAbsPath from the download step and payloadLen from
            // the first step, so this order must be kept.
            installDialTask.nodes.add(new DialInstaller());
            synchronized (installDialTask) {
                installDialTask.finishCallback = new DialQueryDispatcher(this, 0);
            }
            installDialTask.start();
        }
    }

    private void clearInstallDialTask(DialCallbackHost<YFWatchDialInfoOptions> task) {
        installDialTask = null;
    }

    public static void onInstallDialTaskDone(YFDialMangerViewModel viewModel, DialCallbackHost<YFWatchDialInfoOptions> task) {
        viewModel.clearInstallDialTask(task);
    }

    /**
     * 此方法已设为异步执行
     * <p>
     * 删除指定的表盘
     * <p>
     * 删除进度通过 dialOptions 获取
     */
    public void deleteDial(YFWatchDialInfoOptions dialOptions) {
        Logger2.info("called");
        synchronized (YFDialMangerViewModel.this) {
            if (deleteDialTask != null) {
                Logger2.warn("this task is running");
                return;
            }
            // Delete is a single node that sends the selected dial's timestamp to the watch.
            deleteDialTask = new DialCallbackHost<>(dialOptions);
            deleteDialTask.nodes.add(new DialDeleter());
            synchronized (deleteDialTask) {
                deleteDialTask.finishCallback = new DialQueryDispatcher(this, 1);
            }
            deleteDialTask.start();
        }
    }

    private void clearDeleteDialTask(DialCallbackHost<YFWatchDialInfoOptions> task) {
        deleteDialTask = null;
    }

    public static void onDeleteDialTaskDone(YFDialMangerViewModel viewModel, DialCallbackHost<YFWatchDialInfoOptions> task) {
        viewModel.clearDeleteDialTask(task);
    }

    /**
     * 此方法已设为异步执行
     * <p>
     * 设置指定的表盘为展示状态
     * <p>
     * 设置的进度通过 dialOptions 获取
     */
    public void settingDialForDisplaying(YFWatchDialInfoOptions dialOptions) {
        Logger2.info("called");
        synchronized (YFDialMangerViewModel.this) {
            if (settingDialForDisplayingTask != null) {
                Logger2.warn("this task is running");
                return;
            }
            // Display setting is a single node; on success it also updates the cached mine list.
            settingDialForDisplayingTask = new DialCallbackHost<>(dialOptions);
            settingDialForDisplayingTask.nodes.add(new DialDisplaySetter());
            synchronized (settingDialForDisplayingTask) {
                settingDialForDisplayingTask.finishCallback = new DialQueryDispatcher(this, 2);
            }
            settingDialForDisplayingTask.start();
        }
    }

    private void clearSettingDisplayTask(DialCallbackHost<YFWatchDialInfoOptions> task) {
        settingDialForDisplayingTask = null;
    }

    public static void onSettingDisplayTaskDone(YFDialMangerViewModel viewModel, DialCallbackHost<YFWatchDialInfoOptions> task) {
        viewModel.clearSettingDisplayTask(task);
    }

    /**
     * 查询设备中的表盘信息
     */
    public class QueryRawDialInfoFromDevice extends ChainNode<Object, Long> {
        /**
         * List delivered by the first packet's listener; null or empty counts as failure.
         */
        private List<DialRecord> dialInfoList;
        /**
         * Id delivered by the second packet's listener, or -1 when that reply reports failure.
         */
        private long displayingId;

        /**
         * Shared completion flag for both requests; onNode clears it before each send and polls it
         * until a callback sets it.
         */
        private volatile boolean finished = false;

        private QueryRawDialInfoFromDevice() {}

        /**
         * The ok flag is ignored here; success is judged only by whether the list is non-empty.
         */
        private void setDialInfoList(boolean ok, List<DialRecord> list) {
            dialInfoList = list;
            finished = true;
        }

        private void setDisplayingId(boolean ok, long id) {
            displayingId = ok ? id : -1;
            finished = true;
        }

        /**
         * Sends two requests to the watch one after another, first the dial list and then the
         * displaying id, waiting for each reply. Failure of either posts optionState 16 and ends
         * the chain with finishChain; success stores the list in rawDialInfoList, posts 15 and
         * returns the id.
         */
        @Override
        public Long onNode(Object _unused) throws InterruptedException {
            Logger2.info("start query dial info from device");
            YFWatchDialInfoOptions dialInfoOptionsForMine = new YFWatchDialInfoOptions();
            dialInfoOptionsForMine.optionState = 14;
            dialOptions.postValue(dialInfoOptionsForMine);
            // Reset before the send so a flag left over from an earlier run cannot end the wait
            // early.
            finished = false;
            taltanex.DialInstaller manager0 = taltanex.DialInstaller.getInstance();
            DialQueryHolder holder0 = new DialQueryHolder(this, 0);
            OutgoingPacket packet0 = new OutgoingPacket();
            YFWatchDataPack dataPack0 = packet0.packet;
            dataPack0.type = 33;
            dataPack0.id = 22;
            packet0.listener = new RawDialInfoListTask(manager0, packet0, holder0);
            // The reply arrives asynchronously through RawDialInfoListTask, which holds a
            // DialQueryHolder for this node; code 0 routes it to the list result.
            BluetoothHelper2.getInstance().sendData(device, packet0);
            // No timeout: if no reply ever arrives, this node's thread keeps polling and the task
            // field is never cleared.
            while (!finished)
                Thread.sleep(50);
            if (dialInfoList == null || dialInfoList.isEmpty()) {
                Logger2.warn("查询设备中的表盘信息失败！");
                dialInfoOptionsForMine.optionState = 16;
                dialOptions.postValue(dialInfoOptionsForMine);
                action = ChainAction.finishChain;
                return null;
            }
            // Only logs each record; the labels in the format string map, in order, to status,
            // timestamp, index and valid.
            for (DialRecord dialInfoInWatch : dialInfoList) {
                Logger2.info(String.format(Locale.getDefault(),
                        "YFDialInfoInWatch{idInWatch=%d, dialID=%d, versionCode=%d, isDefault=%b}",
                        dialInfoInWatch.status,
                        dialInfoInWatch.timestamp,
                        dialInfoInWatch.index,
                        dialInfoInWatch.valid));
            }
            // The second request reuses the same flag, so it must be cleared again before sending.
            finished = false;
            taltanex.DialInstaller manager1 = taltanex.DialInstaller.getInstance();
            // Holder code 1 routes this reply to the displaying id setter instead of the list
            // setter.
            DialQueryHolder holder1 = new DialQueryHolder(this, 1);
            OutgoingPacket packet1 = new OutgoingPacket();
            YFWatchDataPack dataPack1 = packet1.packet;
            dataPack1.type = 33;
            dataPack1.id = 32;
            packet1.listener = new RawDialInfoQueryTask(manager1, packet1, holder1);
            BluetoothHelper2.getInstance().sendData(device, packet1);
            while (!finished)
                Thread.sleep(50);
            if (displayingId == -1) {
                Logger2.warn("查询设备中的表盘信息失败！");
                dialInfoOptionsForMine.optionState = 16;
                dialOptions.postValue(dialInfoOptionsForMine);
                action = ChainAction.finishChain;
                return null;
            }
            Logger2.info("当前展示的表盘ID为：" + displayingId);
            // Saved only after both replies succeed, so the mine and recommend server queries
            // never see a half-finished read.
            rawDialInfoList = dialInfoList;
            dialInfoOptionsForMine.optionState = 15;
            dialOptions.postValue(dialInfoOptionsForMine);
            return displayingId;
        }

        /**
         * Static entry used by the reply handler for the list packet.
         */
        public static void onRawDialInfoResult(QueryRawDialInfoFromDevice task, boolean ok, List<DialRecord> result) {
            task.setDialInfoList(ok, result);
        }

        /**
         * Static entry used by the reply handler for the displaying id packet.
         */
        public static void onDisplayingIdResult(QueryRawDialInfoFromDevice task, boolean ok, long id) {
            task.setDisplayingId(ok, id);
        }
    }

    /**
     * 查询服务器中的表盘信息
     */
    public class QueryDialInfoFromServerForMine extends ChainNode<Long, Object> {
        private QueryDialInfoFromServerForMine() {}

        /**
         * Joins each watch record with the server's entry whose dialId, parsed as a long, equals
         * the record's timestamp, and marks it displaying when the timestamp equals the id passed
         * in. Records with no match keep a null inServer but stay in the list, so the posted list
         * has one entry per watch record.
         */
        @Override
        public Object onNode(Long displayingIdInWatch) {
            QueryDialInfoListFromServer query = new QueryDialInfoListFromServer(device, userToken, userId);
            // The two-variant query combines both endpoint results; here specify is true.
            QueryDialResponseData queryDialResponseData = query.query(true, rawDialInfoList);
            Logger2.info("表盘数量（设备中）：" + rawDialInfoList.size());
            Logger2.info("表盘数量（服务器配置）：" + (null == queryDialResponseData.dialInfoList ? 0 : queryDialResponseData.dialInfoList.length));
            // An empty or failed server reply posts an empty list and leaves mineList as it was.
            if (queryDialResponseData.dialInfoList == null || queryDialResponseData.dialInfoList.length <= 0) {
                dialInfoListForMine.postValue(new LinkedList<>());
                return null;
            }
            mineList = new LinkedList<>();
            for (DialRecord dialInfoInWatch : rawDialInfoList) {
                YFWatchDialInfoForMine dialInfoForMine = new YFWatchDialInfoForMine();
                dialInfoForMine.inWatch = dialInfoInWatch;
                // Example: with displaying id 1001 and watch timestamps 1001 and 1002, only the
                // first entry is marked displaying.
                dialInfoForMine.displaying = dialInfoInWatch.timestamp == displayingIdInWatch;
                for (YFWatchDialInfoInServer dialInfoInServer : queryDialResponseData.dialInfoList) {
                    // A server dialId that is not a decimal number makes Long.parseLong throw
                    // NumberFormatException.
                    if (dialInfoInWatch.timestamp == Long.parseLong(dialInfoInServer.dialId)) {
                        dialInfoForMine.inServer = dialInfoInServer;
                        break;
                    }
                }
                mineList.add(dialInfoForMine);
            }
            dialInfoListForMine.postValue(mineList);
            return null;
        }
    }

    /**
     * 查询服务器中，可供推荐的表盘信息
     */
    public class QueryDialInfoFromServerForRecommend extends ChainNode<Object, Object> {
        private QueryDialInfoFromServerForRecommend() {}

        @Override
        public Object onNode(Object _unused) {
            // Uses specify false and sends the watch's dials when a mine query has read them,
            // otherwise an empty list.
            QueryDialInfoListFromServer query = new QueryDialInfoListFromServer(device, userToken, userId);
            // rawDialInfoList may still be null if no mine query has completed yet; an empty list
            // is sent in that case.
            QueryDialResponseData queryDialResponseData = query.query(false,
                    rawDialInfoList == null ? new LinkedList<DialRecord>() : rawDialInfoList);
            Logger2.info("推荐表盘数量（服务器配置）：" + (null == queryDialResponseData.dialInfoList ? 0 : queryDialResponseData.dialInfoList.length));
            // Unlike the mine query, this checks code == 0; after merging, the code comes from the
            // first variant's result unless only the second variant returned a list.
            if (queryDialResponseData.code == 0 && queryDialResponseData.dialInfoList != null
                    && queryDialResponseData.dialInfoList.length > 0) {
                recommendList = new LinkedList<>();
                for (YFWatchDialInfoInServer dialInfoInServer : queryDialResponseData.dialInfoList) {
                    YFWatchDialInfoForRecommend dialInfoForRecommend = new YFWatchDialInfoForRecommend();
                    dialInfoForRecommend.inServer = dialInfoInServer;
                    recommendList.add(dialInfoForRecommend);
                }
                dialInfoListForRecommend.postValue(recommendList);
            } else {
                dialInfoListForRecommend.postValue(new LinkedList<>());
            }
            return null;
        }
    }

    public class DialDownloader extends ChainNode<YFWatchDialInfoOptions, YFWatchDialInfoOptions> {
        private DialDownloader() {}

        /**
         * Downloads the selected recommend dial into the app cache under dial_download and records
         * the file path on the options. Any failure posts optionState 4 and ends with finishChain;
         * success posts 3 and returns the same options.
         */
        @Override
        public YFWatchDialInfoOptions onNode(YFWatchDialInfoOptions dialInfoOptions) {
            Logger2.info("start to download dial file from server");
            dialInfoOptions.setOptionState(2);
            dialOptions.postValue(dialInfoOptions);
            // 确保文件存储目录存在
            File dialDownloadDirectory = new File(getApplication().getCacheDir().getAbsoluteFile() + "/dial_download");
            // mkdirs is tried only when the directory is missing; a false return is treated as
            // failure.
            if (!dialDownloadDirectory.exists()) {
                if (!dialDownloadDirectory.mkdirs()) {
                    Logger2.error("创建表盘下载缓存目录失败");
                    dialInfoOptions.setOptionState(4);
                    dialOptions.postValue(dialInfoOptions);
                    action = ChainAction.finishChain;
                    return null;
                }
            }
            Logger2.info(dialInfoOptions + "");
            // 下载文件到给定的路径下
            String dialDownloadFile = dialDownloadDirectory.getAbsolutePath() +
                    "/" + dialInfoOptions.recommend.inServer.dialFileName;
            // The file name comes from the server, so the joined path is checked to stay inside
            // the download directory before anything is written.
            if (!isInsideDirectory(dialDownloadDirectory, dialDownloadFile)) {
                Logger2.error("表盘文件名无效");
                dialInfoOptions.setOptionState(4);
                dialOptions.postValue(dialInfoOptions);
                action = ChainAction.finishChain;
                return null;
            }
            String downloadUrl = dialInfoOptions.recommend.inServer.downloadUrl;
            DownloadClient downloader = new DownloadClient();
            // Chained assignment: the access token and the app id both get AppIds.appIdForUser.
            downloader.apiAccessToken =
                    downloader.appId = AppIds.appIdForUser;
            downloader.uToken = userToken;
            downloader.uid = userId;
            // Runs synchronously on this node's thread; the boolean result alone decides success
            // or failure.
            if (downloader.download(downloadUrl, dialDownloadFile)) {
                Logger2.info("download dial file success");
                dialInfoOptions.setOptionState(3);
                dialInfoOptions.localStorageAbsPath = dialDownloadFile;
                dialOptions.postValue(dialInfoOptions);
                return dialInfoOptions;
            } else {
                Logger2.warn("download dial file failed");
                dialInfoOptions.setOptionState(4);
                dialOptions.postValue(dialInfoOptions);
                action = ChainAction.finishChain;
                return null;
            }
        }

        /**
         * Compares canonical paths, which resolves ".." and symbolic links; the separator suffix
         * keeps a sibling such as dial_download2 from passing as a prefix match. Example: a file
         * name of "../x" resolves to the cache directory itself plus x, so it fails the check. Any
         * IOException from canonicalisation counts as outside.
         */
        private boolean isInsideDirectory(File directory, String path) {
            try {
                String base = directory.getCanonicalPath();
                String target = new File(path).getCanonicalPath();
                return target.startsWith(base + File.separator);
            } catch (IOException e) {
                return false;
            }
        }
    }

    public class DialFreeNumberPayloadLengthQuery extends ChainNode<YFWatchDialInfoOptions, YFWatchDialInfoOptions> {
        /**
         * Three states: null while a reply is pending, then true or false; reset to null between
         * the two queries.
         */
        private volatile Boolean success = null;
        /**
         * Free dial slots reported by the watch; stays 0 when no reply updates it, which fails the
         * check below.
         */
        private int freeNumber = 0;

        private DialFreeNumberPayloadLengthQuery() {}

        /**
         * The count is stored even when ok is false; onNode then judges only the count.
         */
        private void setFreeNumber(boolean ok, int number) {
            freeNumber = number;
            success = ok;
        }

        /**
         * Rounds the reported length down to a multiple of 512. Example: 1300 becomes 1300 - 276 =
         * 1024. On failure or a null length, payloadLen keeps its previous value.
         */
        public void setPayloadLength(YFWatchDialInfoOptions dialInfoOptions, boolean ok, Integer payloadLen) {
            if (ok && payloadLen != null) {
                dialInfoOptions.payloadLen = payloadLen;
                // A length under 512 becomes 0.
                dialInfoOptions.payloadLen -= dialInfoOptions.payloadLen % 512;
            }
            success = ok;
        }

        /**
         * First asks the watch for free dial slots; with none, it posts optionState 1 and ends
         * with finishChain. It then asks WatchUpdateManager for the payload length and returns the
         * options, whether or not that query succeeded.
         */
        @Override
        public YFWatchDialInfoOptions onNode(YFWatchDialInfoOptions dialInfoOptions) throws InterruptedException {
            Logger2.info("start to query free number of dial in device");
            taltanex.DialInstaller manager = taltanex.DialInstaller.getInstance();
            CallbackHolder listener = new CallbackHolder(this);
            OutgoingPacket packet = new OutgoingPacket();
            YFWatchDataPack dataPack = packet.packet;
            dataPack.type = 33;
            dataPack.id = 30;
            packet.listener = new DialFreeNumberTask(manager, packet, listener);
            BluetoothHelper2.getInstance().sendData(device, packet);
            // Set by onFreeNumberResult through the CallbackHolder wrapped by DialFreeNumberTask.
            while (success == null) {
                Thread.sleep(50);
            }
            Logger2.info("free number of dial is : " + freeNumber);
            if (freeNumber <= 0) {
                dialInfoOptions.setOptionState(1);
                dialOptions.postValue(dialInfoOptions);
                action = ChainAction.finishChain;
                return null;
            }
            // 查询每个payload的大小
            success = null;
            // The dispatcher carries both this node and the options so the reply can write
            // payloadLen onto the right object.
            WatchUpdateManager.getInstance().queryNumber(device, new CallbackDispatcher(this, dialInfoOptions));
            while (success == null) {
                Thread.sleep(50);
            }
            Logger2.info("payload length is : " + dialInfoOptions.payloadLen);
            return dialInfoOptions;
        }

        /**
         * Static entry used by the free slot reply handler.
         */
        public static void onFreeNumberResult(DialFreeNumberPayloadLengthQuery query, boolean succ, int res) {
            query.setFreeNumber(succ, res);
        }

        /**
         * Static entry used by the payload length reply handler.
         */
        public static void onPayloadLengthResult(DialFreeNumberPayloadLengthQuery query, YFWatchDialInfoOptions dialInfoOptions, boolean succ, Integer res) {
            query.setPayloadLength(dialInfoOptions, succ, res);
        }
    }

    public class DialInstaller extends ChainNode<YFWatchDialInfoOptions, Object> {
        /**
         * Null until the SDK listener reports success or failure; the node polls it.
         */
        private volatile Boolean installSuccess = null;

        private DialInstaller() {}

        /**
         * Hooks a listener into the shared installer, starts the transfer on the thread pool
         * unless one is already running, waits for the result, then removes the listener. It posts
         * 5 on start, progress while sending, then 6 on success or 7 on failure, and returns null
         * either way.
         */
        @Override
        public Object onNode(YFWatchDialInfoOptions dialInfoOptions) throws InterruptedException {
            // A null input ends this node at once without posting any state.
            if (dialInfoOptions == null) {
                return null;
            }
            Logger2.info("start to install(or, update) dial into device");
            dialInfoOptions.setOptionState(5);
            dialOptions.postValue(dialInfoOptions);
            taltanex.DialInstaller installer = taltanex.DialInstaller.getInstance();
            TaltaNexListener listener = new TaltaNexListener() {
                private int lastProgress = -1;

                @Override
                public void onInstallDialStart(taltanex.DialInstaller.DialFileHeader info, long startRemain) {

                }

                @Override
                public void onInstallDialProgress(taltanex.DialInstaller.DialFileHeader info, long remain, long sent) {
                    Logger2.info(remain + "/" + sent);
                    // The percentage is computed as remain * 100 / sent, with the parameters named
                    // as the SDK declares them.
                    int progress = (int) (remain * 100 / sent);
                    // Only increases are posted, so a repeated or lower percentage does not
                    // trigger another LiveData update.
                    if (progress > lastProgress) {
                        lastProgress = progress;
                        dialInfoOptions.setProgress(progress);
                        dialOptions.postValue(dialInfoOptions);
                    }
                }

                @Override
                public void onInstallDialSuccess(taltanex.DialInstaller.DialFileHeader info) {
                    installSuccess = true;
                }

                @Override
                public void onInstallDialFail(taltanex.DialInstaller.DialFileHeader info, int errCode, Exception e) {
                    installSuccess = false;
                }
            };
            // The installer is a singleton, so its listener is a shared slot that this node owns
            // only until it clears it below.
            synchronized (installer) {
                installer.listener = listener;
            }
            taltanex.DialInstaller manager = taltanex.DialInstaller.getInstance();
            String localStorageAbsPath = dialInfoOptions.localStorageAbsPath;
            int payloadLen = dialInfoOptions.payloadLen;
            synchronized (manager) {
                // 已有安装在进行时不再启动新的安装
                if (!manager.installing) {
                    // The manager and the install task are both registered as data listeners for
                    // the device before the task is submitted.
                    BluetoothHelper2.getInstance().addDataListener(device, manager);
                    synchronized (manager) {
                        // The install task is created once and kept on the manager; later installs
                        // reuse it with new info and receiver.
                        if (manager.installTask == null) {
                            manager.installTask = new taltanex.DialInstaller.InstallTask();
                            manager.installTask.listener = new TaltaNexForwarder(manager);
                        }
                    }
                    // The header gets the id -1L and the downloaded file path; its chunk size
                    // comes from the rounded payloadLen.
                    taltanex.DialInstaller.DialFileHeader dialFile =
                            new taltanex.DialInstaller.DialFileHeader(-1L, localStorageAbsPath);
                    dialFile.chunkSize = payloadLen;
                    ExecutorService service = ThreadPools.getInstance().getExecutor();
                    taltanex.DialInstaller.InstallTask installTask = manager.installTask;
                    installTask.info = dialFile;
                    installTask.receiver = device;
                    BluetoothHelper2.getInstance().addDataListener(device, installTask);
                    service.execute(installTask);
                }
            }
            // No timeout: the wait ends only when onInstallDialSuccess or onInstallDialFail runs.
            while (installSuccess == null) {
                Thread.sleep(50);
            }
            // Clearing the listener stops later installs from posting into this options object.
            taltanex.DialInstaller releasedInstaller = taltanex.DialInstaller.getInstance();
            synchronized (releasedInstaller) {
                releasedInstaller.listener = null;
            }
            if (!installSuccess) {
                dialInfoOptions.setOptionState(7);
                dialOptions.postValue(dialInfoOptions);
                return null;
            }
            dialInfoOptions.setOptionState(6);
            dialOptions.postValue(dialInfoOptions);
            return null;
        }
    }

    public class DialDeleter extends ChainNode<YFWatchDialInfoOptions, YFWatchDialInfoOptions> {
        private volatile boolean finished = false;
        /**
         * Set together with finished; it is read only after finished is seen as true.
         */
        private boolean success = false;

        private DialDeleter() {}

        /**
         * Success needs both the ok flag and a reply code of exactly 1; the dialId argument is not
         * used.
         */
        private void setResult(boolean finished, long dialId, int code) {
            success = finished && code == 1;
            this.finished = true;
        }

        /**
         * Sends a delete command carrying the dial's timestamp, waits for the reply, then posts 9
         * on success or 10 on failure. Failure also ends the chain with finishChain; both paths
         * return the options.
         */
        @Override
        public YFWatchDialInfoOptions onNode(YFWatchDialInfoOptions dialInfoOptions) throws InterruptedException {
            dialInfoOptions.optionState = 8;
            dialOptions.postValue(dialInfoOptions);
            long timestamp = dialInfoOptions.mine.inWatch.timestamp;
            Logger2.info("start to delete dial(" + timestamp + ")");
            taltanex.DialInstaller manager = taltanex.DialInstaller.getInstance();
            CallbackHolder listener = new CallbackHolder(this);
            OutgoingPacket packet = new OutgoingPacket();
            YFWatchDataPack dataPack = packet.packet;
            dataPack.type = 33;
            dataPack.id = 28;
            // The timestamp goes out as little-endian bytes from BytesHelper.longToBytesLE.
            dataPack.payload = BytesHelper.longToBytesLE(timestamp);
            packet.listener = new DialDeleteTask(manager, packet, listener, timestamp);
            BluetoothHelper2.getInstance().sendData(device, packet);
            while (!finished) {
                Thread.sleep(50);
            }
            if (!success) {
                Logger2.warn("delete dial(" + timestamp + ") failed");
                dialInfoOptions.optionState = 10;
                dialOptions.postValue(dialInfoOptions);
                action = ChainAction.finishChain;
                return dialInfoOptions;
            }
            Logger2.info("delete dial(" + timestamp + ") success");
            dialInfoOptions.optionState = 9;
            dialOptions.postValue(dialInfoOptions);
            return dialInfoOptions;
        }

        public static void onDeleteResult(DialDeleter dialDeleter, boolean ok, long timestamp, int code) {
            dialDeleter.setResult(ok, timestamp, code);
        }
    }

    public class DialDisplaySetter extends ChainNode<YFWatchDialInfoOptions, YFWatchDialInfoOptions> {
        /**
         * Polled by onNode; set last in setResult so success is already written when the wait
         * ends.
         */
        private volatile boolean finished = false;
        private boolean success = false;

        private DialDisplaySetter() {}

        /**
         * The parameter named finished is the reply's ok flag; success needs both flags true.
         */
        private void setResult(boolean finished, boolean success) {
            this.success = finished && success;
            this.finished = true;
        }

        /**
         * Asks the watch to show the dial with the given timestamp, posting 11 first, then 12 on
         * success or 13 on failure; failure ends the chain with finishChain. On success it also
         * re-marks the cached mine list so exactly the entries with that timestamp show as
         * displaying.
         */
        @Override
        public YFWatchDialInfoOptions onNode(YFWatchDialInfoOptions dialInfoOptions) throws InterruptedException {
            dialInfoOptions.optionState = 11;
            dialOptions.postValue(dialInfoOptions);
            long timestamp = dialInfoOptions.mine.inWatch.timestamp;
            Logger2.info("start to setting dial(" + timestamp + ") for displaying");
            taltanex.DialInstaller manager = taltanex.DialInstaller.getInstance();
            CallbackHolder listener = new CallbackHolder(this);
            OutgoingPacket packet = new OutgoingPacket();
            YFWatchDataPack dataPack = packet.packet;
            dataPack.type = 33;
            dataPack.id = 34;
            // Same little-endian timestamp payload as the delete command.
            dataPack.payload = BytesHelper.longToBytesLE(timestamp);
            packet.listener = new DialDisplaySetTask(manager, packet, listener);
            BluetoothHelper2.getInstance().sendData(device, packet);
            while (!finished) {
                Thread.sleep(50);
            }
            if (!success) {
                Logger2.warn("setting dial(" + timestamp + ") for displaying failed");
                dialInfoOptions.optionState = 13;
                dialOptions.postValue(dialInfoOptions);
                action = ChainAction.finishChain;
                return dialInfoOptions;
            }
            // Skipped when no mine query has built a list yet; the list is changed in place and
            // reposted.
            if (mineList != null && !mineList.isEmpty()) {
                for (YFWatchDialInfoForMine dialInfoForMine : mineList) {
                    dialInfoForMine.displaying = timestamp == dialInfoForMine.inWatch.timestamp;
                }
                dialInfoListForMine.postValue(mineList);
            }
            Logger2.info("setting dial(" + timestamp + ") for displaying success");
            dialInfoOptions.optionState = 12;
            dialOptions.postValue(dialInfoOptions);
            return dialInfoOptions;
        }

        public static void onDisplayResult(DialDisplaySetter dialDisplaySetter, boolean ok, boolean success) {
            dialDisplaySetter.setResult(ok, success);
        }
    }

    /**
     * Returns this so the device, user id and token setters can be chained.
     */
    public YFDialMangerViewModel setDevice(final DeviceInfo device) {
        this.device = device;
        return this;
    }

    public YFDialMangerViewModel setUserId(final String userId) {
        this.userId = userId;
        return this;
    }

    public YFDialMangerViewModel setUserToken(final String token) {
        this.userToken = token;
        return this;
    }

    /**
     * Builds and sends the dial query to the dial HTTP service; it is static and copies the three
     * values it needs, so it does not read view model fields.
     */
    public static class QueryDialInfoListFromServer {
        private final DeviceInfo device;
        private final String userToken;
        private final String userId;

        private QueryDialInfoListFromServer(DeviceInfo device, String userToken, String userId) {
            this.device = device;
            this.userToken = userToken;
            this.userId = userId;
        }

        /**
         * 查询服务器中的表盘信息
         */
        private QueryDialResponseData query(boolean specify, boolean allowCustomized, List<DialRecord> rawDialInfoList) {
            // Sends the watch's model, address and dials to one of four endpoints chosen by the
            // two flags, with a blocking post. It returns code -1 for a cancelled, non-200, failed
            // or empty response, code -2 for an unparseable reply or a non-zero server code, and
            // the parsed reply when the code is 0.
            Logger2.info("开始查询服务器中的表盘信息");
            QueryDialRequestData requestData = new QueryDialRequestData();
            requestData.watchModel = device.name;
            requestData.mac = device.address;
            for (DialRecord dialInfoInWatch : rawDialInfoList) {
                // Each dial is sent as ten-digit zero-padded strings of its timestamp and index,
                // e.g. 12345 becomes "0000012345".
                requestData.add(String.format(Locale.getDefault(), "%010d", dialInfoInWatch.timestamp),
                        String.format(Locale.getDefault(), "%010d", dialInfoInWatch.index));
            }
            HttpPostJsonClient httpClient = new HttpPostJsonClient();
            // specify selects the specify or no-specify endpoint, and allowCustomized selects the
            // customized variant of either.
            httpClient.url = specify ? (
                    allowCustomized ?
                            "https://dial-api.example:7777/api/v1/dial-manager/customized-specify-info-query" :
                            "https://dial-api.example:7777/api/v1/dial-manager/specify-info-query"
            ) : (
                    allowCustomized ?
                            "https://dial-api.example:7777/api/v1/dial-manager/customized-no-specify-info-query" :
                            "https://dial-api.example:7777/api/v1/dial-manager/no-specify-info-query"
            );
            httpClient.apiAccessToken =
                    httpClient.appId = AppIds.appIdForUser;
            httpClient.uToken = userToken;
            httpClient.uid = userId;
            httpClient.jsonText = new Gson().toJson(requestData);
            QueryDialResponseData result = new QueryDialResponseData();
            HttpPostJsonClient.JsonResult jsonResult = httpClient.postSync();
            // Any one of these conditions counts as a network failure; the list stays null in the
            // returned result.
            if (jsonResult.canceled ||
                    jsonResult.responseCode != 200 ||
                    jsonResult.exception != null ||
                    TextUtils.isEmpty(jsonResult.jsonText)) {
                Logger2.warn("网络异常");
                result.code = -1;
                return result;
            }
            Gson jsonHelper = new Gson();
            QueryDialResponseData resultFromServer = jsonResult.parse(jsonHelper, QueryDialResponseData.class);
            // A parsed reply with a non-zero code is treated like an unparseable one and replaced
            // by code -2.
            if (null != resultFromServer && resultFromServer.code == 0) {
                Logger2.info("查询成功");
                return resultFromServer;
            }
            Logger2.warn("数据异常");
            result.code = -2;
            return result;
        }

        /**
         * Queries the plain and the customized variants one after the other with the same dials
         * and combines them. Example: 3 plain entries and 2 customized entries give one result of
         * 5, plain first, carrying the plain result's code.
         */
        private QueryDialResponseData query(boolean specify, List<DialRecord> rawDialInfoList) {
            QueryDialResponseData resultInSmallScreen = query(specify, false, rawDialInfoList);
            QueryDialResponseData resultInLargeScreen = query(specify, true, rawDialInfoList);
            if (resultInSmallScreen.dialInfoList != null && resultInLargeScreen.dialInfoList != null) {
                ArrayList<YFWatchDialInfoInServer> dialInfoInServerList = new ArrayList<>(
                        resultInLargeScreen.dialInfoList.length);
                dialInfoInServerList.addAll(Arrays.asList(resultInSmallScreen.dialInfoList));
                dialInfoInServerList.addAll(Arrays.asList(resultInLargeScreen.dialInfoList));
                resultInSmallScreen.dialInfoList = dialInfoInServerList.toArray(new YFWatchDialInfoInServer[0]);
                return resultInSmallScreen;
            }
            // When only the customized query returned a list, its result is used as is.
            if (resultInLargeScreen.dialInfoList != null) {
                return resultInLargeScreen;
            }
            // Otherwise the plain result is returned, whose list may be null and whose code may be
            // -1 or -2.
            return resultInSmallScreen;
        }
    }
}
