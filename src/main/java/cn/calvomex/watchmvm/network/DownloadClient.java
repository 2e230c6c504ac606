/*
 * Downloads a URL into memory and writes it to a file, reporting progress through an optional
 * callback, and can also query a remote body length. Two locks are used. The instance monitor
 * serializes whole download() and getFileSize() calls, including the network transfer, while
 * callLock guards only the canceled flag and the current Call. Because cancel() takes just
 * callLock, it can run while another thread is blocked inside a transfer and abort it. After
 * cancel() the instance is permanently canceled, so later calls return false or 0.
 */
package cn.calvomex.watchmvm.network;

import android.util.Log;

import cn.calvomex.watchmvm.common.FileHelper;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import logging.Logger2;

public class DownloadClient {
    public DownloadClient(){}
    /**
     * Invoked on the downloading thread after each chunk; it may be null.
     */
    public ProgressCallback callback;
    /**
     * Receives the response's declared total length and the number of bytes received so far.
     */
    public interface ProgressCallback{
        void onDownloadClientProgress(long total, long downloaded);
    }
    public String appId = null;
    public String uToken = null;
    public String uid = null;
    public String apiAccessToken = "apiAccessToken";
    /**
     * Created from CloudHosts.client() on first use and reused after that.
     */
    public OkHttpClient newClient = null;

    /**
     * Written under callLock, and once true it stays true.
     */
    private boolean canceled = false;

    /**
     * Kept separate from the instance monitor so cancel() is not blocked by a transfer that holds
     * that monitor.
     */
    private final Object callLock = new Object();

    /**
     * A repeated call does nothing. Cancelling the live Call makes execute() or a stream read
     * throw, which the running method turns into false or 0.
     */
    public void cancel() {
        synchronized (callLock) {
            if (!canceled) {
                if (null != call) {
                    call.cancel();
                }
                call = null;
                canceled = true;
            }
        }
    }

    /**
     * The last Call created by download() or getFileSize(); cancel() clears it.
     */
    private Call call = null;

    public boolean download(String url, String path) {
        Logger2.d("called");
        synchronized (this) {
            if (canceled) {
                return false;
            }
            if (null == newClient) {
                newClient = CloudHosts.client();
            }
            Logger2.d("url=" + url);
            Logger2.d("app_id=" + appId);
            Logger2.d("u_token=" + (null != uToken ? "***" : "null"));
            Logger2.d("uid=" + uid);
            Logger2.d("api_access_token=" + (null != apiAccessToken ? "***" : "null"));
            Request.Builder builder = new Request.Builder();
            builder.header("app_id", appId);
            builder.header("api_access_token", apiAccessToken);
            builder.header("u_token", null != uToken ? uToken : "");
            builder.header("user_id", null != uid ? uid : "");
            builder.get();
            builder.url(url);
            Request request = builder.build();
            Call current;
            synchronized (callLock) {
                // Rechecked under callLock so a cancel() arriving after the earlier check still
                // stops the request before it is created.
                if (canceled) {
                    return false;
                }
                // Stored for cancel() and also kept in a local, so execute() is unaffected if
                // cancel() nulls the field.
                current = call = newClient.newCall(request);
            }
            try (Response response = current.execute()) {
                if (!response.isSuccessful()) {
                    Logger2.w("download failed: code=" + response.code());
                    return false;
                }
                int contentLength;
                ResponseBody responseBody = response.body();
                if (null != responseBody) {
                    // An unknown length (-1) skips the loop and then fails the count check.
                    // Lengths above Integer.MAX_VALUE throw ArithmeticException, which is caught
                    // below.
                    contentLength = Math.toIntExact(responseBody.contentLength());
                } else {
                    return false;
                }
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[1024];
                Logger2.d("file downloading: file size = " + contentLength);
                int count = 0;
                int currLen = 0;
                int len = contentLength;
                try (InputStream inputStream = responseBody.byteStream()) {
                    while (count < len) {
                        // Reads at most the remaining declared bytes, up to 1024 at a time. A read
                        // returning 0 or -1 stops early.
                        currLen = inputStream.read(chunk, 0, Math.min(chunk.length, len - count));
                        if (currLen > 0) {
                            buffer.write(chunk, 0, currLen);
                            count += currLen;
                            Log.d("loglog", "download: "+contentLength+", "+count);
                            // For a 2500-byte body this reports (2500, 1024), then (2500, 2048),
                            // then (2500, 2500).
                            if (callback!=null)
                                callback.onDownloadClientProgress(contentLength,count);
                        } else {
                            break;
                        }
                    }
                    // Short bodies are rejected before the file is opened, so an existing file at
                    // path is left untouched.
                    if (contentLength != count) {
                        Logger2.w("download failed: count=" + count + ", len=" + len);
                        return false;
                    }
                }
                byte[] data = buffer.toByteArray();
                Logger2.d("file saving");
                File file = new File(path);
                // Opening the FileOutputStream replaces any existing content at path.
                try (OutputStream fileOutputStream = new FileOutputStream(file)) {
                    try (InputStream inputStream = new ByteArrayInputStream(data)){
                        FileHelper.copy(inputStream, fileOutputStream);
                    }
                } catch (Exception e) {
                    Logger2.e("download: " + url, e);
                    return false;
                }
                return true;
            } catch (Exception e) {
                Logger2.e("download: " + url, e);
                return false;
            }
        }
    }

    /**
     * 获取远程文件大小
     */
    public long getFileSize(String url) {
        // Issues a full GET and returns the body's declared length without reading the body; the
        // status code is not checked. Returns 0 when canceled, when there is no body, or on an
        // exception, and OkHttp's -1 when the length is unknown.
        Logger2.d("called");
        synchronized (this) {
            if (canceled) {
                return 0;
            }
            if (null == newClient) {
                newClient = CloudHosts.client();
            }
            Request.Builder builder = new Request.Builder();
            builder.header("app_id", appId);
            builder.header("api_access_token", apiAccessToken);
            builder.header("u_token", null != uToken ? uToken : "");
            builder.header("user_id", null != uid ? uid : "");
            builder.get();
            builder.url(url);
            Request request = builder.build();
            Call current;
            synchronized (callLock) {
                if (canceled) {
                    return 0;
                }
                current = call = newClient.newCall(request);
            }
            // Closing the response discards the unread body.
            try (Response response = current.execute()) {
                long contentLength;
                ResponseBody responseBody = response.body();
                if (null != responseBody) {
                    contentLength = responseBody.contentLength();
                } else {
                    return 0;
                }
                return contentLength;
            } catch (Exception e) {
                Logger2.e("download: " + url, e);
                return 0;
            }
        }
    }
}
