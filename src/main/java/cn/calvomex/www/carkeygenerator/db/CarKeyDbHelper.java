package cn.calvomex.www.carkeygenerator.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.RawRes;
import androidx.lifecycle.MutableLiveData;

import cn.calvomex.www.carkeygenerator.DefaultConfig;
import cn.calvomex.www.carkeygenerator.carkey.CarKeySDK;
import cn.calvomex.watchmvm.common.FileHelper;

import chain.ChainAction;
import chain.ChainNode;
import chain.DialCallbackHost;

import com.google.gson.Gson;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import cn.calvomex.watchmvm.network.CloudHosts;

import okhttp3.OkHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;


import logging.Logger2;

public class CarKeyDbHelper {
    @SuppressLint("StaticFieldLeak")
    public static Context ctx;

    public static final String K_VERSION = "K_VERSION";

    public static final MutableLiveData<Boolean> initResult = new MutableLiveData<>(null);

    public static final MutableLiveData<String> dbVersionInLocal = new MutableLiveData<>(DefaultConfig.V_DB_VERSION_IN_RES);

    public static final MutableLiveData<Boolean> dbNeedUpdate = new MutableLiveData<>(null);

    /*更新的结果*/
    public static final MutableLiveData<CarKeyDBVersionUpdateResult> dbUpdateResult = new MutableLiveData<>(null);

    /*res 中的 db 文件拷贝到数据目录后的文件名*/
    public static final String NAME_IN_STORAGE = "inner_restore.db";
    private static final String SP_NAME = CarKeyDbHelper.class.getSimpleName();
    private static String innerRestoreDbAbsPath;
    public static @RawRes int innerDbRawResId;

    public static void checkLatestVersionFromOem() {
        new Thread(() -> {
            String url = String.format(Locale.getDefault(), "http://www.acme.example:8188/AcmePkeWebService.asmx/checkDataUpdate?localSDKVersion=%s&localDataTime=%s", CarKeySDK.generator.getSdkVersion(), dbVersionInLocal.getValue());
            Logger2.info(url + "");
            OkHttpClient client = CloudHosts.client();
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Call call = client.newCall(builder.build());
            Logger2.info("\n--->\nstart to check latest db's version info from acme server");
            try (Response response = call.execute()) {
                String responseJs = response.body().string();
                Logger2.info("\n<---\n" + responseJs);
                OemCheckDbNeedUpdateResponseData data = new Gson().fromJson(responseJs, OemCheckDbNeedUpdateResponseData.class);
                dbNeedUpdate.postValue(null != data && 0 == data.code && data.value);
            } catch (Exception exc) {
                Logger2.error("从ACME服务器上检查数据库版本", exc);
                dbNeedUpdate.postValue(false);
            }
        }).start();
    }

    public static void initFailed(DialCallbackHost host, ChainNode<?, ?> failedNode, Exception exc) {
        initResult.postValue(false);
    }

    public static void initDbPath(DialCallbackHost host) {
        innerRestoreDbAbsPath = getInnerRestoreDbAbsPath();
        CarKeySDK.generator.setDbPath(innerRestoreDbAbsPath);
    }

    private static void updateDbPath(DialCallbackHost host) {
        innerRestoreDbAbsPath = getInnerRestoreDbAbsPath();
        CarKeySDK.generator.setDbPath(innerRestoreDbAbsPath);
    }

    /**
     * init 分为如下三个步骤：
     * <p>
     * 1. check local db version
     * <p>
     * 2. copy the default db to the data dir if needed
     * <p>
     * 3. apply to sdk
     */
    public static synchronized void init(boolean runAsync) {
        DialCallbackHost host = new DialCallbackHost<>(null);
        ChainNode<Object, SharedPreferences> checkDbVersionFromLocalStage = new ChainNode<Object, SharedPreferences>() {
            @Override
            public SharedPreferences onNode(Object aVoid) {
                /**
                 * 0. check local db version
                 */
                Logger2.info("start to get cached car key db version");
                SharedPreferences sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
                String currentDbVersion = sp.getString(K_VERSION, DefaultConfig.V_DB_VERSION_IN_RES);
                dbVersionInLocal.postValue(currentDbVersion);
                Logger2.info(currentDbVersion + "");
                if (0 < currentDbVersion.compareTo(DefaultConfig.V_DB_VERSION_IN_RES)) {
                    this.action = ChainAction.finishChain;
                    initResult.postValue(true);
                    sp = null;
                }
                return sp;
            }
        };
        host.nodes.add(checkDbVersionFromLocalStage);
        ChainNode<SharedPreferences, Object> fetchNewDbFromResStage = new ChainNode<SharedPreferences, Object>() {
            @Override
            public Object onNode(SharedPreferences sp) throws IOException {
                /**
                 * 1. copy the default db to the data dir if needed
                 */
                Logger2.info("start to copy db file from raw to storage");
                innerRestoreDbAbsPath = getInnerRestoreDbAbsPath();
                Logger2.info(innerRestoreDbAbsPath + "");
                File dbFile = new File(innerRestoreDbAbsPath);
                if (dbFile.exists()) {
                    Logger2.info("db file exists in storage");
                    initResult.postValue(true);
                    return null;
                }
                FileHelper.copy(
                        ctx.getResources().openRawResource(innerDbRawResId),
                        new FileOutputStream(dbFile));
                sp.edit().putString(K_VERSION, DefaultConfig.V_DB_VERSION_IN_RES).apply();
                initResult.postValue(true);
                return null;
            }
        };
        host.nodes.add(fetchNewDbFromResStage);
        host.errorHandler = CarKeyDbHelper::initFailed;
        host.finishCallback = CarKeyDbHelper::initDbPath;
        if (runAsync) {
            host.start();
        } else {
            host.run();
        }
    }

    /**
     * startUpdateDbFromOem 分为如下 3 步：
     * <p>
     * 1. fetch db's download url from oem
     * <p>
     * 2. try to download oem's db to storage
     * <p>
     * 3. update internal db file: copy
     */
    public static void startUpdateDbFromOem() {
        DialCallbackHost host = new DialCallbackHost<>(null);
        ChainNode<Object, String> fetchNewDbUrlFromOemStage = new ChainNode<Object, String>() {
            @Override
            public String onNode(Object aVoid) throws IOException {
                /**
                 * 0. fetch db's download url from oem
                 */
                String url = String.format(Locale.getDefault(), "http://www.acme.example:8188/AcmePkeWebService.asmx/getDownloadUrl?localSDKVersion=%s&localDataTime=%s", CarKeySDK.generator.getSdkVersion(), dbVersionInLocal.getValue());
                Logger2.info(url + "");
                OkHttpClient client = CloudHosts.client();
                Request.Builder builder = new Request.Builder();
                builder.url(url);
                Call call = client.newCall(builder.build());
                Logger2.info("\n--->\nstart to get db download info from acme server");
                try (Response response = call.execute()) {
                    String responseJs = response.body().string();
                    Logger2.info("\n<---\n" + responseJs);
                    OemGetDbDownloadInfoResponseData data = new Gson().fromJson(responseJs, OemGetDbDownloadInfoResponseData.class);
                    if (null == data || 0 != data.code || TextUtils.isEmpty(data.downloadUrl)) {
                        this.noticeFailed();
                        return null;
                    }
                    String downloadUrl = data.downloadUrl;
                    this.noticeSuccess();
                    return downloadUrl;
                } catch (Exception exc) {
                    Logger2.error("从ACME服务器上获取db下载地址", exc);
                    this.noticeFailed();
                    throw exc;
                }
            }

            private void noticeSuccess() {
                dbUpdateResult.postValue(new CarKeyDBVersionUpdateResult()
                        .setState(CarKeyDBVersionUpdateResult.STATE_GET_DOWNLOAD_INFO_SUCCESS));
            }

            private void noticeFailed() {
                dbUpdateResult.postValue(new CarKeyDBVersionUpdateResult()
                        .setState(CarKeyDBVersionUpdateResult.STATE_GET_DOWNLOAD_INFO_FAILED));
                this.action = ChainAction.finishChain;
            }
        };
        host.nodes.add(fetchNewDbUrlFromOemStage);
        ChainNode<String, String> downloadNewDbFromOemStage = new ChainNode<String, String>() {
            private final CarKeyDBVersionUpdateResult result = new CarKeyDBVersionUpdateResult();

            @Override
            public String onNode(String downloadUrl) throws IOException {
                /**
                 * 1. try to download oem's db to storage
                 */
                noticeDownloading(0);
                Logger2.info(downloadUrl + "");
                String[] targets = downloadUrl.split("/");
                String target = targets[targets.length - 1];
                target = ctx.getDataDir().getAbsolutePath() + "/" + target;
                Logger2.info("will download to storage with: " + target);
                OkHttpClient client = CloudHosts.client();
                Request.Builder builder = new Request.Builder();
                builder.url(downloadUrl);
                Call call = client.newCall(builder.build());
                Logger2.info("\n--->\nstart to download db from acme server");
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed: code=" + response.code());
                    }
                    int totalCount = (int) response.body().contentLength();
                    try (InputStream is = response.body().byteStream(); OutputStream os = new FileOutputStream(target)) {
                        byte[] buffer = new byte[1024];
                        int len;
                        int readCount = 0;
                        while (0 < (len = is.read(buffer))) {
                            os.write(buffer, 0, len);
                            os.flush();
                            readCount += len;
                            int progress = (int) ((readCount * 1.0 / totalCount) * 100);
                            noticeDownloading(progress);
                        }
                        noticeDownloading(100);
                        dbUpdateResult.postValue(new CarKeyDBVersionUpdateResult().setState(CarKeyDBVersionUpdateResult.STATE_DOWNLOAD_SUCCESS));
                        return target;
                    }
                } catch (Exception exc) {
                    Logger2.error("从ACME服务器上下载数据库", exc);
                    this.noticeFailed();
                    throw exc;
                }
            }

            private void noticeDownloading(int progress) {
                if (result.downloadProgress < progress) {
                    Logger2.info("download progress: " + progress);
                    result.setState(CarKeyDBVersionUpdateResult.STATE_DOWNLOADING);
                    result.setDownloadProgress(progress);
                    dbUpdateResult.postValue(this.result);
                }
            }

            private void noticeFailed() {
                result.setState(CarKeyDBVersionUpdateResult.STATE_DOWNLOAD_FAILED);
                dbUpdateResult.postValue(result);
            }
        };
        host.nodes.add(downloadNewDbFromOemStage);
        ChainNode<String, Object> updateNewDbToStorageStage = new ChainNode<String, Object>() {
            @Override
            public Object onNode(String absDbFilePathDownloadedFromServer) throws IOException, InterruptedException {
                /**
                 * 2. update internal db file: copy
                 */
                dbUpdateResult.postValue(new CarKeyDBVersionUpdateResult().setState(CarKeyDBVersionUpdateResult.STATE_UPDATING));
                String[] items = absDbFilePathDownloadedFromServer.split("/");
                String dbName = items[items.length - 1];
                dbName = dbName.split("-")[dbName.split("-").length - 1];
                String newDbVersion = dbName.substring(0, dbName.indexOf("."));
                Logger2.info("new db version: " + newDbVersion);
                Logger2.info("start to update new db file");
                CarKeySDK.generator.closeDb();
                TimeUnit.SECONDS.sleep(1);
                innerRestoreDbAbsPath = getInnerRestoreDbAbsPath();
                try (InputStream is = new FileInputStream(absDbFilePathDownloadedFromServer); OutputStream os = new FileOutputStream(innerRestoreDbAbsPath)) {
                    FileHelper.copy(is, os);
                }
                SharedPreferences sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
                sp.edit().putString(K_VERSION, newDbVersion).apply();
                dbVersionInLocal.postValue(newDbVersion);
                dbUpdateResult.postValue(new CarKeyDBVersionUpdateResult().setState(CarKeyDBVersionUpdateResult.STATE_UPDATE_SUCCESS));
                return null;
            }

            private void noticeFailed() {
                dbUpdateResult.postValue(new CarKeyDBVersionUpdateResult().setState(CarKeyDBVersionUpdateResult.STATE_UPDATE_FAILED));
            }
        };
        host.nodes.add(updateNewDbToStorageStage);
        host.finishCallback = CarKeyDbHelper::updateDbPath;
        host.start();
    }

    public static String getInnerRestoreDbAbsPath() {
        return ctx.getDataDir().getAbsolutePath() + "/" + NAME_IN_STORAGE;
    }
}
